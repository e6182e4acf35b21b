/*
 * Tests MioMediaManager's setup and helpers: ad SDK init through onApplicationCreate, resource
 * lookup by name (both through the manager and through ResFix), dp to pixel scaling, and
 * HmacSHA1Encryption against fixed known answers. Results are checked through the Robolectric log
 * and the application's Resources.
 */
package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import org.garlebex.resfix.ResFix;
import org.garlebex.util.HmacSHA1Encryption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MioMediaManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onApplicationCreateInitialisesTheAdSdkAndReportsAFailureOnAnEmptyAppId() {
        MioMediaManager.onApplicationCreate(app);
        assertTrue(TestGame.logged(MioMediaManager.TAG, "ad SDK initialised"));

        // With an empty APP_ID, init reports failure code -1 in the log and the test goes on
        // without an exception.
        TestGame.initWithoutAppId();
        assertTrue(TestGame.logged(MioMediaManager.TAG, "ad SDK init failed: -1"));
    }

    @Test
    public void resourcesAreLookedUpByNameThroughTheManagerAndResFix() {
        MioMediaManager.onApplicationCreate(app);
        int layout = MioMediaManager.getResourceLayout("activity_splash");
        int id = MioMediaManager.getResourceId("app_name_text");
        // Each id is checked against its entry name, so a lookup that found a resource of another
        // name would fail here.
        assertEquals("activity_splash", app.getResources().getResourceEntryName(layout));
        assertEquals("app_name_text", app.getResources().getResourceEntryName(id));
        assertEquals(id, MioMediaManager.getResourceId("app_name_text", app.getPackageName()));
        assertEquals(layout, ResFix.getResourceLayout("activity_splash"));
        assertEquals(id, ResFix.getResourceId("app_name_text"));
        assertEquals(id, ResFix.getResourceId("app_name_text", "id"));

        // A name with no resource gives 0 rather than an exception, for strings, drawables and
        // dimensions alike.
        assertEquals(0, MioMediaManager.getResourceString("no_such_name"));
        assertEquals(0, ResFix.getResourceDrawable("no_such_name"));
        assertEquals(0, MioMediaManager.getDimensionPixelSize("no_such_name", "android"));
        // A dimension from the android package is read at its pixel size and matches what
        // Resources gives for the framework id.
        assertNotEquals(0, MioMediaManager.getDimensionPixelSize("app_icon_size", "android"));
        assertEquals(app.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size),
                MioMediaManager.getDimensionPixelSize("app_icon_size", "android"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dip2pxScalesByDensityAndRounds() {
        // At xxhdpi the density is 3. So 10.5 dp is 31.5 px, which rounds up to 32, and 10.1 dp is
        // 30.3 px, which rounds down to 30: dip2px rounds to the nearest value rather than
        // truncating.
        assertEquals(32, MioMediaManager.dip2px(app, 10.5f));
        assertEquals(30, MioMediaManager.dip2px(app, 10.1f));
    }

    @Test
    public void hmacSha1MatchesRfc2202() throws Exception {
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79",
                HmacSHA1Encryption.HmacSHA1Encrypt("what do ya want for nothing?", "Jefe"));
        // The second case uses the byte[] overload: 50 bytes of 0xcd as data and a key made of the
        // 25 characters with codes 1 to 25.
        byte[] data = new byte[50];
        Arrays.fill(data, (byte) 0xcd);
        StringBuilder key = new StringBuilder();
        for (char c = 1; c <= 25; c++) {
            key.append(c);
        }
        assertEquals("4c9007f4026250c6bc8414f9bf50c86c2d7235da", HmacSHA1Encryption.hmacSHA1Encrypt(data, key.toString()));
    }
}
