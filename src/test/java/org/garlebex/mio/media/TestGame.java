package org.garlebex.mio.media;

import android.widget.FrameLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.garlebex.player.PlayerMainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: the game started as it starts the library, and the log. */
final class TestGame {
    private TestGame() {
    }

    /** The app and the game's main activity created; returns the game's frame. */
    static FrameLayout start() {
        MioMediaManager.onApplicationCreate(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(PlayerMainActivity.class).setup();
        return MioMediaManager.mContainer;
    }

    /** The ad SDK's init run with an empty APP_ID, so that it fails and loads fail after it. */
    static void initWithoutAppId() {
        String appId = Constants.APP_ID;
        Constants.APP_ID = "";
        try {
            MioMediaManager.onApplicationCreate(RuntimeEnvironment.getApplication());
        } finally {
            Constants.APP_ID = appId;
        }
    }

    /** Runs the action, where loaders are made, with empty position ids, so that their loads fail. */
    static void withoutPositionIds(Runnable action) {
        String[] ids = {Constants.BANNER_POS_ID, Constants.INTER_POS_ID, Constants.NATIVE_POS_ID, Constants.VIDEO_POS_ID};
        Constants.BANNER_POS_ID = Constants.INTER_POS_ID = Constants.NATIVE_POS_ID = Constants.VIDEO_POS_ID = "";
        try {
            action.run();
        } finally {
            Constants.BANNER_POS_ID = ids[0];
            Constants.INTER_POS_ID = ids[1];
            Constants.NATIVE_POS_ID = ids[2];
            Constants.VIDEO_POS_ID = ids[3];
        }
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static boolean logged(String tag, String message) {
        return logs(tag).stream().anyMatch(msg -> msg.contains(message));
    }
}
