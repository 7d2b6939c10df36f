/*
 * Plays the game's side in tests. Each instance builds a fresh Activity and MiHelper, and init()
 * in the constructor reloads AdConfig, so every test starts from the asset's settings. Events land
 * in one list in arrival order. The static helpers run Robolectric's main looper so that posted ad
 * callbacks fire at points the test chooses.
 */
package com.lu.channel.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lu.common.listener.ILUListener;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's part in the tests: its Activity, a MiHelper handed that Activity, and a listener
 * that records every event as "event:unit".
 */
class GameHost implements ILUListener {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final MiHelper helper = new MiHelper();

    GameHost() {
        helper.init(activity, this);
    }

    /** Starts the ads as the game does once logged in, and lets every unit load. */
    GameHost withAds() {
        helper.initAd();
        // Lets every unit's posted load callbacks arrive before the test goes on.
        idle();
        return this;
    }

    int count(String event) {
        return Collections.frequency(events, event);
    }

    /** The views under the Activity's content that show the given text. */
    List<View> find(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring, so "Banner" finds any view whose
        // text contains it, such as "Banner mi-banner-1".
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Taps a control (Close, Skip) of the shown ad whose title is given. */
    void tap(String adTitle, String control) {
        // The title's parent is taken as the ad's layout, so the control is searched only inside
        // that ad. An absent title throws IndexOutOfBoundsException.
        click((View) find(adTitle).get(0).getParent(), control);
    }

    static void idle() {
        // Runs only tasks already due, without moving the clock. idleFor() advances the clock,
        // which is what fires postDelayed work such as cool-downs and reloads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the last view under root that shows text (the newest ad's control), then lets it answer. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // No match throws IndexOutOfBoundsException.
        found.get(found.size() - 1).performClick();
        idle();
    }

    @Override public void onAdLoadStart(String unitId) { events.add("loadStart:" + unitId); }

    @Override public void onAdLoadSuccess(String unitId) { events.add("loadSuccess:" + unitId); }

    @Override public void onAdLoadFailed(String unitId) { events.add("loadFailed:" + unitId); }

    @Override public void onAdShow(String unitId) { events.add("show:" + unitId); }

    @Override public void onAdShowEnd(String unitId) { events.add("showEnd:" + unitId); }

    @Override public void onAdClick(String unitId) { events.add("click:" + unitId); }

    @Override public void onAdClose(String unitId) { events.add("close:" + unitId); }

    @Override public void onBillingSuccess(String productCode) { events.add("billing:" + productCode); }
}
