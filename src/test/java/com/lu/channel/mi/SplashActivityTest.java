/*
 * Runs SplashActivity against a fresh GameHost. It checks that every way the splash ad ends,
 * whether skipped, timed out or failed to load, starts the next activity and finishes the splash.
 */
package com.lu.channel.mi;

import static com.lu.channel.mi.GameHost.click;
import static com.lu.channel.mi.GameHost.idle;
import static com.lu.channel.mi.GameHost.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lu.common.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final GameHost host = new GameHost();

    private SplashActivity start() {
        // The 3000 ms timeout here is what idleFor(3000) runs out in dismissedSplashStartsTheGame.
        Intent intent = new Intent(host.activity, SplashActivity.class).putExtra("timeout", 3000);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return splash;
    }

    private void assertGameStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The expected class is plain Activity, which is also the class of the host's activity.
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsTheAdAndSkipStartsTheGame() {
        // Clearing the log makes the first analytics entry the one this splash writes.
        ShadowLog.clear();
        SplashActivity splash = start();
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").get(0).msg.contains("at_splash_activity"));
        assertEquals("[loadStart:Splash, loadSuccess:Splash, show:Splash]", host.events.toString());
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        // Back and Home must both be consumed while the splash shows.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        click(container, "Skip");
        assertGameStarted(splash);
    }

    @Test
    public void dismissedSplashStartsTheGame() {
        SplashActivity splash = start();
        idleFor(3000);
        assertEquals("close:Splash", host.events.get(host.events.size() - 1));
        assertGameStarted(splash);
    }

    @Test
    public void failedSplashStartsTheGame() {
        // Changes the already loaded shared unit so its first id is empty and the load fails. The
        // next test's GameHost reloads AdConfig, so the change does not carry over.
        AdConfig.getInstance().splashAd.ids.set(0, "");
        SplashActivity splash = start();
        assertEquals("[loadStart:Splash, loadFailed:Splash]", host.events.toString());
        assertGameStarted(splash);
    }
}
