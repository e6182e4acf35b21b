/*
 * Forwards the six interaction events of a shown template ad to Vmp.call1, each with this
 * listener, so the receiver can follow the loader field back to the NativeLoader.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.garlebex.vmp.Vmp;

/**
 * Interaction callbacks for a shown template ad. Its onAdLoaded is separate from NativeLoadListener's
 * onTemplateAdLoaded, so the two are distinct signals.
 */
class NativeInteractionListener implements MMTemplateAd.TemplateAdInteractionListener {
    final NativeLoader loader;

    NativeInteractionListener(NativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        Vmp.call1(136, new Object[]{this});
    }

    @Override
    public void onAdDismissed() {
        Vmp.call1(137, new Object[]{this});
    }

    @Override
    public void onAdLoaded() {
        Vmp.call1(138, new Object[]{this});
    }

    @Override
    public void onAdRenderFailed() {
        // Unlike the banner and interstitial listeners, this render-failure callback has no code
        // or message parameters; only onError carries an MMAdError.
        Vmp.call1(139, new Object[]{this});
    }

    @Override
    public void onAdShow() {
        Vmp.call1(140, new Object[]{this});
    }

    @Override
    public void onError(MMAdError error) {
        Vmp.call1(141, new Object[]{this, error});
    }
}
