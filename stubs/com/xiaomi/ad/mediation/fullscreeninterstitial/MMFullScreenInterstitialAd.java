// Stand-in for the Xiaomi ad SDK (not the real SDK): one loaded interstitial, shown as an overlay
// on the Activity.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.StandIn;

/**
 * showAd overlays a view on the Activity and calls onAdShown, so setInteractionListener must come
 * first; Close or Skip removes the view and reports onAdClosed or onAdVideoSkipped.
 */
public class MMFullScreenInterstitialAd {
    private final String mTitle;
    private FullScreenInterstitialAdInteractionListener mListener;
    private View mView;

    MMFullScreenInterstitialAd(String title) {
        mTitle = title;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = StandIn.adView(activity, "Interstitial " + mTitle, () -> mListener.onAdClicked(this), () -> {
            onDestroy();
            mListener.onAdClosed(this);
        }, () -> {
            onDestroy();
            mListener.onAdVideoSkipped(this);
        });
        StandIn.overlay(activity, mView);
        mListener.onAdShown(this);
    }

    public void onDestroy() {
        StandIn.remove(mView);
        mView = null;
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}
