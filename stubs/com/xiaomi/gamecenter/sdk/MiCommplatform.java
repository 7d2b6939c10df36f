// Stand-in for the Xiaomi game-centre SDK (not the real SDK): login, payment, the exit dialog and
// the order report. Payment answers unpaid unless a test sets the result with setPayResult.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = -102;
    public static final int PAY_CANCELED = -18004;
    public static final int EXIT_QUIT = 10001;
    public static final int EXIT_CANCEL = 10003;

    private static final MiCommplatform sInstance = new MiCommplatform();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private boolean mUserAgreed = false;
    private int mLoginResult = LOGIN_SUCCESS;
    private int mPayResult = PAY_CANCELED;
    private MiBuyInfo mLastBuyInfo;
    private MiReportOrder mLastReportOrder;

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = mUserAgreed ? mLoginResult : LOGIN_FAILED;
        mMain.post(() -> listener.finishLoginProcess(code, code == LOGIN_SUCCESS ? new MiAccountInfo() : null));
    }

    /**
     * No payment page opens in this stub: the preset code, PAY_CANCELED unless setPayResult
     * changed it, is posted back at once, while the real SDK answers after the user has gone
     * through its payment page.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        mLastBuyInfo = buyInfo;
        int code = mPayResult;
        mMain.post(() -> listener.finishPayProcess(code));
    }

    public void miReportOrder(MiReportOrder reportOrder) {
        mLastReportOrder = reportOrder;
    }

    public void miAppExit(Activity activity, OnExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onExit(EXIT_QUIT))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(EXIT_CANCEL))
                .show();
    }

    /** For tests: the code that the next logins answer. */
    public void setLoginResult(int code) {
        mLoginResult = code;
    }

    /** For tests: the code that the next payments answer. */
    public void setPayResult(int code) {
        mPayResult = code;
    }

    public MiBuyInfo getLastBuyInfo() {
        return mLastBuyInfo;
    }

    public MiReportOrder getLastReportOrder() {
        return mLastReportOrder;
    }
}
