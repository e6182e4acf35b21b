/*
 * Checks the banner and native template ads that MioMediaManager puts in the game's frame. Each
 * test starts the game with TestGame.start and then calls the static load, hide and dismiss
 * methods. BannerLoader keeps banner state in static fields (last load time, last close time,
 * IS_BANNER_SHOW), and these persist between tests, so every test begins from a reset. The frame's
 * child 0 holds the banner container and its child 1 holds the native container.
 */
package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.sdk.StandInLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerAndNativeTest {
    @Before
    public void noBannerLately() {
        // No banner was loaded or closed lately, whatever an earlier test in this JVM did.
        BannerLoader.setLastLoadTime(0L);
        BannerLoader.setLastCloseTime(0L);
    }

    /**
     * Returns the current banner view, or null when the banner container is empty; the tests
     * compare its identity to tell a reload from a kept banner.
     */
    private static View bannerView() {
        FrameLayout container = BannerLoader.containerOf(MioMediaManager.bannerLoader);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void bannerShowsAtTheTopCentreIsThrottledReloadsAndHides() {
        FrameLayout frame = TestGame.start();
        MioMediaManager.loadBanner();
        FrameLayout container = (FrameLayout) frame.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The banner size is given in dp and converted with dip2px, while the native size in a
        // later test is compared with the layout params directly.
        assertEquals(MioMediaManager.dip2px(frame.getContext(), BannerLoader.bannerWidth), params.width);
        assertEquals(MioMediaManager.dip2px(frame.getContext(), BannerLoader.bannerHeight), params.height);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        View first = bannerView();
        assertNotNull(first);
        assertTrue(BannerLoader.IS_BANNER_SHOW);

        // A second load right after the first falls inside the throttle and keeps the same view;
        // loadBanner(true) forces a new view that replaces the old one instead of joining it.
        MioMediaManager.loadBanner();
        assertSame(first, bannerView());
        MioMediaManager.loadBanner(true);
        assertNotSame(first, bannerView());
        assertEquals(1, container.getChildCount());

        MioMediaManager.hideBanner();
        assertNull(bannerView());
        assertFalse(BannerLoader.IS_BANNER_SHOW);
    }

    @Test
    public void dismissedBannerStaysAwayAndALoopingBannerReloads() {
        TestGame.start();
        MioMediaManager.loadBanner();
        // Clearing the last load time takes the load throttle out of play, so the empty result of
        // the next loadBanner comes from the recent dismissal alone.
        BannerLoader.setLastLoadTime(0L);
        new BannerActionListener(MioMediaManager.bannerLoader).onAdDismissed();
        assertNull(bannerView());
        assertFalse(BannerLoader.IS_BANNER_SHOW);
        MioMediaManager.loadBanner();
        assertNull(bannerView());

        Constants.IS_BANNER_LOOP = true;
        try {
            // The forced load gets past the close throttle. Idling the main looper for 400 s runs
            // any delayed reloads, and looping must leave a different, non-null banner view.
            MioMediaManager.loadBanner(true);
            View shown = bannerView();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400));
            assertNotSame(shown, bannerView());
            assertNotNull(bannerView());
        } finally {
            // Restored in finally because the flag is static and would make banners loop in later
            // tests.
            Constants.IS_BANNER_LOOP = false;
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void templateShowsCentredWithPaddingAndIsClearedOnDismissal() {
        FrameLayout frame = TestGame.start();
        MioMediaManager.loadNative();
        FrameLayout container = (FrameLayout) frame.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // At xhdpi the density is 2, so the 100 px of padding expected on each side equal 50 dp.
        assertEquals(NativeLoader.nativeWidth, params.width);
        assertEquals(NativeLoader.nativeHeight, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(100, container.getPaddingLeft());
        assertEquals(100, container.getPaddingRight());
        assertEquals(1, container.getChildCount());
        assertNotNull(MioMediaManager.nativeLoader.getAd().getValue());

        // Dismissal clears the loader's ad value, which the assert above showed was set.
        new NativeInteractionListener(MioMediaManager.nativeLoader).onAdDismissed();
        assertNull(MioMediaManager.nativeLoader.getAd().getValue());
    }

    @Test
    public void loadErrorsLeaveTheContainersEmpty() {
        // The loaders are made inside start while the position ids are empty, so the loads below
        // still fail after the ids are restored.
        TestGame.withoutPositionIds(TestGame::start);
        MioMediaManager.loadBanner();
        MioMediaManager.loadNative();
        assertNull(bannerView());
        assertFalse(BannerLoader.IS_BANNER_SHOW);
        assertTrue(TestGame.logged(MioMediaManager.TAG, "banner load error"));
        // The native container stays empty on a load error instead of showing a template.
        assertEquals(0, ((FrameLayout) MioMediaManager.mContainer.getChildAt(1)).getChildCount());
        assertEquals(StandInLoader.ERROR_NO_POSITION, MioMediaManager.nativeLoader.getAdError().getValue().errorCode);
    }
}
