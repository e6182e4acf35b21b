/*
 * Receives template ad load results, either an MMAdError on failure or the list of loaded
 * MMTemplateAd objects on success. Each result is forwarded with this listener to Vmp.call1, and
 * the loader field links the listener to its NativeLoader.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import org.garlebex.vmp.Vmp;

class NativeLoadListener implements MMAdTemplate.TemplateAdListener {
    final NativeLoader loader;

    NativeLoadListener(NativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError error) {
        Vmp.call1(208, new Object[]{this, error});
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> mmTemplateAds) {
        Vmp.call1(209, new Object[]{this, mmTemplateAds});
    }
}
