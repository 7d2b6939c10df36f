// Stand-in for the Xiaomi game-centre SDK (not the real SDK): the answer of the exit dialog.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListener {
    void onExit(int code);
}
