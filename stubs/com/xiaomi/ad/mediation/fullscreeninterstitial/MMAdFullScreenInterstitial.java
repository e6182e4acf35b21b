// Stand-in for the ad SDK (an ad service that can't be had here): the full-screen interstitial
// loader.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

/**
 * Ignores the config and answers each load at once, unlike the SDK, which fetches ads.
 */
public class MMAdFullScreenInterstitial extends StandInLoader {
    public MMAdFullScreenInterstitial(Activity activity, String posId) {
        super(activity, posId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        load(listener::onFullScreenInterstitialAdLoadError, () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
