package org.garlebex.mio.media;

import org.garlebex.vmp.Vmp;

/**
 * Holds a final reference to its loader, so the loader stays reachable while this Runnable is
 * held.
 */
class BannerLoader$2 implements Runnable {
    final BannerLoader this$0;

    BannerLoader$2(BannerLoader loader) {
        this.this$0 = loader;
    }

    @Override
    public void run() {
        // Passes the Runnable itself; the loader is reached through this$0.
        Vmp.call1(195, new Object[]{this});
    }
}
