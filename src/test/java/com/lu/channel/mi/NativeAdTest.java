/*
 * Exercises the feed-style NativeAd on its own. A unit built from the config's nativeAd is loaded,
 * shown into the host activity's views, then closed or clicked, and each of those is expected to
 * load it again.
 */
package com.lu.channel.mi;

import static com.lu.channel.mi.GameHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.channel.mi.ad.NativeAd;
import com.lu.common.ad.AdConfig;
import com.lu.common.utils.TempDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final GameHost host = new GameHost();

    private String text(int id) {
        return ((TextView) host.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedAdIsFilledAndItsCloseButtonShrinksWithPresses() throws InterruptedException {
        // With 7 stored under kNativePress, the close button is expected at scale 14/21, about
        // 0.667, further down.
        TempDataUtil.setData("kNativePress", 7);
        NativeAd ad = new NativeAd(host.activity, AdConfig.getInstance().nativeAd, host.helper);
        idle();
        ad.show();
        idle();
        assertEquals("[loadStart:Native, loadSuccess:Native, show:Native]", host.events.toString());
        assertEquals("Feed mi-native-1", text(R.id.view_title));
        assertEquals("A stand-in feed ad", text(R.id.view_desc));
        assertEquals("Open", text(R.id.click_btn));
        assertNotNull(((ImageView) host.activity.findViewById(R.id.view_ad_logo)).getDrawable());
        ImageView image = host.activity.findViewById(R.id.view_large_image);
        // The large image arrives later, so this polls up to 100 × 50 ms = 5 s, running the looper
        // each time.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());
        View close = host.activity.findViewById(R.id.close_iv);
        assertEquals(14 / 21f, close.getScaleX(), 1e-6);

        // Closing must set the ad container's parent to GONE, report close and start a new load.
        View overlay = (View) host.activity.findViewById(R.id.view_ad_container).getParent();
        close.performClick();
        idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(1, host.count("close:Native"));
        assertEquals(2, host.count("loadSuccess:Native"));
    }

    @Test
    public void clickOnTheFeedAdReloadsIt() {
        NativeAd ad = new NativeAd(host.activity, AdConfig.getInstance().nativeAd, host.helper);
        idle();
        ad.show();
        idle();
        host.activity.findViewById(R.id.view_ad_view).performClick();
        idle();
        assertEquals(1, host.count("click:Native"));
        // A click must remove the ad view from the layout entirely and load a replacement.
        assertNull(host.activity.findViewById(R.id.view_ad_view));
        assertEquals(2, host.count("loadSuccess:Native"));
    }
}
