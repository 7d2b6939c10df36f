/*
 * Covers MiHelper's work other than ads against the Xiaomi platform object, whose login and pay
 * answers each test sets first. It checks login completion, payment delivery and reporting, the
 * market link, the exit dialog and the removal of shown ads.
 */
package com.lu.channel.mi;

import static com.lu.channel.mi.GameHost.click;
import static com.lu.channel.mi.GameHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MiHelperTest {
    private final MiCommplatform platform = MiCommplatform.getInstance();
    private GameHost host;
    private final AtomicInteger completed = new AtomicInteger();

    @Before
    public void setUp() {
        // Defaults for every test: login succeeds and payment is cancelled. Tests change these
        // before the call they exercise.
        platform.setLoginResult(MiCommplatform.LOGIN_SUCCESS);
        platform.setPayResult(MiCommplatform.PAY_CANCELED);
        host = new GameHost();
    }

    /**
     * Returns how often the completion callback ran for one login with the given code: 1 when the
     * game may go on, otherwise 0.
     */
    private int loginWith(int code) {
        platform.setLoginResult(code);
        completed.set(0);
        host.helper.initUnion(host.activity, true, completed::incrementAndGet);
        idle();
        return completed.get();
    }

    @Test
    public void loginCompletesTheGameStart() {
        assertEquals(1, loginWith(0));
    }

    @Test
    public void loginCodesOtherThanInProgressAndFailureComplete() {
        assertEquals(1, loginWith(-12));
        assertEquals(1, loginWith(-3));
        // These codes are checked only by outcome: -12 and -3 complete the start, and -18006 does
        // not.
        assertEquals(0, loginWith(-18006));
    }

    @Test
    public void failedLoginShowsTheToastAndLogsInAgainTwoSecondsLater() throws InterruptedException {
        assertEquals(0, loginWith(-102));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("必须登录"));
        platform.setLoginResult(0);
        // Polls in wall-clock time, up to 60 × 100 ms = 6 s, running the looper each round. The
        // login answer was set to 0 above, so the retried login completes.
        for (int i = 0; i < 60 && completed.get() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(1, completed.get());
    }

    @Test
    public void unpaidPaymentSendsNothing() {
        host.helper.doBilling("coin_100");
        idle();
        assertTrue(host.events.isEmpty());
        // A cancelled payment must neither tell the game nor report an order.
        assertNull(platform.getLastReportOrder());
    }

    @Test
    public void paidPaymentIsDeliveredAndReported() {
        platform.setPayResult(0);
        host.helper.doBilling("coin_100");
        idle();
        assertEquals("[billing:coin_100]", host.events.toString());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        MiReportOrder report = platform.getLastReportOrder();
        assertTrue(report.isDelivery());
        // The report must mark delivery and carry the same cp order id as the purchase request.
        assertEquals(platform.getLastBuyInfo().getCpOrderId(), report.getCpOrderId());
    }

    @Test
    public void rateOpensTheGameInTheXiaomiMarket() {
        host.helper.goGameComment();
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.app.mi", intent.getDataString());
        // Setting the package restricts the intent to that market app.
        assertEquals("com.xiaomi.market", intent.getPackage());
    }

    @Test
    public void exitDialogEndsTheProcessOnlyOnQuit() {
        host.helper.onBackPressed();
        // click() picks the dialog's last view labelled Cancel. Cancel must leave the process
        // alive, while Quit kills it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        host.helper.onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Quit");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tearDownRemovesEveryShownAd() {
        host.withAds();
        host.helper.showBanner(0);
        host.helper.showTemplateNative();
        host.helper.showInterstitial();
        host.helper.showVideoInterstitial();
        idle();
        // "Interstitial mi-interstitial" and "Interstitial mi-video" tell the two interstitials
        // apart. After onDestroy() the bare "Interstitial" must match neither of them.
        for (String ad : new String[] {"Banner", "Template", "Interstitial mi-interstitial", "Interstitial mi-video"}) {
            assertEquals(ad, 1, host.find(ad).size());
        }
        host.helper.onDestroy();
        idle();
        for (String ad : new String[] {"Banner", "Template", "Interstitial"}) {
            assertEquals(ad, 0, host.find(ad).size());
        }
    }
}
