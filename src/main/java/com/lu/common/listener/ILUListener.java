/*
 * Game-side events that the channel forwards, keyed by unit id or product code; a load failure
 * arrives without a reason.
 */
package com.lu.common.listener;

/**
 * The game's listener: the channel reports ad and billing events through it.
 */
public interface ILUListener {
    void onAdLoadStart(String unitId);

    void onAdLoadSuccess(String unitId);

    void onAdLoadFailed(String unitId);

    void onAdShow(String unitId);

    void onAdShowEnd(String unitId);

    void onAdClick(String unitId);

    void onAdClose(String unitId);

    void onBillingSuccess(String productCode);
}
