/*
 * Static entry point for the app's ad layer. It owns one shared instance each of the banner,
 * full-screen interstitial, reward video and native loaders, plus the host Activity, container and
 * Context. The application and activity creation hooks, the load and show helpers, and the
 * resource lookup helpers all forward to Vmp.call1 with a fixed index and their arguments. Every
 * field is static, so all callers in the process share the same loaders and container.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import org.garlebex.vmp.Vmp;

public class MioMediaManager {
    public static final String TAG = "MIO_MEDIA_MIMO";
    private static Context context;
    public static Activity mActivity;
    public static FrameLayout mContainer;
    /**
     * These loaders are created during class initialisation, so they exist before
     * onApplicationCreate or onActivityCreate runs; no init call on them is made here.
     */
    public static BannerLoader bannerLoader = new BannerLoader();
    public static FullScreenInterLoader interstitialLoader = new FullScreenInterLoader();
    public static RewardVideoLoader rewardVideoLoader = new RewardVideoLoader();
    public static NativeLoader nativeLoader = new NativeLoader();

    /**
     * These are separate from BannerLoader.bannerWidth and bannerHeight, and the heights differ
     * (54 here, 64 there), so changing one does not change the other.
     */
    public static int bannerWidth = 360;
    public static int bannerHeight = 54;
    private static FrameLayout bannerContainer;

    public static void onApplicationCreate(Application ctx) {
        Vmp.call1(187, new Object[]{ctx});
    }

    public static void onActivityCreate(Activity activity, FrameLayout fl) {
        Vmp.call1(186, new Object[]{activity, fl});
    }

    public static void loadBanner() {
        Vmp.call1(181, new Object[0]);
    }

    public static void loadBanner(boolean refresh) {
        Vmp.call1(182, new Object[]{refresh});
    }

    public static void showInter() {
        Vmp.call1(188, new Object[0]);
    }

    public static void hideBanner() {
        Vmp.call1(180, new Object[0]);
    }

    public static void loadVideo() {
        Vmp.call1(185, new Object[0]);
    }

    public static void loadNative() {
        Vmp.call1(184, new Object[0]);
    }

    public static void loadInter() {
        Vmp.call1(183, new Object[0]);
    }

    public static int getDimensionPixelSize(String dimen_name, String pkg) {
        return (Integer) Vmp.call1(163, new Object[]{dimen_name, pkg});
    }

    /**
     * This overload looks up by a name and an explicit package; the one-argument overload below
     * passes no package at all.
     */
    public static int getResourceId(String id_name, String pkg) {
        return (Integer) Vmp.call1(173, new Object[]{id_name, pkg});
    }

    public static int getResourceId(String id_name) {
        return (Integer) Vmp.call1(172, new Object[]{id_name});
    }

    /**
     * Each getResource* helper unboxes the Integer it gets back, so a null from Vmp.call1 throws
     * NullPointerException instead of returning 0.
     */
    public static int getResourceLayout(String id_name) {
        return (Integer) Vmp.call1(175, new Object[]{id_name});
    }

    public static int getResourceString(String id_name) {
        return (Integer) Vmp.call1(177, new Object[]{id_name});
    }

    public static int getResourceDrawable(String id_name) {
        return (Integer) Vmp.call1(171, new Object[]{id_name});
    }

    public static int getResourceAnim(String id_name) {
        return (Integer) Vmp.call1(164, new Object[]{id_name});
    }
    public static int getResourceAnimator(String id_name) {
        return (Integer) Vmp.call1(165, new Object[]{id_name});
    }
    public static int getResourceArray(String id_name) {
        return (Integer) Vmp.call1(166, new Object[]{id_name});
    }
    public static int getResourceAttr(String id_name) {
        return (Integer) Vmp.call1(167, new Object[]{id_name});
    }
    public static int getResourceBool(String id_name) {
        return (Integer) Vmp.call1(168, new Object[]{id_name});
    }
    public static int getResourceColor(String id_name) {
        return (Integer) Vmp.call1(169, new Object[]{id_name});
    }
    public static int getResourceDimen(String id_name) {
        return (Integer) Vmp.call1(170, new Object[]{id_name});
    }
    public static int getResourceInteger(String id_name) {
        return (Integer) Vmp.call1(174, new Object[]{id_name});
    }

    public static int getResourceMenu(String id_name) {
        return (Integer) Vmp.call1(176, new Object[]{id_name});
    }

    public static int getResourceStyle(String id_name) {
        return (Integer) Vmp.call1(178, new Object[]{id_name});
    }

    public static int getResourceXML(String id_name) {
        return (Integer) Vmp.call1(179, new Object[]{id_name});
    }

    /**
     * Static counterpart of NativeLoader.dip2px that takes the Context explicitly; dp is autoboxed
     * to Float before forwarding.
     */
    public static int dip2px(Context context, float dp) {
        return (Integer) Vmp.call1(162, new Object[]{context, dp});
    }
}
