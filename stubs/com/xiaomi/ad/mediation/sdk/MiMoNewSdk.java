// Stand-in for the ad SDK (an ad service that can't be had here): its init, which every load
// waits for. Nothing reaches a server.
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -1;

    static boolean initialised;

    public static void init(Context context, String appId, String appName, IMediationConfigInitListener listener) {
        initialised = appId != null && !appId.isEmpty();
        if (initialised) {
            listener.onSuccess();
        } else {
            listener.onFailed(ERROR_NO_APP_ID);
        }
    }
}
