// Stand-in for the ad SDK (an ad service that can't be had here): what one load is asked for.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    private Activity activity;
    private ViewGroup container;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    /** The view group that an inline ad (banner, template, splash) shows in. */
    public ViewGroup getContainer() {
        return container;
    }
}
