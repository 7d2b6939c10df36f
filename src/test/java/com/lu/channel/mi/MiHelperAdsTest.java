/*
 * Drives MiHelper's ad units end to end through the game listener. Each test builds a GameHost,
 * then either starts the ads or constructs units directly, and asserts event counts and which
 * views exist. Timing relies on the paused main looper: idle() delivers callbacks, and idleFor()
 * moves the clock past cool-downs and AdUnitBase's 30 s reload wait.
 */
package com.lu.channel.mi;

import static com.lu.channel.mi.GameHost.idle;
import static com.lu.channel.mi.GameHost.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import com.lu.channel.mi.ad.BannerAd;
import com.lu.channel.mi.ad.InterstitialAd;
import com.lu.channel.mi.ad.InterstitialVideoAd;
import com.lu.channel.mi.ad.NativeAd;
import com.lu.channel.mi.ad.NativeTemplateAd;
import com.lu.channel.mi.ad.VideoAd;
import com.lu.common.ad.AdUnit;
import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MiHelperAdsTest {
    /**
     * Taken as long enough to outlast the cool-down that the loaded config gives the banner,
     * interstitial, video interstitial and native units.
     */
    private static final long COOL_DOWN = 30000;
    private final GameHost host = new GameHost();

    @Test
    public void adStartUpLoadsEveryUnit() {
        host.withAds();
        for (String unit : new String[] {"Banner", "Video", "Native", "Interstitial", "VideoInterstitial"}) {
            assertEquals(unit, 1, host.count("loadStart:" + unit));
            assertEquals(unit, 1, host.count("loadSuccess:" + unit));
        }
    }

    @Test
    public void bannerShowsHidesAndComesBackAfterItsCoolDown() {
        host.withAds();
        host.helper.showBanner(0);
        // The title's grandparent is taken as the banner container whose visibility hideBanner()
        // switches.
        View container = (View) host.find("Banner mi-banner-1").get(0).getParent().getParent();
        assertEquals(1, host.count("show:Banner"));
        assertEquals(View.VISIBLE, container.getVisibility());
        host.helper.hideBanner();
        assertEquals(View.GONE, container.getVisibility());

        host.helper.showBanner(0);
        // Closing removes the banner's view and disables the unit. After the cool-down the
        // re-enable task brings the banner back without another showBanner() call, which gives the
        // second show event.
        host.tap("Banner mi-banner-1", "Close");
        assertEquals(1, host.count("close:Banner"));
        assertEquals(0, host.find("Banner mi-banner-1").size());
        idleFor(COOL_DOWN);
        assertEquals(2, host.count("show:Banner"));
        assertEquals(1, host.find("Banner mi-banner-1").size());
    }

    @Test
    public void rewardVideoEndsOnceAfterCompletionAndLoadsAgain() {
        host.withAds();
        host.helper.showVideo();
        idle();
        assertEquals(1, host.count("show:Video"));
        // Skip gives no showEnd, yet the unit still reloads, so loadSuccess reaches 2.
        host.tap("Video mi-video-1", "Skip");
        assertEquals(0, host.count("showEnd:Video"));
        assertEquals(2, host.count("loadSuccess:Video"));

        host.helper.showVideo();
        idle();
        // Close after the second play must report both showEnd and close, and a third load.
        host.tap("Video mi-video-1", "Close");
        assertEquals(1, host.count("showEnd:Video"));
        assertEquals(1, host.count("close:Video"));
        assertEquals(3, host.count("loadSuccess:Video"));
    }

    @Test
    public void interstitialIsOffForItsCoolDownAfterClose() {
        host.withAds();
        host.helper.showInterstitial();
        idle();
        assertEquals(1, host.count("show:Interstitial"));
        host.tap("Interstitial mi-interstitial-1", "Close");
        assertEquals(1, host.count("close:Interstitial"));
        assertEquals(2, host.count("loadSuccess:Interstitial"));

        // Inside the cool-down showInterstitial() shows nothing, even though a fresh ad has
        // loaded. Only after COOL_DOWN does the show count reach 2.
        host.helper.showInterstitial();
        idle();
        assertEquals(1, host.count("show:Interstitial"));
        idleFor(COOL_DOWN);
        host.helper.showInterstitial();
        idle();
        assertEquals(2, host.count("show:Interstitial"));
    }

    @Test
    public void videoInterstitialIsOffForItsCoolDownAfterSkip() {
        host.withAds();
        host.helper.showVideoInterstitial();
        idle();
        assertEquals(1, host.count("show:VideoInterstitial"));
        // Skip sends no close event but still reloads and starts the cool-down, as the second show
        // that never happens proves.
        host.tap("Interstitial mi-video-interstitial-1", "Skip");
        assertEquals(0, host.count("close:VideoInterstitial"));
        assertEquals(2, host.count("loadSuccess:VideoInterstitial"));

        host.helper.showVideoInterstitial();
        idle();
        assertEquals(1, host.count("show:VideoInterstitial"));
    }

    @Test
    public void templateNativeRendersAndReloadsAfterClickOrDismiss() {
        host.withAds();
        host.helper.showNative();
        idle();
        assertEquals(1, host.count("show:Native"));
        // Clicking the template reports a click and reloads; the clock then moves by COOL_DOWN
        // before the next show.
        host.find("Template mi-native-1").get(0).performClick();
        idle();
        assertEquals(1, host.count("click:Native"));
        assertEquals(2, host.count("loadSuccess:Native"));

        idleFor(COOL_DOWN);
        host.helper.showTemplateNative();
        idle();
        host.tap("Template mi-native-1", "Close");
        assertEquals(1, host.count("close:Native"));
        assertEquals(0, host.find("Template mi-native-1").size());
        assertEquals(3, host.count("loadSuccess:Native"));
    }

    @Test
    public void bestInterstitialPicksNativeThenVideoInterstitialThenInterstitial() {
        host.withAds();
        // The chooser is expected to try native, then the video interstitial, then the
        // interstitial, passing over a unit that is unavailable. The native click takes native
        // out, and closing the video interstitial takes that out, so the third call lands on the
        // plain interstitial. showHotSplash() follows the same order.
        host.helper.showOptimizedInter();
        idle();
        assertEquals("show:Native", host.events.get(host.events.size() - 1));
        host.find("Template mi-native-1").get(0).performClick();
        idle();

        host.helper.showHotSplash();
        idle();
        assertEquals("show:VideoInterstitial", host.events.get(host.events.size() - 1));
        host.tap("Interstitial mi-video-interstitial-1", "Close");

        host.helper.showOptimizedInter();
        idle();
        assertEquals("show:Interstitial", host.events.get(host.events.size() - 1));
    }

    /**
     * Builds a unit without AdConfig, so coolDown stays 0 and the ids are exactly those given.
     */
    private AdUnit unit(boolean enable, String... ids) {
        AdUnit unit = new AdUnit();
        unit.enable = enable;
        unit.ids.addAll(Arrays.asList(ids));
        return unit;
    }

    @Test
    public void aFailedIdMovesOnToTheNextAndStartsOverAfterTheLast() {
        // Constructing a unit starts its load with no other call. The empty first id fails and the
        // second succeeds, so each unit reports one failure and one success.
        new BannerAd(host.activity, unit(true, "", "mi-banner-2"), host.helper);
        new VideoAd(host.activity, unit(true, "", "mi-video-2"), host.helper);
        new InterstitialAd(host.activity, unit(true, "", "mi-interstitial-2"), host.helper);
        new InterstitialVideoAd(host.activity, unit(true, "", "mi-video-interstitial-2"), host.helper);
        new NativeTemplateAd(host.activity, unit(true, "", "mi-native-2"), host.helper);
        new NativeAd(host.activity, unit(true, "", "mi-feed-2"), host.helper);
        idle();
        for (String unit : new String[] {"Banner", "Video", "Interstitial", "VideoInterstitial"}) {
            assertEquals(unit, 1, host.count("loadFailed:" + unit));
            assertEquals(unit, 1, host.count("loadSuccess:" + unit));
        }
        // NativeTemplateAd and NativeAd both report under "Native", hence two successes.
        assertEquals(2, host.count("loadSuccess:Native"));

        host.events.clear();
        // Both ids fail, next() wraps and the reload waits 30000 ms. Then both fail again, so
        // loadStart reaches 2 + 2 = 4. The events cleared above keep earlier units out of the
        // count.
        new InterstitialAd(host.activity, unit(true, "", ""), host.helper);
        idle();
        assertEquals(2, host.count("loadFailed:Interstitial"));
        idleFor(30000);
        assertEquals(4, host.count("loadStart:Interstitial"));
    }

    @Test
    public void aRewardVideoThatFailsWhileShownIsLoadedAgain() {
        VideoAd video = new VideoAd(host.activity, unit(true, "mi-video-2"), host.helper);
        idle();
        video.show();
        idle();
        // Calls the error callback directly, as if the ad failed while shown; the unit must report
        // one failure and load again.
        video.onAdError(null, new MMAdError("render failed"));
        idle();
        assertEquals(1, host.count("loadFailed:Video"));
        assertEquals(2, host.count("loadSuccess:Video"));
    }

    @Test
    public void aUnitWithNoIdOrSwitchedOffDoesNotLoad() {
        // With no ids, getId() is null and no event at all is expected, not even loadStart. With
        // enable false, load() returns early and show() must show nothing.
        new InterstitialAd(host.activity, unit(true), host.helper);
        InterstitialAd off = new InterstitialAd(host.activity, unit(false, "mi-interstitial-2"), host.helper);
        off.show();
        idle();
        assertTrue(host.events.isEmpty());
    }
}
