/*
 * Receives interaction events for a shown full-screen interstitial: click, close, render failure,
 * show, video completion and skip. Each one is forwarded to Vmp.call1 together with the listener
 * and the ad object. Because the listener is passed rather than the loader, the receiving side
 * reaches the FullScreenInterLoader through the loader field.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.garlebex.vmp.Vmp;

class FullScreenInterInteractionListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    final FullScreenInterLoader loader;

    FullScreenInterInteractionListener(FullScreenInterLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        Vmp.call1(189, new Object[]{this, ad});
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        Vmp.call1(190, new Object[]{this, ad});
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
        // Render failure also carries the SDK error code and message, placed in the argument array
        // after the ad, with the code autoboxed to Integer.
        Vmp.call1(191, new Object[]{this, ad, errorCode, errorMessage});
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        Vmp.call1(192, new Object[]{this, ad});
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        Vmp.call1(193, new Object[]{this, ad});
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        Vmp.call1(194, new Object[]{this, ad});
    }
}
