/*
 * Runs the work for banner, template, interstitial, full-screen interstitial and reward-video ad
 * loaders, the splash screen, resource lookups and MAC signing, each reached by an integer index
 * through call1. Cases chain to one another through run, so one request may pass through several
 * indices; for example, a banner load goes from 106 through BannerPreLoadTask to 117 and 100, then
 * BannerLoadListener brings the result back to 90, 94, 96 and 95. State is shared through
 * reflected fields: static timestamps and flags on BannerLoader and RewardVideoLoader, and the
 * MutableLiveData holders mAd and mAdError on each loader. Case 187 must run before the
 * MioMediaManager resource lookups, because they read the context it stores.
 */
package org.garlebex.vmp;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.sdk.MiMoNewSdk;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.unity3d.player.UnityPlayer;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.garlebex.mio.media.BannerLoader;
import org.garlebex.mio.media.Constants;
import org.garlebex.mio.media.FullScreenInterLoader;
import org.garlebex.mio.media.InterstitialLoader;
import org.garlebex.mio.media.MioMediaManager;
import org.garlebex.mio.media.NativeLoader;
import org.garlebex.mio.media.RewardVideoLoader;
import org.garlebex.mio.media.SplashActivity;
import org.garlebex.resfix.ResFix;
import org.garlebex.util.HmacSHA1Encryption;

/**
 * Runs the body of every method that forwards here, chosen by the index it forwards under. It
 * lives in another package, so it reaches private fields and package-private classes through
 * reflection.
 */
public final class Vmp {
    /**
     * Every log line here shares the manager's tag, so one filter catches SDK, loader and splash
     * output alike.
     */
    private static final String TAG = MioMediaManager.TAG;
    /**
     * Prefix that make adds to a simple class name, so only classes of that package can be built
     * by make.
     */
    private static final String PACKAGE = "org.garlebex.mio.media.";

    /** Resource types of the getResourceX lookups, in the order of their indices. */
    private static final String[] TYPES = {"anim", "animator", "array", "attr", "bool", "color",
            "dimen", "drawable", "id", "integer", "layout", "menu", "string", "style", "xml"};

    /**
     * Holds only static members, so it is never instantiated.
     */
    private Vmp() {
    }

    /**
     * Unchecked exceptions pass through unchanged; checked ones, such as the
     * ReflectiveOperationException thrown by field lookups, are wrapped in RuntimeException, so
     * callers need no throws clause.
     */
    public static Object call1(int index, Object[] args) {
        try {
            return body(index, args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Internal hops go through call1 as well, so a checked failure deep in a chain is wrapped
     * once, and each outer call1 then rethrows that RuntimeException unchanged.
     */
    private static Object run(int index, Object... args) {
        return call1(index, args);
    }

    /**
     * In most cases a[0] is the receiver (a loader, a listener, a task or the activity) and the
     * later entries are the forwarded method's parameters, boxed.
     */
    private static Object body(int index, Object[] a) throws Throwable {
        switch (index) {
            // MioMediaManager
            case 187:
                set(MioMediaManager.class, "context", a[0]);
                // ResFix gets the same Application here, so its lookups work after SDK init even
                // if case 253 never runs.
                ResFix.setContext((Application) a[0]);
                // The SDK reports back through the MediationInitListener built here, which
                // forwards to 161 on success or 160 on failure.
                MiMoNewSdk.init((Application) a[0], Constants.APP_ID, Constants.APP_NAME,
                        (IMediationConfigInitListener) make("MediationInitListener"));
                return null;
            // The activity and container are stored statically before the loaders' init calls,
            // because banner setup (104) and template setup (232) add their own containers into
            // MioMediaManager.mContainer.
            case 186: {
                Activity activity = (Activity) a[0];
                MioMediaManager.mActivity = activity;
                MioMediaManager.mContainer = (FrameLayout) a[1];
                MioMediaManager.bannerLoader.init(activity);
                MioMediaManager.interstitialLoader.init(activity);
                MioMediaManager.rewardVideoLoader.init(activity);
                MioMediaManager.nativeLoader.init(activity);
                return null;
            }
            case 181:
                MioMediaManager.bannerLoader.load();
                return null;
            case 182:
                // a[0] is unboxed, so a null Boolean throws NullPointerException here.
                MioMediaManager.bannerLoader.load((Boolean) a[0]);
                return null;
            case 180:
                MioMediaManager.bannerLoader.hide();
                return null;
            case 184:
                MioMediaManager.nativeLoader.load();
                return null;
            case 188:
                MioMediaManager.interstitialLoader.load();
                return null;
            case 183:
                MioMediaManager.interstitialLoader.requestAd();
                return null;
            case 185:
                MioMediaManager.rewardVideoLoader.loadVideo();
                return null;
            case 161:
                Log.i(TAG, "ad SDK initialised");
                return null;
            case 160:
                // a[1] is the boxed failure code from MediationInitListener.onFailed.
                Log.e(TAG, "ad SDK init failed: " + a[1]);
                return null;
            case 162:
                // dp to px, rounded half up: 50 dp at density 2.75 gives 137.5 + 0.5 = 138.0,
                // which truncates to 138. a[1] must be a Float.
                return (int) ((Float) a[1] * ((Context) a[0]).getResources().getDisplayMetrics().density + 0.5f);
            case 163:
                // Looks up a dimen by name in the manager's context and returns its pixel size, or
                // 0 when no such resource exists.
                return pixelSize(get(MioMediaManager.class, "context"), a[0], "dimen", (String) a[1]);
            case 173:
                // Resolves an id by name; 0 means no such id.
                return identifier(get(MioMediaManager.class, "context"), a[0], "id", (String) a[1]);

            // BannerLoader and its listeners; a listener reaches the loader through its field
            case 103:
                set(a[0], "mActivity", a[1]);
                // Stores the activity first because 104 reads it back from the field rather than
                // from the arguments.
                return run(104, a[0]);
            // Order matters: the container must exist before 91 sizes it and before 98 hands it to
            // the config, and the SDK banner is created and onCreate'd before any load.
            case 104: {
                Activity activity = (Activity) get(a[0], "mActivity");
                set(a[0], "mContainer", new FrameLayout(activity));
                run(91, a[0]);
                MioMediaManager.mContainer.addView((View) get(a[0], "mContainer"));
                MMAdBanner banner = new MMAdBanner(activity, Constants.BANNER_POS_ID);
                banner.onCreate();
                set(a[0], "mBanner", banner);
                return run(98, a[0]);
            }
            case 91: {
                Activity activity = (Activity) get(a[0], "mActivity");
                // Width and height come from the static dp values; the Boolean lastIsTop picks top
                // or bottom, always centred horizontally, and a null lastIsTop throws on unboxing.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        MioMediaManager.dip2px(activity, BannerLoader.bannerWidth),
                        MioMediaManager.dip2px(activity, BannerLoader.bannerHeight),
                        Gravity.CENTER_HORIZONTAL | ((Boolean) get(a[0], "lastIsTop") ? Gravity.TOP : Gravity.BOTTOM));
                set(a[0], "layoutParams", params);
                ((View) get(a[0], "mContainer")).setLayoutParams(params);
                return null;
            }
            case 98: {
                MMAdConfig config = config((Activity) get(a[0], "mActivity"));
                // The config points the SDK at this loader's own container, so the banner renders
                // inside it.
                config.setBannerContainer((FrameLayout) get(a[0], "mContainer"));
                set(a[0], "adConfig", config);
                return null;
            }
            case 105:
                ((BannerLoader) a[0]).load(false);
                return null;
            case 106:
                // With force false, the load is skipped while 99 reports a recent load or close;
                // force true bypasses that check.
                if (!(Boolean) a[1] && (Boolean) run(99)) {
                    return null;
                }
                ((Activity) get(a[0], "mActivity")).runOnUiThread((Runnable) make("BannerPreLoadTask", a[0]));
                return null;
            case 99: {
                long now = System.currentTimeMillis();
                // The casts require CLICK_INTERVAL, mLastLoadTime and mLastCloseTime to be long
                // fields. Example: with an interval of 30000, a last load at 100000 and now
                // 120000, 20000 < 30000 gives true, and 106 skips the load.
                long interval = (Long) get(BannerLoader.class, "CLICK_INTERVAL");
                return now - (Long) get(BannerLoader.class, "mLastLoadTime") < interval
                        || now - (Long) get(BannerLoader.class, "mLastCloseTime") < interval;
            }
            case 117:
                // Unwraps the task's loader field and continues with it in 100.
                return run(100, get(a[0], "loader"));
            case 100:
                // The previous ad is destroyed and the container emptied before loading, so old
                // and new banners never stack; each load gets a fresh BannerLoadListener.
                run(97, a[0]);
                ((MMAdBanner) get(a[0], "mBanner")).load((MMAdConfig) get(a[0], "adConfig"),
                        (MMAdBanner.BannerAdListener) make("BannerLoadListener", a[0]));
                return null;
            case 101:
                ((View) get(a[0], "mContainer")).setVisibility(View.VISIBLE);
                ((MMBannerAd) get(a[0], "mBannerAd")).show((MMBannerAd.AdBannerActionListener) make("BannerActionListener", a[0]));
                return null;
            case 97: {
                MMBannerAd ad = (MMBannerAd) get(a[0], "mBannerAd");
                // Null is allowed here, so destroying before any banner has loaded is harmless.
                if (ad != null) {
                    ad.destroy();
                }
                set(a[0], "mBannerAd", null);
                ((FrameLayout) get(a[0], "mContainer")).removeAllViews();
                // Clearing the flag here matches 133, which sets it, and 131, which also clears
                // it.
                BannerLoader.IS_BANNER_SHOW = false;
                return null;
            }
            case 102:
                ((Activity) get(a[0], "mActivity")).runOnUiThread((Runnable) make("BannerDestroyTask", a[0]));
                return null;
            case 195:
                return run(97, get(a[0], "loader"));
            case 92:
                return get(a[0], "mContainer");
            case 93:
                set(BannerLoader.class, "mLastCloseTime", a[0]);
                return a[0];
            case 94:
                set(a[0], "mBannerAd", a[1]);
                return a[1];
            case 95:
                return run(101, a[0]);
            case 96:
                set(BannerLoader.class, "mLastLoadTime", a[0]);
                return a[0];
            case 90: {
                List<?> ads = (List<?>) a[1];
                // A null or empty list only logs; nothing is stored or shown.
                if (ads == null || ads.isEmpty()) {
                    Log.e(TAG, "banner: no ad loaded");
                    return null;
                }
                Object loader = get(a[0], "loader");
                // Only the first ad is kept. It is stored before 95 shows it, because 101 reads
                // mBannerAd from the field.
                run(94, loader, ads.get(0));
                // The load time is recorded only after a successful load, so failed loads do not
                // start the throttle window.
                run(96, System.currentTimeMillis());
                return run(95, loader);
            }
            case 89:
                // Only logs; no retry is scheduled, so the next load comes from the caller or from
                // the refresh loop in 133.
                Log.e(TAG, "banner load error: " + a[1]);
                return null;
            case 133:
                BannerLoader.IS_BANNER_SHOW = true;
                // With looping on, the next load is posted on the container after refreshInterval
                // seconds: 30 gives 30000 ms. refreshInterval must be an int field.
                if (Constants.IS_BANNER_LOOP) {
                    Object loader = get(a[0], "loader");
                    ((View) run(92, loader)).postDelayed((Runnable) make("BannerPreLoadTask", loader),
                            (Integer) get(loader, "refreshInterval") * 1000L);
                }
                return null;
            case 131:
                // The close time recorded here makes 106 skip unforced loads for one interval
                // after a dismiss.
                run(93, System.currentTimeMillis());
                BannerLoader.IS_BANNER_SHOW = false;
                ((FrameLayout) run(92, get(a[0], "loader"))).removeAllViews();
                return null;
            case 130:
                Log.i(TAG, "banner clicked");
                return null;
            case 132:
                Log.e(TAG, "banner render failed: " + a[1] + " " + a[2]);
                return null;

            // NativeLoader and its listeners
            case 232: {
                // a[1] is the activity. The container is sized by 221 before it is added to the
                // shared parent, and the template is created last in 225.
                Activity activity = (Activity) a[1];
                set(a[0], "mActivity", activity);
                set(a[0], "mContainer", new FrameLayout(activity));
                run(221, a[0]);
                MioMediaManager.mContainer.addView((View) get(a[0], "mContainer"));
                return run(225, a[0]);
            }
            case 221: {
                // nativeWidth and nativeHeight are used directly as layout sizes, with no dp
                // conversion here.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(NativeLoader.nativeWidth, NativeLoader.nativeHeight, Gravity.CENTER);
                set(a[0], "layoutParams", params);
                ((View) get(a[0], "mContainer")).setLayoutParams(params);
                // Padding comes from the static mSize field, which 227 receives as an Integer.
                return run(227, a[0], get(NativeLoader.class, "mSize"));
            }
            case 227: {
                View container = (View) get(a[0], "mContainer");
                int padding = ((NativeLoader) a[0]).dip2px((Integer) a[1]);
                // Only left and right padding change; top and bottom keep the container's current
                // values.
                container.setPadding(padding, container.getPaddingTop(), padding, container.getPaddingBottom());
                return null;
            }
            case 229:
                // Converts with the loader's activity through 162, so a[1] must be a Float.
                return run(162, get(a[0], "mActivity"), a[1]);
            case 225: {
                MMAdTemplate template = new MMAdTemplate((Activity) get(a[0], "mActivity"), Constants.NATIVE_POS_ID);
                template.onCreate();
                set(a[0], "mAdTemplate", template);
                return null;
            }
            case 233:
                // Loading goes straight to 226; nothing is checked first.
                return run(226, a[0]);
            case 226: {
                // This config carries only the template container, not the activity that the
                // config helper sets.
                MMAdConfig config = new MMAdConfig();
                config.setTemplateContainer((FrameLayout) get(a[0], "mContainer"));
                ((MMAdTemplate) get(a[0], "mAdTemplate")).load(config, (MMAdTemplate.TemplateAdListener) make("NativeLoadListener", a[0]));
                return null;
            }
            case 228:
                ((FrameLayout) get(a[0], "mContainer")).removeAllViews();
                ((MMTemplateAd) live(get(a[0], "mAd")).getValue()).showAd((MMTemplateAd.TemplateAdInteractionListener) make("NativeInteractionListener", a[0]));
                return null;
            // Two indices reach the same mAd holder; 613 and 614 return the same object.
            case 222:
            case 230:
                return get(a[0], "mAd");
            case 224:
            case 231:
                return get(a[0], "mAdError");
            case 223:
                return run(228, a[0]);
            case 209:
                // The first ad goes into mAd through 222, and then 223 and 228 show it at once.
                return loaded(get(a[0], "loader"), a[1], 222, 223);
            case 208:
            // A load error (208) and an interaction error (141) both land in the same mAdError
            // holder.
            case 141:
                live(run(224, get(a[0], "loader"))).setValue(a[1]);
                return null;
            case 137:
                // On dismiss mAd is cleared, so the loader no longer holds a shown ad.
                live(run(222, get(a[0], "loader"))).setValue(null);
                return null;
            case 136:
                Log.i(TAG, "template ad clicked");
                return null;
            case 138:
                Log.i(TAG, "template ad loaded");
                return null;
            case 139:
                Log.e(TAG, "template ad render failed");
                return null;
            case 140:
                Log.i(TAG, "template ad shown");
                return null;

            // FullScreenInterLoader and its listeners
            case 125: {
                set(a[0], "mActivity", a[1]);
                // a[1] is the activity; the interstitial is created and onCreate'd, and then 121
                // stores a config holding that activity.
                MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial((Activity) a[1], Constants.INTER_POS_ID);
                interstitial.onCreate();
                set(a[0], "mFullScreenInterstitialAd", interstitial);
                return run(121, a[0]);
            }
            case 121:
            // Shared by full-screen interstitial (125) and reward video (204): each reads its own
            // mActivity and stores its own adConfig.
            case 199:
                set(a[0], "adConfig", config((Activity) get(a[0], "mActivity")));
                return null;
            case 126:
                // A cached ad is shown at once through 122; otherwise a new request is made and
                // showing waits for the load callback in 135.
                if (live(get(a[0], "mAd")).getValue() != null) {
                    return run(122, a[0]);
                }
                ((FullScreenInterLoader) a[0]).requestAd();
                return null;
            case 127:
                ((MMAdFullScreenInterstitial) get(a[0], "mFullScreenInterstitialAd")).load((MMAdConfig) get(a[0], "adConfig"),
                        (MMAdFullScreenInterstitial.FullScreenInterstitialAdListener) get(a[0], "mFullScreenInterstitialAdListener"));
                return null;
            case 118:
            case 124:
                return get(a[0], "mAdError");
            case 119:
            case 123:
                return get(a[0], "mAd");
            case 120:
                return run(122, a[0]);
            case 134:
                // The listener reaches its loader through the field named this$0, not through a
                // loader field.
                live(run(118, get(a[0], "this$0"))).setValue(a[1]);
                return null;
            case 135:
                // The single ad is wrapped by List.of, which throws NullPointerException for a
                // null ad instead of logging "no ad loaded".
                return loaded(get(a[0], "this$0"), List.of(a[1]), 119, 120);
            case 122: {
                MMFullScreenInterstitialAd ad = (MMFullScreenInterstitialAd) live(get(a[0], "mAd")).getValue();
                // The interaction listener is set before showAd so that the first show callbacks
                // reach it.
                ad.setInteractionListener((MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener) make("FullScreenInterInteractionListener", a[0]));
                ad.showAd((Activity) get(a[0], "mActivity"));
                return null;
            }
            case 190:
                // Clearing mAd on close makes the next 126 request a new ad instead of reshowing
                // the old one.
                live(run(119, get(a[0], "loader"))).setValue(null);
                return null;
            case 191:
                // a[2] and a[3] are the boxed error code and the message from onAdRenderFail.
                Log.e(TAG, "full-screen interstitial render failed: " + a[2] + " " + a[3]);
                return null;
            case 189:
                Log.i(TAG, "full-screen interstitial clicked");
                return null;
            case 192:
                Log.i(TAG, "full-screen interstitial shown");
                return null;
            case 193:
                Log.i(TAG, "full-screen interstitial video complete");
                return null;
            case 194:
                Log.i(TAG, "full-screen interstitial video skipped");
                return null;

            // InterstitialLoader and its listeners
            case 114: {
                set(a[0], "mActivity", a[1]);
                // No adConfig is stored for this loader; 116 builds a new config from mActivity on
                // each load.
                MMAdInterstitial interstitial = new MMAdInterstitial((Activity) a[1], Constants.INTER_POS_ID);
                interstitial.onCreate();
                set(a[0], "mInterstitialAd", interstitial);
                return null;
            }
            case 115:
                // A cached ad is shown through 111; otherwise a request is made.
                if (live(get(a[0], "mAd")).getValue() != null) {
                    return run(111, a[0]);
                }
                ((InterstitialLoader) a[0]).requestAd();
                return null;
            case 116:
                ((MMAdInterstitial) get(a[0], "mInterstitialAd")).load(config((Activity) get(a[0], "mActivity")),
                        (MMAdInterstitial.InsertAdListener) get(a[0], "mInsertAdListener"));
                return null;
            case 107:
            case 112:
                return get(a[0], "mAd");
            case 109:
            case 113:
                return get(a[0], "mAdError");
            case 108:
                return run(111, a[0]);
            case 129:
                // Unlike 135 and 159, this callback already delivers a list, which loaded checks
                // for null or empty.
                return loaded(get(a[0], "this$0"), a[1], 107, 108);
            case 128:
                live(run(109, get(a[0], "this$0"))).setValue(a[1]);
                return null;
            case 111:
                ((MMInterstitialAd) live(get(a[0], "mAd")).getValue()).show((MMInterstitialAd.AdInsertActionListener) make("InterstitialActionListener", a[0]));
                return null;
            case 110:
                // px to dp, rounded half up: 138 px at density 2.75 gives 50.18 + 0.5 = 50.68,
                // which truncates to 50.
                return (int) ((Float) a[1] / ((Context) a[0]).getResources().getDisplayMetrics().density + 0.5f);
            case 218:
                live(run(107, get(a[0], "loader"))).setValue(null);
                return null;
            case 217:
                Log.i(TAG, "interstitial clicked");
                return null;
            case 219:
                Log.e(TAG, "interstitial render failed: " + a[1] + " " + a[2]);
                return null;
            case 220:
                Log.i(TAG, "interstitial shown");
                return null;

            // RewardVideoLoader and its listeners; RewardVideoInteractionListener holds it as loader
            case 204: {
                set(a[0], "mActivity", a[1]);
                // a[1] is the activity; the video is created and onCreate'd, and then the shared
                // 199 stores its config.
                MMAdRewardVideo video = new MMAdRewardVideo((Activity) a[1], Constants.VIDEO_POS_ID);
                video.onCreate();
                set(a[0], "mAdRewardVideo", video);
                return run(199, a[0]);
            }
            case 205:
                // A cached video is shown; otherwise one is requested.
                if (live(get(a[0], "mAd")).getValue() != null) {
                    ((RewardVideoLoader) a[0]).showAd();
                } else {
                    ((RewardVideoLoader) a[0]).requestAd();
                }
                return null;
            case 206:
                ((MMAdRewardVideo) get(a[0], "mAdRewardVideo")).load((MMAdConfig) get(a[0], "adConfig"),
                        (MMAdRewardVideo.RewardVideoAdListener) get(a[0], "mRewardVideoAdListener"));
                return null;
            case 159:
                // Wraps the single ad like 135; on success 207 shows it at once.
                return loaded(get(a[0], "this$0"), List.of(a[1]), 196, 207);
            case 158:
                // The error is stored and the fail target is notified in the same step.
                live(run(197, get(a[0], "this$0"))).setValue(a[1]);
                RewardVideoLoader.sendMessage(RewardVideoLoader.rewardFailId, RewardVideoLoader.rewardFailFunction, RewardVideoLoader.rewardFailObject);
                return null;
            case 207: {
                MMRewardVideoAd ad = (MMRewardVideoAd) live(get(a[0], "mAd")).getValue();
                // The listener is attached before showAd, so the show, complete and close
                // callbacks all reach it.
                ad.setInteractionListener((MMRewardVideoAd.RewardVideoAdInteractionListener) make("RewardVideoInteractionListener", a[0]));
                ad.showAd((Activity) get(a[0], "mActivity"));
                return null;
            }
            case 196:
            case 202:
                return get(a[0], "mAd");
            case 197:
            case 203:
                return get(a[0], "mAdError");
            case 198:
                return get(a[0], "videoSerialNum");
            case 200:
                // Argument order is reversed against UnitySendMessage: a[2] is the game object,
                // a[1] the method and a[0] the message.
                UnityPlayer.UnitySendMessage((String) a[2], (String) a[1], (String) a[0]);
                return null;
            case 201:
                // Sets the three static message targets; they must be set before any reward, close
                // or fail callback sends to them.
                RewardVideoLoader.rewardObject = (String) a[0];
                RewardVideoLoader.rewardCloseObject = (String) a[1];
                RewardVideoLoader.rewardFailObject = (String) a[2];
                return null;
            case 214:
                set(RewardVideoLoader.class, "isComplete", false);
                Log.i(TAG, "reward video shown " + run(198, get(a[0], "loader")));
                return null;
            case 213:
                set(RewardVideoLoader.class, "isComplete", true);
                RewardVideoLoader.sendMessage(RewardVideoLoader.rewardId, RewardVideoLoader.rewardFunction, RewardVideoLoader.rewardObject);
                return null;
            case 211:
                // Example: shown, then complete, then closed sends only the reward message; shown
                // and then closed early sends only the close message. The flag is then reset and
                // mAd cleared.
                if (!(Boolean) get(RewardVideoLoader.class, "isComplete")) {
                    RewardVideoLoader.sendMessage(RewardVideoLoader.rewardCloseId, RewardVideoLoader.rewardCloseFunction, RewardVideoLoader.rewardCloseObject);
                }
                set(RewardVideoLoader.class, "isComplete", false);
                live(run(196, get(a[0], "loader"))).setValue(null);
                return null;
            case 212:
                // The third argument is stored as the error, and the fail target is notified.
                live(run(197, get(a[0], "loader"))).setValue(a[2]);
                RewardVideoLoader.sendMessage(RewardVideoLoader.rewardFailId, RewardVideoLoader.rewardFailFunction, RewardVideoLoader.rewardFailObject);
                return null;
            case 210:
                Log.i(TAG, "reward video clicked " + run(198, get(a[0], "loader")));
                return null;
            case 215:
                Log.i(TAG, "reward video complete " + run(198, get(a[0], "loader")));
                return null;
            case 216:
                Log.i(TAG, "reward video skipped " + run(198, get(a[0], "loader")));
                return null;

            // SplashActivity and its listeners, which hold it as activity
            case 155: {
                SplashActivity splash = (SplashActivity) a[0];
                // super.onCreate runs first through superCall, and ResFix gets the activity before
                // the layout and ids are resolved by name.
                superCall(splash, "onCreate", a[1]);
                ResFix.setContext(splash);
                splash.setContentView(ResFix.getResourceLayout("activity_splash"));
                set(splash, "container", splash.findViewById(ResFix.getResourceId("splash_container")));
                set(splash, "slogan_view_group", splash.findViewById(ResFix.getResourceId("slogan_view_group")));
                TextView name = splash.findViewById(ResFix.getResourceId("app_name_text"));
                name.setText(Constants.APP_NAME);
                set(splash, "app_name_text", name);
                MMAdSplash ad = new MMAdSplash(splash, Constants.SPLASH_POS_ID);
                ad.onCreate();
                set(splash, "mAdSplash", ad);
                // The identifier SDK reports the OAID later through 142; the permission check and
                // ad load in 151 do not wait for it.
                MdidSdkHelper.InitSdk(splash, (IIdentifierListener) make("SplashIdentifierListener", splash));
                return run(151, splash);
            }
            case 157:
                superCall((SplashActivity) a[0], "onStart");
                return null;
            case 151: {
                List<String> missing = new ArrayList<>();
                // PERMISSIONS must be a static String[] field; only permissions not yet granted
                // are requested.
                for (String permission : (String[]) get(SplashActivity.class, "PERMISSIONS")) {
                    if (!(Boolean) run(153, a[0], permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    // With every permission already granted, the splash ad loads at once;
                    // otherwise loading waits for the result in 156.
                    return run(152, a[0]);
                }
                ((Activity) a[0]).requestPermissions(missing.toArray(new String[0]), (Integer) get(SplashActivity.class, "REQ_PERMISSION_CODE"));
                return null;
            }
            case 153:
                return ((Activity) a[0]).checkSelfPermission((String) a[1]) == PackageManager.PERMISSION_GRANTED;
            case 156:
                // Only the request code is compared; on a match the ad loads whatever the grant
                // results were, and any other code returns null.
                return a[1].equals(get(SplashActivity.class, "REQ_PERMISSION_CODE")) ? run(152, a[0]) : null;
            case 152: {
                MMAdConfig config = config((Activity) a[0]);
                // The splash ad renders into the container found in 155, and SplashAdListener
                // forwards its events to 143 through 147.
                config.setSplashContainer((FrameLayout) get(a[0], "container"));
                ((MMAdSplash) get(a[0], "mAdSplash")).load(config, (MMAdSplash.SplashAdInteractionListener) make("SplashAdListener", a[0]));
                return null;
            }
            case 144:
            // Both events go on to the main activity.
            case 146:
                return run(149, get(a[0], "activity"));
            case 147:
                Log.e(TAG, "splash ad error: " + a[1]);
                // A splash error is logged and then leads on to the main activity as well, so a
                // failed ad does not block startup.
                return run(149, get(a[0], "activity"));
            case 143:
                Log.i(TAG, "splash ad clicked");
                return null;
            case 145:
                Log.i(TAG, "splash ad shown");
                return null;
            case 149:
                return run(154, a[0]);
            case 154: {
                Activity splash = (Activity) a[0];
                // The report is logged before leaving, and finish removes the splash screen so
                // that Back does not return to it.
                run(148, splash);
                splash.startActivity(new Intent().setClassName(splash, Constants.MAIN_ACTIVITY));
                splash.finish();
                return null;
            }
            case 142:
                // a[1] is the support flag; when false, an empty string is stored and the supplier
                // in a[2] is never touched, so it may be null.
                return run(150, get(a[0], "activity"), (Boolean) a[1] ? ((IdSupplier) a[2]).getOAID() : "");
            case 150:
                set(a[0], "OAID", a[1]);
                return a[1];
            case 148: {
                // The OAID is read at report time; if 142 has not run yet, the text null appears
                // in its place.
                String report = "appId=" + Constants.APP_ID + "&oaid=" + get(a[0], "OAID");
                // The signature is the hex MAC of the report string, keyed with APP_KEY, and is
                // appended as sign.
                Log.i(TAG, "splash report: " + report + "&sign=" + HmacSHA1Encryption.HmacSHA1Encrypt(report, Constants.APP_KEY));
                return null;
            }

            // ResFix
            case 253:
                set(ResFix.class, "context", a[0]);
                return null;
            // The caller supplies the type, so this case resolves any resource kind by name,
            // returning 0 when the name is not found.
            case 246:
                return identifier(get(ResFix.class, "context"), a[0], (String) a[1], null);
            case 236:
                // Returns 0 when the name is not found, rather than throwing.
                return pixelSize(get(ResFix.class, "context"), a[0], (String) a[1], null);

            // HmacSHA1Encryption
            case 337:
                // The message is encoded with the same ENCODING field that 339 uses for the key.
                return run(339, ((String) a[0]).getBytes((String) get(HmacSHA1Encryption.class, "ENCODING")), a[1]);
            case 339: {
                String macName = (String) get(HmacSHA1Encryption.class, "MAC_NAME");
                // The algorithm name from MAC_NAME is used both for the Mac and for the key spec,
                // so the two always agree.
                Mac mac = Mac.getInstance(macName);
                mac.init(new SecretKeySpec(((String) a[1]).getBytes((String) get(HmacSHA1Encryption.class, "ENCODING")), macName));
                return run(338, mac.doFinal((byte[]) a[0])).toString();
            }
            case 338: {
                StringBuilder hex = new StringBuilder();
                for (byte b : (byte[]) a[0]) {
                    // Two lowercase hex digits per byte, high nibble first; masking undoes sign
                    // extension: byte -91 gives (-91 >> 4) & 0xf = 10, which is a, and -91 & 0xf =
                    // 5, so the result is a5.
                    hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
                }
                return hex;
            }

            default:
                // getResourceX(name) of MioMediaManager (164-179) and ResFix (237-252), by type.
                if (index >= 164 && index <= 179) {
                    // 173 is an explicit case, so 164 to 172 map to TYPES 0 to 8 and 174 to 179
                    // map to 9 to 14: 176 - 165 = 11, which is string.
                    return identifier(get(MioMediaManager.class, "context"), a[0], TYPES[index - (index > 173 ? 165 : 164)], null);
                }
                if (index >= 237 && index <= 252) {
                    // In the same way, 246 is explicit: 237 to 245 map to 0 to 8, and 247 - 238 =
                    // 9 gives integer.
                    return identifier(get(ResFix.class, "context"), a[0], TYPES[index - (index > 246 ? 238 : 237)], null);
                }
                // This unchecked exception leaves call1 unchanged.
                throw new IllegalArgumentException("no method under index " + index);
        }
    }

    /** A loaded list: its first ad goes into the loader by one accessor, then shows by another. */
    private static Object loaded(Object loader, Object ads, int adAccessor, int showAccessor) throws ReflectiveOperationException {
        List<?> list = (List<?>) ads;
        // Nothing is stored on null or empty, and the log names the loader's class.
        if (list == null || list.isEmpty()) {
            Log.e(TAG, loader.getClass().getSimpleName() + ": no ad loaded");
            return null;
        }
        // LiveData.setValue must run on the main thread, so these load callbacks must arrive
        // there; the ad is stored before the show accessor reads it.
        live(run(adAccessor, loader)).setValue(list.get(0));
        return run(showAccessor, loader);
    }

    private static MMAdConfig config(Activity activity) {
        // Carries only the activity; banner and splash add their containers afterwards.
        MMAdConfig config = new MMAdConfig();
        config.setActivity(activity);
        return config;
    }

    @SuppressWarnings("unchecked")
    private static MutableLiveData<Object> live(Object holder) {
        // A holder of another type fails with ClassCastException here; a null holder passes and
        // fails later at getValue or setValue.
        return (MutableLiveData<Object>) holder;
    }

    /** The framework's implementation of an Activity method that SplashActivity overrides. */
    private static void superCall(SplashActivity activity, String name, Object... args) throws Throwable {
        // Only two shapes are supported: no arguments for onStart and a single Bundle for
        // onCreate.
        MethodType type = args.length == 0 ? MethodType.methodType(void.class) : MethodType.methodType(void.class, Bundle.class);
        // findSpecial runs Activity's own implementation, not SplashActivity's override, which
        // forwards back here and would otherwise recurse.
        MethodHandles.privateLookupIn(SplashActivity.class, MethodHandles.lookup())
                .findSpecial(Activity.class, name, type, SplashActivity.class).bindTo(activity).invokeWithArguments(args);
    }

    /** The id of a resource by name and type, in pkg or else the context's package; 0 if none. */
    private static int identifier(Object context, Object name, String type, String pkg) {
        Context c = (Context) context;
        // getIdentifier returns 0 when nothing matches; a null pkg means the context's own
        // package.
        return c.getResources().getIdentifier((String) name, type, pkg == null ? c.getPackageName() : pkg);
    }

    private static int pixelSize(Object context, Object name, String type, String pkg) {
        int id = identifier(context, name, type, pkg);
        // Id 0 short-circuits to 0, so getDimensionPixelSize is only asked for ids that exist.
        return id == 0 ? 0 : ((Context) context).getResources().getDimensionPixelSize(id);
    }

    /** A field of the object, or a static field where a Class is given, walking up superclasses. */
    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // The search starts at the given class or at the object's class and climbs, so a field in
        // a subclass hides one of the same name in a superclass.
        for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Needed because the fields are private or package-private in another package.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Only thrown when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    private static Object get(Object owner, String name) throws ReflectiveOperationException {
        // A Class owner means a static field, read with a null receiver; primitive fields come
        // back boxed.
        return field(owner, name).get(owner instanceof Class ? null : owner);
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        // Primitive fields are unboxed on set, so null or a wrongly boxed type throws
        // IllegalArgumentException.
        field(owner, name).set(owner instanceof Class ? null : owner, value);
    }

    /** A new instance of a package-private class of org.garlebex.mio.media, by its one constructor. */
    private static Object make(String name, Object... args) throws ReflectiveOperationException {
        // The first declared constructor is used, so each class built here must declare exactly
        // one, and args must match it: make("BannerPreLoadTask", loader) passes the loader, while
        // MediationInitListener takes none.
        Constructor<?> constructor = Class.forName(PACKAGE + name).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }
}
