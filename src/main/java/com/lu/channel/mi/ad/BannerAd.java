/*
 * Shows a banner ad inside a FrameLayout added over the host activity's content, placed by a
 * gravity. The constructor starts a load. loadAd drops the old ad, prepares the container and asks
 * MMAdBanner for an ad, with this object acting as both load listener and interaction listener.
 * mShow records whether the caller wants the banner visible, and mShowing stops MMBannerAd.show
 * from being called twice for one ad. A dismissal disables the unit and reloads, while a load or
 * render failure drops the ad and calls loadNext.
 */
package com.lu.channel.mi.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lu.common.ad.AdUnit;
import com.lu.common.ad.AdUnitBase;
import com.lu.common.listener.IAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAd extends AdUnitBase implements MMBannerAd.AdBannerActionListener,
        MMAdBanner.BannerAdListener
{
    private final static String TAG = "BannerAd";

    private FrameLayout mBannerContainer = null;
    private MMAdBanner mAdBanner = null;
    private String mAdBannerUnitId = null;
    private MMBannerAd mBannerAd = null;

    /**
     * Gravity is only applied when loadAd first creates the container. A later show(Gravity.TOP)
     * does not move a container that already sits at bottom-centre.
     */
    private int mGravity = Gravity.BOTTOM | Gravity.CENTER;

    /**
     * mShow is the caller's request and survives reloads. mShowing is true once the current ad has
     * been handed to the SDK, and loadAd resets it.
     */
    private boolean mShow = false;
    private boolean mShowing = false;

    public BannerAd(Activity activity, AdUnit adUnit, IAdListener listener)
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
        // The ad is destroyed on the UI thread, and the field is nulled so isReady() turns false.
        mActivity.runOnUiThread(() -> {
            if (mBannerAd != null)
            {
                mBannerAd.destroy();
                mBannerAd = null;
            }
        });
    }

    @Override
    protected void onEnable()
    {
        // This runs when the unit comes back from its cool-down, and re-shows the banner only if
        // the caller still wants it.
        if( mShow )
            show();
    }

    @Override
    public boolean isReady()
    {
        return mBannerAd != null;
    }

    @Override
    public void show()
    {
        mShow = true;
        // mShow is set before this check, so a unit disabled in config remembers the request but
        // neither shows nor loads.
        if( !mAdUnit.enable ) return;

        if( isReady() && enable())
        {
            mActivity.runOnUiThread(() -> {
                mBannerContainer.setVisibility(View.VISIBLE);
                // A second show() on the same ad only makes the container visible again.
                if (!mShowing)
                {
                    mShowing = true;
                    mBannerAd.show(this);
                }
            });
        }
        else
        {
            // If not ready or not enabled, a load starts. onBannerAdLoaded shows the ad once it
            // arrives if mShow is still set, or onEnable once the cool-down is over.
            load();
        }
    }

    public void show(int gravity)
    {
        mGravity = gravity;
        show();
    }

    public void hide()
    {
        mShow = false;
        // Only the container is hidden and the ad is kept. A later show() therefore just restores
        // visibility.
        if( mBannerContainer!= null )
            mActivity.runOnUiThread(() -> mBannerContainer.setVisibility(View.GONE));
    }

    @Override
    protected void loadAd(String unitId)
    {
        if (unitId == null)
            return;

        // mShowing is reset so the ad that arrives next is passed to the SDK again.
        mShowing = false;
        remove();

        if (mBannerContainer == null)
        {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = mGravity;
            mBannerContainer = new FrameLayout(mActivity);
            // The container is created once and then reused. Later loads only clear its child
            // views.
            mActivity.addContentView(mBannerContainer, layoutParams);
        }
        else
        {
            mActivity.runOnUiThread(() -> mBannerContainer.removeAllViews());
        }

        // 广告参数设置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持直接调起第三方应用
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(mBannerContainer);
        adConfig.setBannerActivity(mActivity);

        // The loader is built for the unitId being tried, and built again when loadNext moves on.
        if (mAdBanner == null || !unitId.equals(mAdBannerUnitId))
        {
            mAdBanner = new MMAdBanner(mActivity, unitId);
            mAdBannerUnitId = unitId;
            mAdBanner.onCreate();
        }

        mAdBanner.load(adConfig, this);
        // onAdLoad is reported on every attempt, including those made through loadNext.
        this.mListener.onAdLoad("Banner");
        Log.e(TAG, "load unitId:" + unitId);
    }

    @Override
    public void onAdShow()
    {
        Log.e(TAG, "onAdShow");
        this.mListener.onAdShow("Banner");
    }

    @Override
    public void onAdClicked()
    {
        Log.e(TAG, "onAdClicked");
        this.mListener.onAdClick("Banner");
    }

    @Override
    public void onAdDismissed()
    {
        Log.e(TAG, "onAdDismissed");
        this.mListener.onAdClose("Banner");
        mIsLoading = false;
        // Disable comes before load, so the fresh ad waits for onEnable instead of appearing at
        // once.
        disable();
        remove();
        load();
    }

    @Override
    public void onAdRenderFail(int i, String s)
    {
        Log.e(TAG, "onAdRenderFail："+ s);
        this.mListener.onAdFailed("Banner", s);
        mIsLoading = false;
        remove();
        // A render failure counts like a load error: the current ad is dropped and the next unit
        // is tried.
        loadNext();
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> adList)
    {
        Log.e(TAG, "onBannerAdLoaded");
        mIsLoading = false;
        if (adList != null && adList.size() > 0)
        {
            this.mListener.onAdReady("Banner");
            // Only the first ad in the list is used. A null or empty list clears mIsLoading but
            // sets no ad and reports nothing.
            mBannerAd = adList.get(0);
            // Stays hidden until show() makes the container visible. During the cool-down the ad
            // waits for onEnable, since show() would load again and again.
            mBannerContainer.setVisibility(View.GONE);
            if( mShow && enable() )
                show();
        }
    }

    @Override
    public void onBannerAdLoadError(MMAdError mmAdError)
    {
        Log.e(TAG, "onBannerAdLoadError："+ mmAdError.errorMessage);
        this.mListener.onAdFailed("Banner", mmAdError.errorMessage);
        mIsLoading = false;
        remove();
        loadNext();
    }
}
