/*
 * Plays one scripted game session against MiHelper. The activity's onCreate runs init() and login,
 * and login completion starts the ads. run() then steps through splash, banner, rewarded video and
 * payment. After each step the main looper runs so posted callbacks fire before the next step, and
 * every listener call just prints.
 */
package com.lu.channel.mi;

import static com.lu.channel.mi.GameHost.click;
import static com.lu.channel.mi.GameHost.idle;
import static com.lu.channel.mi.GameHost.idleFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lu.common.listener.ILUListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a game that loads this plug-in as the host does, run under Robolectric with the
 * stand-ins of stubs/. It prints what the plug-in sends back and asserts nothing. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity implements ILUListener {
        MiHelper mHelper;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init() stores the activity and listener and loads AdConfig, so it precedes every
            // other helper call.
            mHelper = new MiHelper();
            mHelper.init(this, this);
            mHelper.initUnion(this, true, () -> {
                System.out.println("login complete");
                // Ads start only inside the login callback, so a login that never completes leaves
                // every unit unloaded.
                mHelper.initAd();
            });
        }

        @Override public void onAdLoadStart(String unitId) { System.out.println("onAdLoadStart " + unitId); }

        @Override public void onAdLoadSuccess(String unitId) { System.out.println("onAdLoadSuccess " + unitId); }

        @Override public void onAdLoadFailed(String unitId) { System.out.println("onAdLoadFailed " + unitId); }

        @Override public void onAdShow(String unitId) { System.out.println("onAdShow " + unitId); }

        @Override public void onAdShowEnd(String unitId) { System.out.println("onAdShowEnd " + unitId); }

        @Override public void onAdClick(String unitId) { System.out.println("onAdClick " + unitId); }

        @Override public void onAdClose(String unitId) { System.out.println("onAdClose " + unitId); }

        @Override public void onBillingSuccess(String productCode) { System.out.println("onBillingSuccess " + productCode); }
    }

    @Test
    public void run() {
        // setup() drives the activity through create, start and resume, which runs onCreate above.
        // idle() then flushes what login and the ad loads posted.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();

        System.out.println("-- splash");
        game.startActivity(new Intent(game, SplashActivity.class).putExtra("timeout", 3000));
        // Robolectric records started activities instead of launching them, so the splash is built
        // by hand from the recorded intent.
        Intent intent = shadowOf(game).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moving the clock by the 3000 ms timeout lets the splash ad close on its own and start
        // the next activity.
        idleFor(3000);
        System.out.println("splash finished: " + splash.isFinishing() + ", next: "
                + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());

        System.out.println("-- banner");
        game.mHelper.showBanner(0);
        idle();

        System.out.println("-- video, watched to the end");
        game.mHelper.showVideo();
        idle();
        // click() taps the newest view labelled Close in the game window and then runs the looper,
        // so the close is reported before the payment step.
        click(game.getWindow().getDecorView(), "Close");

        System.out.println("-- payment");
        game.mHelper.doBilling("coin_100");
        idle();
        System.out.println("payment answered; no onBillingSuccess means unpaid (the stand-in answers unpaid)");
    }
}
