package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.garlebex.vmp.Vmp;

/**
 * Banner interaction callbacks. Each one passes the listener, whose loader field points back
 * at the loader.
 */
class BannerActionListener implements MMBannerAd.AdBannerActionListener {
    final BannerLoader loader;

    BannerActionListener(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        Vmp.call1(130, new Object[]{this});
    }

    @Override
    public void onAdDismissed() {
        Vmp.call1(131, new Object[]{this});
    }

    @Override
    public void onAdRenderFail(int errorCode, String errorMessage) {
        // errorCode is boxed to Integer and errorMessage is passed through unchecked.
        Vmp.call1(132, new Object[]{this, errorCode, errorMessage});
    }

    @Override
    public void onAdShow() {
        Vmp.call1(133, new Object[]{this});
    }
}
