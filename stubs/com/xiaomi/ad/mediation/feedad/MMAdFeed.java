// Stand-in for the Xiaomi ad SDK (not the real SDK): loads one feed ad for its unit id, with its
// image written as a small PNG file into the cache folder.
package com.xiaomi.ad.mediation.feedad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class MMAdFeed {
    private final String mUnitId;

    public MMAdFeed(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        StandIn.load(mUnitId, listener::onFeedAdLoadError, () -> {
            // Here the image is a one-colour PNG written to the cache folder and given as a file
            // URL, while the real SDK gives the ad's own image URL.
            File image = new File(config.activity.getCacheDir(), "feed_" + mUnitId + ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap bitmap = Bitmap.createBitmap(config.imageWidth, config.imageHeight, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(0x33, 0x66, 0xCC));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                listener.onFeedAdLoadError(new MMAdError(e.getMessage()));
                return;
            }
            listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(mUnitId, "file://" + image.getAbsolutePath())));
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}
