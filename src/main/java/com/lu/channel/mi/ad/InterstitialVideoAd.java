/*
 * Loads and shows a full-screen video interstitial through MMAdFullScreenInterstitial, reporting
 * its events under the name "VideoInterstitial". The constructor starts a load. loadAd drops any
 * held ad, builds a 1080x1920 request and starts loading. The loaded callback stores the ad in
 * mVideoInterstitial, which is all that isReady() checks. show() plays the held ad on the UI
 * thread. Closing or skipping disables the unit and reloads, while load or render errors call
 * loadNext.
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

public class InterstitialVideoAd extends AdUnitBase implements
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener,
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener
{
    private final static String TAG = "InterstitialVideoAd";

    private MMAdFullScreenInterstitial mFullVideoInterstitialAd;
    /**
     * Compared with the incoming unitId in loadAd, so the loader is reused for repeated loads of
     * the same id.
     */
    private String mFullVideoInterstitialAdUnitId;
    private MMFullScreenInterstitialAd mVideoInterstitial;

    public InterstitialVideoAd(Activity activity, AdUnit adUnit, IAdListener listener)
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
        // Runs on the UI thread. The SDK ad is destroyed and the reference cleared, so isReady()
        // returns false afterwards.
        mActivity.runOnUiThread(() -> {
            if (mVideoInterstitial != null)
            {
                mVideoInterstitial.onDestroy();
                mVideoInterstitial = null;
            }
        });
    }

    @Override
    public boolean isReady()
    {
        return mVideoInterstitial != null;
    }

    @Override
    public void show()
    {
        // The config flag is tested together with readiness. A unit disabled in config therefore
        // falls through to load() instead of returning.
        if( isReady() && enable() && mAdUnit.enable )
        {
            mActivity.runOnUiThread(()->{
                mVideoInterstitial.showAd(mActivity);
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

        // The previous ad is released before a new request, so a stale video cannot be shown while
        // the reload runs.
        remove();

        // 广告参数设置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持直接调起第三方应用
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080; // 影响布局拉伸
        adConfig.viewHeight = 1920; // 影响布局拉伸
        adConfig.setInsertActivity(mActivity);

        // The loader is built for the unitId being tried, and built again when loadNext moves on.
        if (mFullVideoInterstitialAd == null || !unitId.equals(mFullVideoInterstitialAdUnitId))
        {
            mFullVideoInterstitialAd = new MMAdFullScreenInterstitial(mActivity, unitId);
            mFullVideoInterstitialAdUnitId = unitId;
        }

        mFullVideoInterstitialAd.load(adConfig, this);
        this.mListener.onAdLoad("VideoInterstitial");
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
        this.mListener.onAdReady("VideoInterstitial");
        mVideoInterstitial = ad;
        // Registering the interaction listener routes the show, click, close, skip and render-fail
        // events to this object.
        ad.setInteractionListener(this);
    }

    /**
     * 插屏广告加载错误回调
     *
     * @param error 广告错误信息
     */
    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError error)
    {
        Log.e(TAG, "onFullScreenInterstitialAdLoadError:" + error.errorMessage);
        mIsLoading = false;
        this.mListener.onAdFailed("VideoInterstitial", error.errorMessage);
        // The failed request leaves nothing to show. loadNext then moves on to the next unit id.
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
        this.mListener.onAdShow("VideoInterstitial");
    }

    /**
     * 插屏广告点击回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        Log.e(TAG, "onAdClicked");
        this.mListener.onAdClick("VideoInterstitial");
    }

    /**
     * 广告视频播放完成回调
     *
     * @param ad 插屏广告类
     */
    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        // Completion is only logged. The ad stays held until it is closed or skipped.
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
        this.mListener.onAdClose("VideoInterstitial");
        mIsLoading = false;
        remove();
        // Disable runs before load, so the reloaded video waits out the cool-down before show()
        // accepts it.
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
        // A skip is treated like a close but raises no onAdClose.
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
        // Render failure reports nothing to the listener. It only drops the ad and tries the next
        // unit.
        mIsLoading = false;
        remove();
        loadNext();
    }

}
