/*
 * One-method callback that initUnion() fires when the game may start.
 */
package com.lu.common.listener;

/**
 * Called once the channel's login has ended and the game may go on.
 */
public interface IInitUnionCallback {
    void onComplete();
}
