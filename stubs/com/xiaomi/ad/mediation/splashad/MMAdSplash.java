// Stand-in for the ad SDK (an ad service that can't be had here): the splash ad, a plain
// placeholder in the splash container that dismisses itself after 3 s.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

public class MMAdSplash extends StandInLoader {
    public static final long SHOW_MILLIS = 3000;

    public MMAdSplash(Activity activity, String posId) {
        super(activity, posId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        load(listener::onError, () -> {
            StandInLoader.placeholder(config.getContainer(), "Splash ad", Color.rgb(230, 81, 0), listener::onAdClicked);
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdDismissed, SHOW_MILLIS);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);
    }
}
