/*
 * Loads and shows full-screen interstitial ads. The latest loaded ad and the latest load error are
 * kept in two MutableLiveData holders that callers observe through getAd and getAdError. The
 * anonymous load listener, the package-level static accessors and every public method all forward
 * to Vmp.call1 with a fixed index. Instance methods pass this, while the static helpers take the
 * loader as an explicit argument so the listener classes can reach its private LiveData and
 * showAd.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.garlebex.vmp.Vmp;

public class FullScreenInterLoader {
    /**
     * Both holders are initialised at construction, so they exist before init or load is called.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdFullScreenInterstitial mFullScreenInterstitialAd;
    private Activity mActivity;

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // Inside the anonymous class, this is the listener object, not the
            // FullScreenInterLoader, so the receiving side gets the listener instance.
            Vmp.call1(134, new Object[]{this, mmAdError});
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Vmp.call1(135, new Object[]{this, mmFullScreenInterstitialAd});
        }
    };

    private MMAdConfig adConfig;

    static MutableLiveData adErrorOf(FullScreenInterLoader loader) {
        return (MutableLiveData) Vmp.call1(118, new Object[]{loader});
    }

    static MutableLiveData adOf(FullScreenInterLoader loader) {
        return (MutableLiveData) Vmp.call1(119, new Object[]{loader});
    }

    static void showAd(FullScreenInterLoader loader) {
        Vmp.call1(120, new Object[]{loader});
    }

    private void initConfig() {
        Vmp.call1(121, new Object[]{this});
    }

    private void showAd() {
        Vmp.call1(122, new Object[]{this});
    }

    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return (MutableLiveData) Vmp.call1(123, new Object[]{this});
    }

    public MutableLiveData<MMAdError> getAdError() {
        return (MutableLiveData) Vmp.call1(124, new Object[]{this});
    }

    public void init(Activity activity) {
        Vmp.call1(125, new Object[]{this, activity});
    }

    public void load() {
        Vmp.call1(126, new Object[]{this});
    }

    public void requestAd() {
        Vmp.call1(127, new Object[]{this});
    }
}
