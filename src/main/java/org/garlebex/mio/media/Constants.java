/*
 * Holds the app credentials, the ad placement IDs, the app name, the main activity class name and
 * a banner loop flag as static fields. Only the key and token strings are final; the rest can be
 * reassigned at runtime.
 */
package org.garlebex.mio.media;

public class Constants {

    public static final String APP_KEY = "fake_app_key";
    public static final String APP_TOKEN = "fake_app_token";

    public static String APP_ID = "YOUR_APP_ID";

    public static String APP_NAME = "我要去洗脚";

    public static String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static String INTER_POS_ID = "YOUR_INTER_POS_ID";
    public static String NATIVE_POS_ID = "0";
    public static String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";

    public static boolean IS_BANNER_LOOP = false;
}
