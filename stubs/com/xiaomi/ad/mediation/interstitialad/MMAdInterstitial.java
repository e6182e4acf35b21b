// Stand-in for the ad SDK (an ad service that can't be had here): the interstitial loader.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends StandInLoader {
    public MMAdInterstitial(Activity activity, String posId) {
        super(activity, posId);
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        load(listener::onInsertAdLoadError, () -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd())));
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> list);

        void onInsertAdLoadError(MMAdError error);
    }
}
