/*
 * Single-callback listener that forwards the support flag and the IdSupplier, along with itself
 * and thus its SplashActivity, to Vmp.call1.
 */
package org.garlebex.mio.media;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.garlebex.vmp.Vmp;

class SplashIdentifierListener implements IIdentifierListener {
    final SplashActivity activity;

    SplashIdentifierListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        Vmp.call1(142, new Object[]{this, isSupport, _supplier});
    }
}
