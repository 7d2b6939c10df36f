/*
 * Shows a full-screen splash ad through the mediation SDK at launch and then hands control to the
 * activity held by MiHelper.mInstance. onCreate reads the optional "timeout" extra, creates the
 * MMAdSplash for the configured splash unit and calls fetchSplashAd, which builds the request and
 * reports each ad event to the plugin listener under the name "Splash". A skip, an error or a
 * dismissal calls next(), which starts the host activity's class and finishes this one.
 */
package com.lu.channel.mi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lu.common.ad.AdConfig;
import com.lu.common.listener.ILUListener;
import com.lu.rqtech.ThinkingAnalytics;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends Activity
{
    private final static String TAG = "SplashActivity";

    private MMAdSplash mAdSplash;
    private ILUListener mPluginListener;

    /**
     * The default matches the fallback of the "timeout" extra read in onCreate. The value is
     * passed to the SDK as splashAdTimeOut.
     */
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener may be null, so every callback below checks it before use.
        mPluginListener = MiHelper.mInstance.getListener();

        // 埋点
        ThinkingAnalytics.eventTrack("at_splash_activity");

        setContentView(R.layout.activity_splash);

        timeout = getIntent().getIntExtra("timeout", 1000);
        mAdSplash = new MMAdSplash(this, AdConfig.getInstance().splashAd.getId());
        // The splash object must be created here before fetchSplashAd, because that method calls
        // load on it.
        mAdSplash.onCreate();
        fetchSplashAd(this);

    }

    /**
     * 存数据
     */
    private void setBoolean(String key, boolean value) {
        // Prefs live in the private "UserData" file. apply() queues the write to disk instead of
        // waiting for it.
        SharedPreferences prefs = getSharedPreferences("UserData", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 取数据
     */
    private boolean getBoolean(String key) {
        SharedPreferences prefs = getSharedPreferences("UserData", MODE_PRIVATE);
        // A key that was never stored reads as true.
        return prefs.getBoolean(key, true);
    }

    protected void fetchSplashAd(Activity activity) {
        // 广告参数设置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持直接调起第三方应用
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080; // 影响布局拉伸
        adConfig.viewHeight = 1920; // 影响布局拉伸
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(findViewById(R.id.splash_container));

        // The slogan view's background must be a ColorDrawable, or this cast throws. Its colour is
        // handed to the SDK as the slogan colour.
        adConfig.sloganColor = ((ColorDrawable) findViewById(R.id.slogan_view_group).getBackground()).getColor();

        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                // 一键跳过回调
                next();
            }

            @Override
            public void onError(MMAdError error) {
                if (null != mPluginListener) {
                    mPluginListener.onAdLoadFailed("Splash");
                }
                // A failed ad still moves on, so the user is not left on the splash screen.
                next();
            }

            @Override
            public void onAdShow() {
                // The first show also counts as the load success, since no separate loaded event
                // is handled here.
                if (null != mPluginListener) {
                    mPluginListener.onAdLoadSuccess("Splash");
                }
                if (null != mPluginListener) {
                    mPluginListener.onAdShow("Splash");
                }
            }

            @Override
            public void onAdClicked() {
                if (null != mPluginListener) {
                    mPluginListener.onAdClick("Splash");
                }
            }

            @Override
            public void onAdDismissed() {
                if (null != mPluginListener) {
                    mPluginListener.onAdClose("Splash");
                }
                next();
            }
        });

        if (null != mPluginListener) {
            mPluginListener.onAdLoadStart("Splash");
        }
    }

    private void next() {
        // This builds a new intent from the host activity's class rather than reusing that
        // instance.
        Intent intent = new Intent(this, MiHelper.mInstance.getActivity().getClass());
        startActivity(intent);
        finish();
        // Calling this right after finish() turns off the transition animation for the switch.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed here, so these keys do not close the splash through this
        // handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
