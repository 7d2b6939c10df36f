/*
 * Loads one feed ad through the mediation SDK's MMAdFeed and draws it into an inflated item layout
 * inside a full-screen RelativeLayout overlay added to the activity. The constructor starts a
 * load. loadAd destroys any held ad, creates the overlay once and asks the SDK for one 240×240 ad,
 * with this object receiving both the load and the interaction callbacks. The loaded ad is kept in
 * mFeedAd, which is all isReady checks, and show renders it on the UI thread. Closing, clicking or
 * any error destroys the held ad and calls load or loadNext to fetch a replacement.
 */
package com.lu.channel.mi.ad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lu.channel.mi.R;
import com.lu.common.ad.AdUnit;
import com.lu.common.ad.AdUnitBase;
import com.lu.common.listener.IAdListener;
import com.lu.common.utils.TempDataUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends AdUnitBase implements MMAdFeed.FeedAdListener, MMFeedAd.FeedAdInteractionListener {
    private static final String TAG = "NativeAd";
    /**
     * Reused across loads while the unit id stays the same; mAdFeedUnitId records which id it was
     * built for.
     */
    private MMAdFeed mAdFeed;
    private String mAdFeedUnitId;
    /**
     * The one ad from the last successful load; null before any load, after remove, and after
     * either error callback.
     */
    private MMFeedAd mFeedAd;
    /**
     * Created by the first loadAd and attached to the activity once; renderAd and the close and
     * click handlers use it without a null check.
     */
    private RelativeLayout mNativeContainer = null;

    public NativeAd(Activity activity, AdUnit adUnit, IAdListener listener) {
        super(activity, adUnit, listener);
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remove();
    }

    private void remove() {
        // Destroy runs on the UI thread, at once when called there and otherwise posted, so
        // mFeedAd may still be non-null when a call from another thread returns.
        mActivity.runOnUiThread(() -> {
            if (mFeedAd != null) {
                mFeedAd.destroy();
                mFeedAd = null;
            }
        });
    }

    @Override
    public boolean isReady() {
        return mFeedAd != null;
    }

    @Override
    public void show() {
        // A disabled unit ignores show entirely, without starting a load.
        if (!mAdUnit.enable) {
            return;
        }
        // enable() must also return true before anything is rendered; otherwise, as when no ad is
        // held, a new load is requested instead.
        if (isReady() && enable()) {
            mActivity.runOnUiThread(() -> renderAd());
            // Reported as soon as rendering is posted, not when the SDK confirms the impression;
            // onAdShown below only logs.
            mListener.onAdShow("Native");
        } else {
            load();
        }
    }

    private void renderAd() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_ad_list_item1, null);
        ViewGroup adViewContainer = view.findViewById(R.id.view_ad_view);
        ViewGroup actionContainer = view.findViewById(R.id.view_ad_container);

        // Only the ad view container is registered as clickable, and the creative list stays
        // empty.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adViewContainer);
        ArrayList<View> creativeViewList = new ArrayList<>();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        // Passing this as the interaction listener is how onAdClicked and onAdError reach this
        // object.
        mFeedAd.registerView(mActivity, actionContainer,
                adViewContainer, clickViewList, creativeViewList, params, this,
                null);

        // Only the first image is shown; with an empty list the large image view keeps its layout
        // default.
        if (mFeedAd.getImageList().size() > 0) {
            ImageView largePic = view.findViewById(R.id.view_large_image);
            Glide.with(mActivity).load(mFeedAd.getImageList().get(0).getUrl()).into(largePic);
        }
        ImageView appIcon = view.findViewById(R.id.view_ad_logo);
        if (mFeedAd.getAdLogo() != null) {
            appIcon.setImageBitmap(mFeedAd.getAdLogo());
        }
        TextView titleTv = view.findViewById(R.id.view_title);
        if (titleTv != null) {
            titleTv.setText(mFeedAd.getTitle());
        }
        TextView descTv = view.findViewById(R.id.view_desc);
        if (descTv != null) {
            descTv.setText(mFeedAd.getDescription());
        }
        mNativeContainer.removeAllViews();
        mNativeContainer.addView(view);
        mNativeContainer.setVisibility(View.VISIBLE);

        // Stored press count, read under the key kNativePress with 0 passed as the fallback.
        int nativePressTimes = (int) TempDataUtil.getData("kNativePress", 0);
        View closeView = view.findViewById(R.id.close_iv);
        if (closeView != null) {
            // The close button shrinks as the press count grows
            float diff = 21 - nativePressTimes;
            // The cap at 21 only takes effect for a negative count. For example, 0 presses gives
            // 21/21 = 1.0 and 7 presses gives 14/21 ≈ 0.67.
            float scale = diff > 21 ? 21 : diff;
            float rate = scale / 21f;
            closeView.setScaleX(rate);
            closeView.setScaleY(rate);
            // Hides the overlay, calls disable and starts a new load before reporting the close;
            // the held ad is destroyed by the remove call at the start of that load.
            closeView.setOnClickListener(v -> {
                mNativeContainer.removeAllViews();
                mNativeContainer.setVisibility(View.GONE);
                disable();
                load();
                mListener.onAdClose("Native");
            });
        }
        TextView clickButton = view.findViewById(R.id.click_btn);
        if(clickButton != null){
            // Without call-to-action text the button is made INVISIBLE, so it still keeps its
            // space in the layout.
            if(!TextUtils.isEmpty(mFeedAd.getCTAText())) {
                clickButton.setText(mFeedAd.getCTAText());
            } else {
                clickButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void loadAd(String adUnitId) {
        // With no unit id nothing happens: the old ad is kept and no callback fires.
        if (adUnitId == null) {
            return;
        }
        remove();

        // The overlay starts hidden and transparent and becomes visible only in renderAd; while
        // visible, its touch listener keeps touches from the views below.
        if (mNativeContainer == null) {
            mNativeContainer = new RelativeLayout(mActivity);
            mNativeContainer.setGravity(Gravity.CENTER);
            mNativeContainer.setVisibility(View.GONE);
            mNativeContainer.setBackgroundColor(Color.TRANSPARENT);
            mNativeContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consume all touches so they don't reach the views below
                    return true;
                }
            });
            // The view is built on the calling thread, but attaching it to the activity is posted
            // to the UI thread.
            mActivity.runOnUiThread(() -> {
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lps.addRule(RelativeLayout.CENTER_IN_PARENT);
                mActivity.addContentView(mNativeContainer, lps);
            });
        } else {
            mActivity.runOnUiThread(() -> mNativeContainer.removeAllViews());
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        adConfig.setFeedActivity(mActivity);

        // The feed object is created for the unit id being tried, and again when loadNext moves on.
        if (mAdFeed == null || !adUnitId.equals(mAdFeedUnitId)) {
            mAdFeed = new MMAdFeed(mActivity, adUnitId);
            mAdFeedUnitId = adUnitId;
            mAdFeed.onCreate();
        }
        // Results come back through onFeedAdLoaded or onFeedAdLoadError, while onAdLoad is
        // reported as soon as the request is issued.
        mAdFeed.load(adConfig, this);
        mListener.onAdLoad("Native");
        Log.e(TAG, "load unitId:"+adUnitId);
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        Log.e(TAG, "onFeedAdLoaded");
        // A null or empty list is ignored, leaving mIsLoading and mFeedAd as they were; with
        // adCount 1 only the first entry matters.
        if (list != null && list.size() > 0) {
            mIsLoading = false;
            mFeedAd = list.get(0);
            mListener.onAdReady("Native");
        }
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        Log.e(TAG, "onFeedAdLoadError:"+mmAdError.errorMessage);
        mListener.onAdFailed("Native", mmAdError.errorMessage);
        mIsLoading = false;
        remove();
        loadNext();
    }

    @Override
    public void onAdShown(MMFeedAd mmFeedAd) {
        Log.e(TAG, "onAdShown");
    }

    @Override
    public void onAdClicked(MMFeedAd mmFeedAd) {
        Log.e(TAG, "onAdClicked");
        mIsLoading = false;
        mListener.onAdClick("Native");
        // A click ends this ad the same way the close button does, but also destroys the held ad
        // before reloading.
        mNativeContainer.removeAllViews();
        mNativeContainer.setVisibility(View.GONE);
        remove();
        disable();
        load();
    }

    /**
     * Closing is handled by the layout's own close button in renderAd, so this callback does
     * nothing.
     */
    @Override
    public void onAdClosed(MMFeedAd mmFeedAd) {

    }

    @Override
    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
        Log.e(TAG, "onAdError:"+mmAdError.errorMessage);
        // Unlike onFeedAdLoadError, no onAdFailed is reported to the listener here.
        mIsLoading = false;
        remove();
        loadNext();
    }

}
