/*
 * Holds the state for one banner ad slot: its config, the SDK banner objects, the host activity,
 * the container and the layout params. Every method body forwards to Vmp.call1 with a fixed index
 * and an Object array. Instance methods pass this as the first element. The package-level static
 * helpers either take the loader explicitly or, for the timestamp setters and isFastAdShow, take
 * no loader at all. They let the listener and task classes reach private state and behaviour.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import org.garlebex.vmp.Vmp;

public class BannerLoader {
    /**
     * Thirty seconds in milliseconds: 30 * 1000 = 30000.
     */
    private static final long CLICK_INTERVAL = 30 * 1000;

    public static int bannerWidth = 360;
    public static int bannerHeight = 64;

    /**
     * These are static, so the last close and load times are kept once for the whole process, not
     * per loader; their setters take only the time.
     */
    private static long mLastCloseTime = 0L;
    private static long mLastLoadTime = 0L;

    public static boolean IS_BANNER_SHOW = false;
    private MMAdConfig adConfig;
    private MMAdBanner mBanner;
    private MMBannerAd mBannerAd;
    private Activity mActivity;
    private FrameLayout.LayoutParams layoutParams;
    private FrameLayout mContainer;

    private boolean lastIsTop = true;
    private int refreshInterval = 400;

    private void SetBannerLayout() {
        Vmp.call1(91, new Object[]{this});
    }

    static FrameLayout containerOf(BannerLoader loader) {
        return (FrameLayout) Vmp.call1(92, new Object[]{loader});
    }

    /**
     * The result is unboxed from Long, so a null return from Vmp.call1 would throw
     * NullPointerException; setLastLoadTime and isFastAdShow unbox the same way.
     */
    static long setLastCloseTime(long time) {
        return (Long) Vmp.call1(93, new Object[]{time});
    }

    static MMBannerAd setBannerAd(BannerLoader loader, MMBannerAd ad) {
        return (MMBannerAd) Vmp.call1(94, new Object[]{loader, ad});
    }

    static void showAd(BannerLoader loader) {
        Vmp.call1(95, new Object[]{loader});
    }

    static long setLastLoadTime(long time) {
        return (Long) Vmp.call1(96, new Object[]{time});
    }

    private void destroyAd() {
        Vmp.call1(97, new Object[]{this});
    }

    private void initAdConfig() {
        Vmp.call1(98, new Object[]{this});
    }

    protected static boolean isFastAdShow() {
        return (Boolean) Vmp.call1(99, new Object[0]);
    }

    private void preLoadAd() {
        Vmp.call1(100, new Object[]{this});
    }

    private void showAd() {
        Vmp.call1(101, new Object[]{this});
    }


    public void hide() {
        Vmp.call1(102, new Object[]{this});
    }

    public void init(Activity activity) {
        Vmp.call1(103, new Object[]{this, activity});
    }

    public void initBanner() {
        Vmp.call1(104, new Object[]{this});
    }

    public void load() {
        Vmp.call1(105, new Object[]{this});
    }

    public void load(boolean refresh) {
        Vmp.call1(106, new Object[]{this, refresh});
    }
}
