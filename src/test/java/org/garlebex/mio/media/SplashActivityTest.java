/*
 * Tests SplashActivity: the app name it shows, its splash ad, its runtime permission request and
 * its hand-off to the game's main activity. The before step sets ANDROID_ID, which the OAID helper
 * returns as the device's OAID, and runs the app's setup, so each test starts with the ad SDK
 * initialised. Each test builds the activity through its full lifecycle and moves time forward
 * with the main looper.
 */
package org.garlebex.mio.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.garlebex.util.HmacSHA1Encryption;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() {
        // The OAID helper answers with this ANDROID_ID, so the splash report carries oaid=a1b2c3.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MioMediaManager.onApplicationCreate(app);
    }

    private static ViewGroup adContainer(SplashActivity splash) {
        return splash.findViewById(MioMediaManager.getResourceId("splash_container"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call shows whether another
     * start followed.
     */
    private static void assertStartedTheGame(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Constants.MAIN_ACTIVITY, intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withThePermissionsTheSplashAdShowsThenTheGameStartsAndTheSignedReportIsLogged() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView name = splash.findViewById(MioMediaManager.getResourceId("app_name_text"));
        assertEquals(Constants.APP_NAME, name.getText().toString());
        // With the permissions already granted, the ad is fetched during setup and the splash
        // waits instead of finishing.
        assertEquals(1, adContainer(splash).getChildCount());
        assertFalse(splash.isFinishing());

        // The game is started only once the main looper has run 3 s of delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStartedTheGame(splash);
        // The report is appId and oaid as a query string, and its sign is the HMAC-SHA1 of that
        // string keyed with APP_KEY.
        String report = "appId=" + Constants.APP_ID + "&oaid=a1b2c3";
        assertTrue(TestGame.logged(MioMediaManager.TAG,
                "splash report: " + report + "&sign=" + HmacSHA1Encryption.HmacSHA1Encrypt(report, Constants.APP_KEY)));
    }

    @Test
    public void missingPermissionsAreRequestedAndADenialStillFetchesTheAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // No ad is fetched while the permission request is open.
        assertEquals(0, adContainer(splash).getChildCount());

        // Even with both permissions denied, the ad is fetched once the result arrives.
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(1, adContainer(splash).getChildCount());
    }

    @Test
    public void withoutTheAdSdkTheErrorPathStillStartsTheGame() {
        TestGame.initWithoutAppId();
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With init failed, setup alone starts the game without the delay, and the null second
        // intent shows the game was started once.
        assertStartedTheGame(splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
