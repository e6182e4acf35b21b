/*
 * Receives the splash ad's click, dismiss, show, skip and error events and forwards each to
 * Vmp.call1 under a distinct selector. This listener is always the first entry, so the handler can
 * reach the owning SplashActivity through the activity field.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.vmp.Vmp;

class SplashAdListener implements MMAdSplash.SplashAdInteractionListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Vmp.call1(143, new Object[]{this});
    }

    @Override
    public void onAdDismissed() {
        Vmp.call1(144, new Object[]{this});
    }

    @Override
    public void onAdShow() {
        Vmp.call1(145, new Object[]{this});
    }

    @Override
    public void onAdSkip() {
        Vmp.call1(146, new Object[]{this});
    }


    @Override
    public void onError(MMAdError error) {
        // Only the error event carries a payload, so only this array has a second entry.
        Vmp.call1(147, new Object[]{this, error});
    }
}
