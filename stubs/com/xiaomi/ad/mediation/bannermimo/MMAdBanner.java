// Stand-in for the ad SDK (an ad service that can't be had here): the banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInLoader {
    public MMAdBanner(Activity activity, String posId) {
        super(activity, posId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        load(listener::onBannerAdLoadError, () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getContainer()))));
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError adError);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
