/*
 * Follows the same pattern as FullScreenInterLoader, but for the MMAdInterstitial ad type. The
 * latest loaded ad and the latest load error live in MutableLiveData holders, an anonymous
 * InsertAdListener receives load results, and every method forwards to Vmp.call1 with a fixed
 * index. The static helpers take the loader explicitly so other classes in the package can reach
 * its private LiveData and showAd.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

import org.garlebex.vmp.Vmp;

public class InterstitialLoader {
    private MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdInterstitial mInterstitialAd;
    private Activity mActivity;

    private MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {

        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> list) {
            // The loaded callback receives a whole list. Here this is the anonymous listener
            // rather than the InterstitialLoader.
            Vmp.call1(129, new Object[]{this, list});
        }

        @Override
        public void onInsertAdLoadError(MMAdError error) {
            Vmp.call1(128, new Object[]{this, error});
        }
    };

    static MutableLiveData adOf(InterstitialLoader loader) {
        return (MutableLiveData) Vmp.call1(107, new Object[]{loader});
    }

    static void showAd(InterstitialLoader loader) {
        Vmp.call1(108, new Object[]{loader});
    }

    static MutableLiveData adErrorOf(InterstitialLoader loader) {
        return (MutableLiveData) Vmp.call1(109, new Object[]{loader});
    }

    public static int px2dip(Context context, float pxValue) {
        // The float is autoboxed to Float and the result is unboxed from Integer, so a null return
        // would throw NullPointerException.
        return (Integer) Vmp.call1(110, new Object[]{context, pxValue});
    }

    private void showAd() {
        Vmp.call1(111, new Object[]{this});
    }

    public MutableLiveData<MMInterstitialAd> getAd() {
        return (MutableLiveData) Vmp.call1(112, new Object[]{this});
    }

    public MutableLiveData<MMAdError> getAdError() {
        return (MutableLiveData) Vmp.call1(113, new Object[]{this});
    }

    public void init(Activity activity) {
        Vmp.call1(114, new Object[]{this, activity});
    }

    public void load() {
        Vmp.call1(115, new Object[]{this});
    }

    public void requestAd() {
        Vmp.call1(116, new Object[]{this});
    }

}
