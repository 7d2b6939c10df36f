/*
 * Loads and shows a reward video through the SDK's MMAdRewardVideo, keeping readiness in the base
 * class's mIsReady flag rather than in the held ad. loadAd clears mIsReady, sets mIsLoading and
 * resets mIsVideoComplete before each request. onRewardVideoAdLoaded stores the ad, registers this
 * object for its interaction callbacks and sets mIsReady. During playback, onAdVideoComplete or
 * onAdReward sets mIsVideoComplete, and the first of onAdClosed or onAdVideoSkipped to arrive
 * turns it into a single onAdShowEnd before another load.
 */
package com.lu.channel.mi.ad;

import android.app.Activity;
import android.util.Log;

import com.lu.common.ad.AdUnit;
import com.lu.common.ad.AdUnitBase;
import com.lu.common.listener.IAdListener;
import com.lu.common.utils.LogUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Reward video unit; onAdShowEnd is reported only for a video that completed or granted a
 * reward.
 * Moves on to the next AdUnit when loading fails; reloads after the video is closed or skipped.
 */
public class VideoAd extends AdUnitBase implements MMRewardVideoAd.RewardVideoAdInteractionListener,
        MMAdRewardVideo.RewardVideoAdListener {
    private static final String TAG = "VideoAd";
    private MMAdRewardVideo mAdRewardVideo = null;
    private String mAdRewardVideoUnitId = null;
    /**
     * Never set back to null; after a new load starts, only the cleared mIsReady marks it as
     * stale.
     */
    private MMRewardVideoAd mRewardVideoAd = null;
    /**
     * Set by completion or reward and cleared when a load starts or onAdShowEnd is reported, so
     * each view reports onAdShowEnd at most once.
     */
    private boolean mIsVideoComplete = false;

    public VideoAd(Activity activity, AdUnit adUnit, IAdListener listener) {
        super(activity, adUnit, listener);
        // Set before load() so it is already in place for the constructor's first load.
        this.mReloadInterval = 5 * 1000;
        load();
    }

    @Override
    protected void loadAd(String adUnitId){
        if (adUnitId == null) {
            return;
        }
        mIsReady = false;
        mIsLoading = true;
        mIsVideoComplete = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // Reward count, reward name and user id go to the SDK with the request; nothing in this
        // class reads them back.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);

        // Created for the unit id being tried, and again when loadNext moves on.
        if (mAdRewardVideo == null || !adUnitId.equals(mAdRewardVideoUnitId)) {
            mAdRewardVideo = new MMAdRewardVideo(mActivity, adUnitId);
            mAdRewardVideoUnitId = adUnitId;
        }
        mAdRewardVideo.load(adConfig, this);

        mListener.onAdLoad("Video");
        Log.e(TAG, "load unitId:" + adUnitId);
    }

    @Override
    public void show() {
        if (!mAdUnit.enable) {
            return;
        }
        // When no ad is ready, a toast is shown and a load is requested, so the user must try
        // again after onAdReady.
        if (isReady()) {
            mActivity.runOnUiThread(() -> {
                // onAdShow goes out only if an ad object is held when the posted task runs.
                if (mRewardVideoAd != null) {
                    mListener.onAdShow("Video");
                    mRewardVideoAd.showAd(mActivity);
                }
            });
        } else {
            LogUtil.showCenterToast(mActivity, "广告尚未加载，请稍后再试！");
            load();
        }
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onAdShown");
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onAdClicked");
        mListener.onAdClick("Video");
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        Log.e(TAG, "onAdError:" + mmAdError.errorMessage);
        mListener.onAdFailed("Video", mmAdError.errorMessage);
        // The failed ad is dropped: the new load clears mIsReady first.
        load();
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onAdVideoComplete");
        mIsVideoComplete = true;
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onAdClosed");
        mIsLoading = false;
        mListener.onAdClose("Video");
        // Clearing the flag first stops a later onAdVideoSkipped for the same view from reporting
        // onAdShowEnd a second time.
        if (mIsVideoComplete) {
            mIsVideoComplete = false;
            mListener.onAdShowEnd("Video");
        }
        // The reload happens whether or not the video was completed.
        load();
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        Log.e(TAG, "onAdReward");
        mIsVideoComplete = true;
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onAdVideoSkipped");
        mIsLoading = false;
        if (mIsVideoComplete) {
            mIsVideoComplete = false;
            mListener.onAdShowEnd("Video");
        }
        load();
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG, "onRewardVideoAdLoaded");
        // A null ad is ignored, which leaves mIsLoading true as loadAd set it.
        if (mmRewardVideoAd != null) {
            mIsReady = true;
            mIsLoading = false;
            mRewardVideoAd = mmRewardVideoAd;
            // Without this registration, none of the playback callbacks above would reach this
            // object.
            mRewardVideoAd.setInteractionListener(this);
            mListener.onAdReady("Video");
        }
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        // Logs the whole error object, not just its message.
        Log.e(TAG, "onRewardVideoAdLoadError:" + mmAdError);
        mIsLoading = false;
        mListener.onAdFailed("Video", mmAdError.errorMessage);
        loadNext();
    }
}
