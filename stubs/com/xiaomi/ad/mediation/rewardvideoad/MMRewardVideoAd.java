// Stand-in for the Xiaomi ad SDK (not the real SDK): one loaded reward video, shown as an overlay
// on the Activity. Close plays it to the end first (completion and reward), Skip does not.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMRewardVideoAd {
    private final String mTitle;
    private RewardVideoAdInteractionListener mListener;
    private View mView;

    MMRewardVideoAd(String title) {
        mTitle = title;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mView = StandIn.adView(activity, "Video " + mTitle, () -> mListener.onAdClicked(this), () -> {
            // Close here counts as a finished video and grants the reward at once, while the real
            // SDK rewards only after the video has played.
            StandIn.remove(mView);
            mListener.onAdVideoComplete(this);
            mListener.onAdReward(this, new MMAdReward());
            mListener.onAdClosed(this);
        }, () -> {
            StandIn.remove(mView);
            mListener.onAdVideoSkipped(this);
        });
        StandIn.overlay(activity, mView);
        mListener.onAdShown(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
