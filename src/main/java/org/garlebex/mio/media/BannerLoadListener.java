/*
 * Receives banner load results from the mediation SDK and hands each one to Vmp.call1, with this
 * listener as the first argument. The loader field is how the receiving side reaches the
 * BannerLoader.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import org.garlebex.vmp.Vmp;

class BannerLoadListener implements MMAdBanner.BannerAdListener {
    final BannerLoader loader;

    BannerLoadListener(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onBannerAdLoadError(MMAdError adError) {
        Vmp.call1(89, new Object[]{this, adError});
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> ads) {
        Vmp.call1(90, new Object[]{this, ads});
    }
}
