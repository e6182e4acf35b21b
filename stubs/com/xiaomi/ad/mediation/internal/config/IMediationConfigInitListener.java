// Stand-in for the ad SDK (an ad service that can't be had here): the outcome of its init.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
