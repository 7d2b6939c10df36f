/*
 * Loads and shows a full-screen image interstitial through MMAdFullScreenInterstitial,
 * implementing both its load listener and its interaction listener. The constructor starts a load.
 * loadAd drops any held ad, builds a 1080x1920 request and reports onAdLoad. The loaded callback
 * stores the ad and registers for interaction events. show() displays the held ad on the UI
 * thread, or calls load() when no ad is held or the unit is cooling down. Closing or skipping
 * disables the unit and reloads, while load or render errors go to loadNext.
 */
package com.lu.channel.mi.ad;

import android.app.Activity;
import android.util.Log;

import com.lu.common.ad.AdUnit;
import com.lu.common.ad.AdUnitBase;
import com.lu.common.listener.IAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Interstitial unit. The loader is created per unit id, and each loaded ad stays in
 * mImgInterstitial until it is closed, skipped, fails or is destroyed. isReady() only checks that
 * field.
 */
public class InterstitialAd extends AdUnitBase implements
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener,
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener
{
    private final static String TAG = "InterstitialAd";

    private MMAdFullScreenInterstitial mImgInterstitialAd;
    /**
     * This records which unit id the loader was built for, so loadAd can tell when to build a new
     * loader.
     */
    private String mImgInterstitialAdUnitId;
    private MMFullScreenInterstitialAd mImgInterstitial;

    public InterstitialAd(Activity activity, AdUnit adUnit, IAdListener listener)
    {
        super(activity, adUnit, listener);
        load();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        remove();
    }

    private void remove()
    {
        // Release is posted to the UI thread. onDestroy frees the SDK ad before the reference is
        // dropped.
        mActivity.runOnUiThread(() -> {
            if (mImgInterstitial != null)
            {
                mImgInterstitial.onDestroy();
                mImgInterstitial = null;
            }
        });
    }

    @Override
    public boolean isReady()
    {
        return mImgInterstitial != null;
    }

    @Override
    public void show()
    {
        // A unit disabled in config returns here without loading, unlike the else branch below.
        if( !mAdUnit.enable ) return;

        if(isReady() && enable())
        {
            mActivity.runOnUiThread(()->{
                // showAd does not clear the field. The ad stays held, and isReady() stays true,
                // until a close, skip or failure calls remove().
                mImgInterstitial.showAd(mActivity);
            });
        }
        else
        {
            load();
        }
    }

    @Override
    protected void loadAd(String unitId)
    {
        if (unitId == null)
            return;

        // Any held ad is dropped first, so show() cannot display an ad from an earlier unit while
        // the new request is pending.
        remove();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持直接调起第三方应用
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080; // 影响布局拉伸
        adConfig.viewHeight = 1920; // 影响布局拉伸
        adConfig.setInsertActivity(mActivity);

        // The loader is built for the unitId being tried, and built again when loadNext moves on.
        if (mImgInterstitialAd == null || !unitId.equals(mImgInterstitialAdUnitId))
        {
            mImgInterstitialAd = new MMAdFullScreenInterstitial(mActivity, unitId);
            mImgInterstitialAdUnitId = unitId;
        }

        mImgInterstitialAd.load(adConfig, this);

        this.mListener.onAdLoad("Interstitial");
        Log.e(TAG, "load unitId:" + unitId);
    }

    /**
     * 插屏广告加载成功回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onFullScreenInterstitialAdLoaded");
        mIsLoading = false;
        this.mListener.onAdReady("Interstitial");
        mImgInterstitial = ad;
        // Without this registration, the shown, clicked, closed, skipped and render-fail callbacks
        // below would not reach this object.
        ad.setInteractionListener(this);
    }

    /**
     * 插屏广告加载错误回调
     *
     * @param error 广告错误信息
     */
    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
        Log.e(TAG, "onFullScreenInterstitialAdLoadError:" + error.errorMessage);
        this.mListener.onAdFailed("Interstitial", error.errorMessage);
        mIsLoading = false;
        remove();
        loadNext();
    }

    /**
     * 插屏广告展示回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onAdShown");
        this.mListener.onAdShow("Interstitial");
    }

    /**
     * 插屏广告点击回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onAdClicked");
        this.mListener.onAdClick("Interstitial");
    }

    /**
     * 广告视频播放完成回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        // Only logged. The ad is kept and no listener event is raised.
        Log.e(TAG, "onAdVideoComplete");
    }

    /**
     * 广告关闭回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onAdClosed");
        mIsLoading = false;
        this.mListener.onAdClose("Interstitial");
        remove();
        // The unit is disabled after the ad is released and before the reload, so the next ad
        // starts its life in the cool-down.
        disable();
        load();
    }

    /**
     * 广告跳过回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onAdVideoSkipped");
        // This is handled like a close, except that onAdClose is not reported.
        mIsLoading = false;
        remove();
        disable();
        load();
    }

    /**
     * 广告渲染失败回调
     *
     * @param ad 插屏广告类
     * @param i 错误码
     * @param s 错误信息
     */
    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int i, String s) {
        Log.e(TAG, "onAdRenderFail");
        // No onAdFailed is reported here. The ad is dropped and the next unit is tried.
        mIsLoading = false;
        remove();
        loadNext();
    }

}
