// Stand-in for the Xiaomi ad SDK (not the real SDK): one loaded template ad, rendered by the SDK
// into the template container.
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

/**
 * showAd adds a view to the container and calls onAdLoaded, then onAdShow; its Close removes the
 * view and calls onAdDismissed.
 */
public class MMTemplateAd {
    private final ViewGroup mContainer;
    private final String mTitle;
    private View mView;

    MMTemplateAd(ViewGroup container, String title) {
        mContainer = container;
        mTitle = title;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        mView = StandIn.adView(mContainer.getContext(), "Template " + mTitle, listener::onAdClicked, () -> {
            destroy();
            listener.onAdDismissed();
        }, null);
        mContainer.addView(mView);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        StandIn.remove(mView);
        mView = null;
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }
}
