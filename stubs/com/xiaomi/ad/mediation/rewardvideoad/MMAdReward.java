// Stand-in for the Xiaomi ad SDK (not the real SDK): the reward that a watched video grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
