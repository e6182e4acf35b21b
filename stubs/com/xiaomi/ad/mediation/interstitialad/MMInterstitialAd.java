// Stand-in for the ad SDK (an ad service that can't be had here): an interstitial that is
// shown and dismissed at once.
package com.xiaomi.ad.mediation.interstitialad;

public class MMInterstitialAd {
    MMInterstitialAd() {
    }

    public void show(AdInsertActionListener listener) {
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public interface AdInsertActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int eCode, String msg);

        void onAdShow();
    }
}
