/*
 * Tests the full-screen ads: interstitials shown through MioMediaManager or through a loader of
 * their own, and reward videos whose outcome goes to the game engine. Each check watches a
 * loader's ad and error LiveData and the log. An ad value followed by null means one ad was shown
 * and then cleared. Engine messages appear under tag Unity as object.method(id). Error paths
 * rebuild the loaders through TestGame.withoutPositionIds, so their loads report
 * ERROR_NO_POSITION.
 */
package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.StandInLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    /** Each value that the holder takes from now on. */
    private static <T> List<T> values(LiveData<T> holder) {
        // LiveData hands a new observer the current value as soon as it registers, so the list is
        // cleared afterwards to keep only later values. The observer is never removed.
        List<T> values = new ArrayList<>();
        holder.observeForever(values::add);
        values.clear();
        return values;
    }

    @Test
    public void showInterShowsTheLoadedAdUntilItClosesAndLoadInterRequestsAnother() {
        TestGame.start();
        List<?> ads = values(MioMediaManager.interstitialLoader.getAd());
        MioMediaManager.showInter();
        // One show publishes the ad and then null when it closes, which is two values. loadInter
        // adds another pair, four in all, with a new ad object.
        assertEquals(2, ads.size());
        assertNotNull(ads.get(0));
        assertNull(ads.get(1));
        assertTrue(TestGame.logged(MioMediaManager.TAG, "full-screen interstitial shown"));

        MioMediaManager.loadInter();
        assertEquals(4, ads.size());
        assertNotSame(ads.get(0), ads.get(2));

        TestGame.withoutPositionIds(TestGame::start);
        MioMediaManager.showInter();
        assertEquals(StandInLoader.ERROR_NO_POSITION, MioMediaManager.interstitialLoader.getAdError().getValue().errorCode);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void interstitialLoaderShowsItsAdAndReportsErrorsOnItsOwn() {
        TestGame.start();
        // A loader built apart from MioMediaManager's shows that load by itself displays the ad
        // and that errors stay on this loader.
        InterstitialLoader loader = new InterstitialLoader();
        loader.init(MioMediaManager.mActivity);
        List<?> ads = values(loader.getAd());
        loader.load();
        assertEquals(2, ads.size());
        assertNotNull(ads.get(0));
        assertNull(ads.get(1));
        assertTrue(TestGame.logged(MioMediaManager.TAG, "interstitial shown"));
        // At xxhdpi the density is 3, so 101 px / 3 = 33.67 dp, which rounds to 34.
        assertEquals(34, InterstitialLoader.px2dip(MioMediaManager.mActivity, 101f));

        TestGame.withoutPositionIds(() -> loader.init(MioMediaManager.mActivity));
        loader.requestAd();
        assertEquals(StandInLoader.ERROR_NO_POSITION, loader.getAdError().getValue().errorCode);
    }

    @Test
    public void eachVideoSendsTheGameExactlyOneOfRewardCloseAndFail() {
        // The callback targets are static and are set before start, so they are in place when
        // loadVideo sends its message.
        RewardVideoLoader.setCallback("RewardObject", "CloseObject", "FailObject");
        RewardVideoLoader.rewardId = "r1";
        RewardVideoLoader.rewardFunction = "OnReward";
        RewardVideoLoader.rewardCloseId = "c1";
        RewardVideoLoader.rewardCloseFunction = "OnClose";
        RewardVideoLoader.rewardFailId = "f1";
        RewardVideoLoader.rewardFailFunction = "OnFail";
        TestGame.start();
        RewardVideoLoader loader = MioMediaManager.rewardVideoLoader;

        MioMediaManager.loadVideo();
        // The list holds only the reward message, so a video that ends with a reward sends neither
        // a close nor a fail.
        assertEquals(List.of("RewardObject.OnReward(r1)"), TestGame.logs("Unity"));
        assertNull(loader.getAd().getValue());

        RewardVideoInteractionListener skipped = new RewardVideoInteractionListener(loader);
        // The log is cleared before each listener is driven, so the Unity messages checked are
        // only the ones that listener sent.
        ShadowLog.clear();
        skipped.onAdShown(null);
        skipped.onAdVideoSkipped(null);
        skipped.onAdClosed(null);
        assertEquals(List.of("CloseObject.OnClose(c1)"), TestGame.logs("Unity"));

        RewardVideoInteractionListener failed = new RewardVideoInteractionListener(loader);
        MMAdError error = new MMAdError(3, "playback failed");
        ShadowLog.clear();
        failed.onAdShown(null);
        // An error after the video has started sends only the fail message, and the loader holds
        // that same error object.
        failed.onAdError(null, error);
        assertEquals(List.of("FailObject.OnFail(f1)"), TestGame.logs("Unity"));
        assertSame(error, loader.getAdError().getValue());

        TestGame.withoutPositionIds(TestGame::start);
        ShadowLog.clear();
        MioMediaManager.loadVideo();
        // A video that cannot load still reaches the game, with the same fail message as a
        // playback error.
        assertEquals(List.of("FailObject.OnFail(f1)"), TestGame.logs("Unity"));
        assertEquals(StandInLoader.ERROR_NO_POSITION, loader.getAdError().getValue().errorCode);
    }
}
