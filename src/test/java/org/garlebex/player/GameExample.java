/*
 * Runs the library end to end on a landscape 1280x720 dp screen and prints, after each step, the
 * views on screen and the log lines written by the library and the engine. The steps follow a
 * game's order: app setup, then the splash with its permissions granted, then the game's main
 * activity built from the intent the splash started. After that come a banner, a native template,
 * an interstitial and a reward video. It asserts nothing, so it fails only when a step throws.
 */
package org.garlebex.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.garlebex.mio.media.MioMediaManager;
import org.garlebex.mio.media.RewardVideoLoader;
import org.garlebex.mio.media.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * One run of the library as a game uses it, on Robolectric's Android: prints what each call put
 * on the screen and the log lines and engine messages that the library wrote. Not a test; run it
 * with `mvn -B test -Dtest=GameExample`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class GameExample {
    private static void print(String call, ViewGroup screen) {
        // Runs the main looper's pending work first, so that what the last call posted is on
        // screen before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + call);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            System.out.println("  view " + i + ": " + view.getWidth() + "x" + view.getHeight()
                    + " px at (" + view.getLeft() + ", " + view.getTop() + ")");
            // Goes one level into each child: a TextView prints its text, and any other view
            // prints its toString.
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                View content = ((ViewGroup) view).getChildAt(j);
                System.out.println("    shows \"" + (content instanceof TextView ? ((TextView) content).getText() : content) + "\"");
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the library's tag and Unity, the tag the engine stub writes its messages
            // under, and skips all other log lines.
            if (item.tag.equals(MioMediaManager.TAG) || item.tag.equals("Unity")) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        // Clearing the log makes each print show only what was written since the previous print.
        ShadowLog.clear();
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        MioMediaManager.onApplicationCreate(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The parent of the ad container is printed, so the splash's other views appear along with
        // the ad.
        ViewGroup splashScreen = (ViewGroup) splash.findViewById(MioMediaManager.getResourceId("splash_container")).getParent();
        print("onApplicationCreate, SplashActivity launched (splash screen)", splashScreen);
        // The 3 s wait lets the splash run its delayed hand-off and start the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print("3 s later (splash screen)", splashScreen);

        // The game activity is built from the intent the splash itself started, as it would be
        // when launched from the splash.
        PlayerMainActivity game = Robolectric.buildActivity(PlayerMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("splash finishing: " + splash.isFinishing() + "; started " + game.getClass().getName());
        print("game started (game frame)", MioMediaManager.mContainer);
        MioMediaManager.loadBanner();
        print("loadBanner", MioMediaManager.mContainer);
        MioMediaManager.loadNative();
        print("loadNative", MioMediaManager.mContainer);
        MioMediaManager.showInter();
        print("showInter", MioMediaManager.mContainer);
        // All three targets are one game object, told apart by function name and by the id passed
        // with each message.
        RewardVideoLoader.setCallback("GameManager", "GameManager", "GameManager");
        RewardVideoLoader.rewardId = "100-coins";
        RewardVideoLoader.rewardFunction = "OnVideoReward";
        RewardVideoLoader.rewardCloseId = "closed";
        RewardVideoLoader.rewardCloseFunction = "OnVideoClose";
        RewardVideoLoader.rewardFailId = "failed";
        RewardVideoLoader.rewardFailFunction = "OnVideoFail";
        MioMediaManager.loadVideo();
        print("setCallback, loadVideo", MioMediaManager.mContainer);
    }
}
