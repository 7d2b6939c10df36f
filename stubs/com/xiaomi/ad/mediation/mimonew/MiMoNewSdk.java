// Stand-in for the Xiaomi ad SDK (not the real SDK): its init answers success, or fails when the
// app id is empty.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.StandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_APP_ID = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        StandIn.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed(ERROR_APP_ID);
            } else {
                listener.onSuccess();
            }
        });
    }
}
