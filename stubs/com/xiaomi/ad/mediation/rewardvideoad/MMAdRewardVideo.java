// Stand-in for the Xiaomi ad SDK (not the real SDK): loads one reward video for its unit id.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandIn;

public class MMAdRewardVideo {
    private final String mUnitId;

    public MMAdRewardVideo(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        StandIn.load(mUnitId, listener::onRewardVideoAdLoadError,
                () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(mUnitId)));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
