/*
 * Runs one ad unit's loading on the main looper. load() hands the current id to the subclass's
 * loadAd(), and the subclass calls loadNext() when that id fails. The delayed reload and the
 * re-enable task both go through one Handler, so onDestroy() can cancel them together.
 */
package com.lu.common.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lu.common.listener.IAdListener;

/**
 * Base of one ad unit. Loads the unit's ids in order: a failed id moves on to the next through
 * loadNext(), and after the last one the unit waits mReloadInterval and starts over. disable()
 * keeps enable() false for the unit's cool-down, then onEnable() runs.
 */
public abstract class AdUnitBase {
    protected Activity mActivity;
    protected AdUnit mAdUnit;
    protected IAdListener mListener;
    protected boolean mIsLoading = false;
    protected boolean mIsReady = false;
    protected long mReloadInterval = 30 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDisabled = false;
    private final Runnable mReloadTask = this::load;
    private final Runnable mEnableTask = () -> {
        mDisabled = false;
        onEnable();
    };

    public AdUnitBase(Activity activity, AdUnit adUnit, IAdListener listener) {
        mActivity = activity;
        mAdUnit = adUnit;
        mListener = listener;
    }

    public abstract void show();

    protected abstract void loadAd(String unitId);

    public boolean isReady() {
        return mIsReady;
    }

    public void load() {
        // mIsLoading is only ever set to true in this class. A subclass must reset it before
        // calling loadNext(); otherwise the load() inside loadNext() returns at once and the chain
        // of ids stops.
        if (mIsLoading || !mAdUnit.enable) {
            return;
        }
        mIsLoading = true;
        loadAd(mAdUnit.getId());
    }

    protected void loadNext() {
        if (mAdUnit.next()) {
            load();
        } else {
            // Removing the old reload first keeps at most one reload pending.
            mHandler.removeCallbacks(mReloadTask);
            mHandler.postDelayed(mReloadTask, mReloadInterval);
        }
    }

    public void disable() {
        mDisabled = true;
        // Each disable() restarts the full cool-down. Even with a coolDown of 0, enable() stays
        // false until the looper runs the task.
        mHandler.removeCallbacks(mEnableTask);
        mHandler.postDelayed(mEnableTask, mAdUnit.coolDown);
    }

    public boolean enable() {
        return !mDisabled;
    }

    protected void onEnable() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
