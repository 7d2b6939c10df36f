// Stand-in for the Xiaomi ad SDK (not the real SDK): one loaded feed ad, drawn by the app in its
// own views; registerView makes the given views report clicks.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String mUnitId;
    private final List<MMAdImage> mImages;
    private List<View> mClickViews = Collections.emptyList();

    MMFeedAd(String unitId, String imageUrl) {
        mUnitId = unitId;
        mImages = Collections.singletonList(new MMAdImage(imageUrl));
    }

    public String getTitle() {
        return "Feed " + mUnitId;
    }

    public String getDescription() {
        // A fixed text in this stub, where the real SDK gives the loaded ad's own description.
        return "A stand-in feed ad";
    }

    public String getCTAText() {
        return "Open";
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(0xFF, 0x67, 0x00));
        return logo;
    }

    public List<MMAdImage> getImageList() {
        return mImages;
    }

    public void registerView(Context context, ViewGroup actionContainer, ViewGroup adView, List<View> clickViews,
            List<View> creativeViews, FrameLayout.LayoutParams adLogoParams, FeedAdInteractionListener listener,
            Object videoListener) {
        mClickViews = clickViews;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        StandIn.post(() -> listener.onAdShown(this));
    }

    public void destroy() {
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdClosed(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
