// Stand-in for the Xiaomi ad SDK (not the real SDK): one loaded banner, shown in its container.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandIn;

/**
 * show adds a view with a Close button to the container and calls onAdShow; Close removes the
 * view, then calls onAdDismissed.
 */
public class MMBannerAd {
    private final ViewGroup mContainer;
    private final String mTitle;
    private View mView;

    MMBannerAd(ViewGroup container, String title) {
        mContainer = container;
        mTitle = title;
    }

    public void show(AdBannerActionListener listener) {
        mView = StandIn.adView(mContainer.getContext(), "Banner " + mTitle, listener::onAdClicked, () -> {
            destroy();
            listener.onAdDismissed();
        }, null);
        mContainer.addView(mView);
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(mView);
        mView = null;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
