/*
 * Per-unit ad events passed up from AdUnitBase subclasses; unlike the game's ILUListener, a
 * failure carries a message.
 */
package com.lu.common.listener;

/**
 * Events of one ad unit, sent by AdUnitBase and its subclasses to the channel.
 */
public interface IAdListener {
    void onAdLoad(String unitId);

    void onAdReady(String unitId);

    void onAdShow(String unitId);

    void onAdShowEnd(String unitId);

    void onAdFailed(String unitId, String message);

    void onAdClick(String unitId);

    void onAdClose(String unitId);
}
