/*
 * Receives the interaction callbacks of a shown reward video ad and hands each one to Vmp.call1
 * under its own fixed selector. The listener is always the first array entry, so the handler can
 * reach the owning RewardVideoLoader through the loader field. The class keeps no state beyond
 * that reference, and no callback returns or inspects anything itself.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.garlebex.vmp.Vmp;

class RewardVideoInteractionListener implements MMRewardVideoAd.RewardVideoAdInteractionListener {
    /**
     * Set once in the constructor and never reassigned; it ties every callback back to the loader
     * whose ad raised it.
     */
    final RewardVideoLoader loader;

    RewardVideoInteractionListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        Vmp.call1(210, new Object[]{this, mmRewardVideoAd});
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        Vmp.call1(215, new Object[]{this, mmRewardVideoAd});
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        Vmp.call1(216, new Object[]{this, mmRewardVideoAd});
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        Vmp.call1(214, new Object[]{this, mmRewardVideoAd});
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        Vmp.call1(211, new Object[]{this, mmRewardVideoAd});
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        // Unlike the click, show, close, complete and skip callbacks, the error and reward
        // callbacks also forward the SDK's second argument, so their arrays hold three entries
        // instead of two.
        Vmp.call1(212, new Object[]{this, mmRewardVideoAd, mmAdError});
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        Vmp.call1(213, new Object[]{this, mmRewardVideoAd, mmAdReward});
    }
}
