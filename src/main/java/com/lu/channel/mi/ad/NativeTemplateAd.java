/*
 * Loads one template ad through the SDK's MMAdTemplate, which draws it into a full-screen
 * RelativeLayout passed as the template container. The constructor starts a load. loadAd destroys
 * any held ad, creates and attaches the container once and requests one ad at 1920×1080. isReady
 * only checks the held MMTemplateAd, and show hands that ad to the SDK on the UI thread. A click
 * or a dismissal destroys the ad, calls disable and loads again, and a load error moves on through
 * loadNext.
 */
package com.lu.channel.mi.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lu.common.ad.AdUnit;
import com.lu.common.ad.AdUnitBase;
import com.lu.common.listener.IAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class NativeTemplateAd extends AdUnitBase implements MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {
    private static final String TAG = "NativeTemplateAd";
    private MMAdTemplate mAdTemplate;
    private String mAdTemplateUnitId;
    private MMTemplateAd mAd;
    /**
     * Created by the first loadAd and never hidden or emptied in this class; the SDK draws the ad
     * into it.
     */
    private RelativeLayout mNativeContainer = null;

    public NativeTemplateAd(Activity activity, AdUnit adUnit, IAdListener listener) {
        super(activity, adUnit, listener);
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remove();
    }

    private void remove() {
        mActivity.runOnUiThread(() -> {
            if (mAd != null) {
                mAd.destroy();
                mAd = null;
            }
        });
    }

    @Override
    public boolean isReady() {
        // Set by onTemplateAdLoaded and cleared by remove, whose destroy is posted to the UI
        // thread.
        return mAd != null;
    }

    @Override
    public void show() {
        if (!mAdUnit.enable) {
            return;
        }
        // Unlike the feed unit, onAdShow is reported later from the SDK's onAdShow callback, not
        // here.
        if (isReady() && enable()) {
            mActivity.runOnUiThread(() -> renderAd());
        } else {
            load();
        }
    }

    private void renderAd() {
        // The SDK draws into the container set in loadAd and reports back through the interaction
        // callbacks on this object.
        mAd.showAd(this);
    }

    @Override
    protected void loadAd(String adUnitId) {
        if (adUnitId == null) {
            return;
        }
        // The old ad is destroyed before the new request, so isReady turns false while the load is
        // running.
        remove();
        if (mNativeContainer == null) {
            mNativeContainer = new RelativeLayout(mActivity);
            mNativeContainer.setGravity(Gravity.CENTER);
            mActivity.runOnUiThread(() -> {
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lps.addRule(RelativeLayout.CENTER_IN_PARENT);
                mActivity.addContentView(mNativeContainer, lps);
            });
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 1920;
        adConfig.imageHeight = 1080;
        adConfig.adCount = 1;
        // The requested size is only passed to the SDK; the rendered view goes into
        // mNativeContainer.
        adConfig.setTemplateContainer(mNativeContainer);

        // Created for the unit id being tried, and again when loadNext moves on.
        if (mAdTemplate == null || !adUnitId.equals(mAdTemplateUnitId)) {
            mAdTemplate = new MMAdTemplate(mActivity, adUnitId);
            mAdTemplateUnitId = adUnitId;
            mAdTemplate.onCreate();
        }
        mAdTemplate.load(adConfig, this);
        mListener.onAdLoad("Native");
        Log.e(TAG, "load unitId:"+adUnitId);
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
        Log.e(TAG, "onTemplateAdLoaded");
        // A null or empty list is ignored, leaving mIsLoading and mAd as they were.
        if (list != null && list.size() > 0) {
            mIsLoading = false;
            mAd = list.get(0);
            mListener.onAdReady("Native");
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        Log.e(TAG, "onTemplateAdLoadError:"+mmAdError.errorMessage);
        mListener.onAdFailed("Native", mmAdError.errorMessage);
        mIsLoading = false;
        remove();
        loadNext();
    }

    @Override
    public void onError(MMAdError mmAdError) {
        // Only logged: unlike onTemplateAdLoadError, it neither clears the ad nor moves on.
        Log.e(TAG, "onError:"+mmAdError.errorMessage);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "onAdShow");
        mListener.onAdShow("Native");
    }

    @Override
    public void onAdClicked() {
        Log.e(TAG, "onAdClicked");
        // A click and a dismissal take the same path (destroy, disable, reload) and differ only in
        // what is reported to the listener.
        mListener.onAdClick("Native");
        mIsLoading = false;
        remove();
        disable();
        load();
    }

    @Override
    public void onAdDismissed() {
        mListener.onAdClose("Native");
        mIsLoading = false;
        remove();
        disable();
        load();
    }

    @Override
    public void onAdRenderFailed() {

    }
}
