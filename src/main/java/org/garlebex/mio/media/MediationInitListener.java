/*
 * Reports the outcome of mediation configuration initialisation to Vmp.call1, passing the failure
 * code on error; it holds no loader reference.
 */
package org.garlebex.mio.media;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

import org.garlebex.vmp.Vmp;

final class MediationInitListener implements IMediationConfigInitListener {

    @Override
    public void onSuccess() {
        Vmp.call1(161, new Object[]{this});
    }

    @Override
    public void onFailed(int code) {
        Vmp.call1(160, new Object[]{this, code});
    }
}
