package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import org.garlebex.vmp.Vmp;

/**
 * Interstitial interaction callbacks. Each one passes the listener, whose loader field refers to
 * the loader.
 */
class InterstitialActionListener implements MMInterstitialAd.AdInsertActionListener {
    final InterstitialLoader loader;

    InterstitialActionListener(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        Vmp.call1(217, new Object[]{this});
    }

    @Override
    public void onAdDismissed() {
        Vmp.call1(218, new Object[]{this});
    }

    @Override
    public void onAdRenderFail(int eCode, String msg) {
        // eCode is boxed to Integer and msg is passed through unchecked.
        Vmp.call1(219, new Object[]{this, eCode, msg});
    }

    @Override
    public void onAdShow() {
        Vmp.call1(220, new Object[]{this});
    }
}
