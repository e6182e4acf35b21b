// Stand-in for the ad SDK (an ad service that can't be had here): the template ad loader.
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends StandInLoader {
    public MMAdTemplate(Activity activity, String posId) {
        super(activity, posId);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        load(listener::onTemplateAdLoadError, () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.getContainer()))));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }
}
