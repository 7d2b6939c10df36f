/*
 * Base that a channel builds on. init() stores the game's Activity and listener and loads
 * AdConfig. Subclasses then implement login, ads, billing, rating and the back key on top of that
 * state.
 */
package com.lu.common.ad;

import android.app.Activity;

import com.lu.common.listener.IInitUnionCallback;
import com.lu.common.listener.ILUListener;

/**
 * What the game calls on a channel. The game creates the channel, hands it its Activity and
 * listener through init(), then calls the rest.
 */
public abstract class ChannelBase {
    protected Activity mActivity;
    protected ILUListener mListener;

    public void init(Activity activity, ILUListener listener) {
        mActivity = activity;
        mListener = listener;
        // This throws IllegalStateException when the asset cannot be read. It also replaces the
        // shared AdUnit objects, so init() belongs before initAd() creates any unit.
        AdConfig.getInstance().load(activity);
    }

    /**
     * Null until init() runs.
     */
    public Activity getActivity() {
        return mActivity;
    }

    public ILUListener getListener() {
        return mListener;
    }

    public abstract void onDestroy();

    public abstract void onBackPressed();

    public abstract void initUnion(Activity mainActivity, boolean isFirstGame, IInitUnionCallback callback);

    public abstract void initAd();

    public abstract void doBilling(String productCode);

    public abstract void goGameComment();

    public abstract void showVideo();

    public abstract void showBanner(int position);

    public abstract void hideBanner();

    public abstract void showOptimizedInter();

    public abstract void showInterstitial();

    public abstract void showVideoInterstitial();

    public abstract void showHotSplash();

    public abstract void showNative();

    public abstract void showTemplateNative();
}
