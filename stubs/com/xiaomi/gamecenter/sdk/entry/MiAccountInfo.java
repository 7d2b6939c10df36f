// Stand-in for the Xiaomi game-centre SDK (not the real SDK): the account of a login.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
