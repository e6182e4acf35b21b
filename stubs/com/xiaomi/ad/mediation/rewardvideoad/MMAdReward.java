// Stand-in for the ad SDK (an ad service that can't be had here): the reward a finished video
// grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
