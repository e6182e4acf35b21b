/*
 * Holds what loading and showing a reward video ad needs: LiveData holders for the loaded ad and
 * for a load error, the activity, ad config and SDK loader, plus static strings that name reward,
 * close and fail targets. Every method, including both load-listener callbacks, forwards its
 * receiver and arguments to Vmp.call1 under a fixed selector and casts any result. The static
 * package-level accessors take a loader explicitly, so code outside an instance can reach its
 * holders and serial string through the same mechanism.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.garlebex.vmp.Vmp;

public class RewardVideoLoader {
    /**
     * Both holders are created together with the instance, so they exist before any load has been
     * requested.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private Activity mActivity;
    private MMAdConfig adConfig;
    private MMAdRewardVideo mAdRewardVideo;
    private String videoSerialNum = "0|";
    /**
     * These nine strings are static, so every loader instance shares one set of ids, function
     * names and object names, and the last values set apply to all of them.
     */
    public static String rewardId;
    public static String rewardCloseId;
    public static String rewardFailId;
    public static String rewardFunction;
    public static String rewardObject;
    public static String rewardCloseFunction;
    public static String rewardCloseObject;
    public static String rewardFailFunction;
    public static String rewardFailObject;

    /**
     * Inside this anonymous class, this is the listener, not the loader; the handler receives the
     * listener, which carries an implicit reference to the enclosing loader.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            Vmp.call1(159, new Object[]{this, rewardVideoAd});
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            Vmp.call1(158, new Object[]{this, mmAdError});
        }
    };

    // Accessors used by the listeners
    static MutableLiveData adOf(RewardVideoLoader loader) {
        // The raw MutableLiveData cast accepts any holder the handler returns; a result of another
        // type throws ClassCastException here.
        return (MutableLiveData) Vmp.call1(196, new Object[]{loader});
    }

    static MutableLiveData adErrorOf(RewardVideoLoader loader) {
        return (MutableLiveData) Vmp.call1(197, new Object[]{loader});
    }

    static String videoSerialNumOf(RewardVideoLoader loader) {
        return (String) Vmp.call1(198, new Object[]{loader});
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return (MutableLiveData<MMRewardVideoAd>) Vmp.call1(202, new Object[]{this});
    }

    public MutableLiveData<MMAdError> getAdError() {
        return (MutableLiveData<MMAdError>) Vmp.call1(203, new Object[]{this});
    }

    public void init(Activity activity){
        Vmp.call1(204, new Object[]{this, activity});
    }
    private void initAdConfig() {
        Vmp.call1(199, new Object[]{this});
    }

    public void loadVideo(){
        Vmp.call1(205, new Object[]{this});
    }

    public void requestAd(){
        Vmp.call1(206, new Object[]{this});
    }

    public void showAd(){
        Vmp.call1(207, new Object[]{this});
    }

    /**
     * Static and initialised to false, so a single flag is shared by all loader instances.
     */
    private static boolean isComplete = false;
    /**
     * Static and independent of any loader, so it can be called without an instance; arguments go
     * in the order id, function name, object.
     */
    public static void sendMessage(String id, String functionName, String object){
        Vmp.call1(200, new Object[]{id, functionName, object});
    }

    /**
     * Arguments are passed positionally in reward, close, fail order, matching the order of the
     * rewardObject, rewardCloseObject and rewardFailObject fields.
     */
    public static void setCallback(String _rewardObject, String _rewardCloseObject, String _rewardFailObject){
        Vmp.call1(201, new Object[]{_rewardObject, _rewardCloseObject, _rewardFailObject});
    }
}
