// Stand-in for the Xiaomi ad SDK (not the real SDK): the splash ad, shown in the given container
// until it is skipped, or dismissed by Close or after three seconds.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMAdSplash {
    private static final long SHOW_MILLIS = 3000;
    private final String mUnitId;
    private boolean mEnded = false;

    public MMAdSplash(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        StandIn.load(mUnitId, listener::onError, () -> {
            config.container.addView(StandIn.adView(config.container.getContext(), "Splash " + mUnitId,
                    listener::onAdClicked, () -> end(listener::onAdDismissed), () -> end(listener::onAdSkip)));
            listener.onAdShow();
            StandIn.postDelayed(() -> end(listener::onAdDismissed), SHOW_MILLIS);
        });
    }

    private void end(Runnable callback) {
        if (!mEnded) {
            mEnded = true;
            callback.run();
        }
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
