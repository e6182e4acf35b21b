package org.garlebex.mio.media;

import org.garlebex.vmp.Vmp;

/**
 * Holds a final reference to its loader, so the loader stays reachable for as long as this
 * Runnable is held.
 */
class BannerLoader$1 implements Runnable {
    final BannerLoader this$0;

    BannerLoader$1(BannerLoader loader) {
        this.this$0 = loader;
    }

    @Override
    public void run() {
        // Passes the Runnable itself, not the loader. The loader is reached through this$0.
        Vmp.call1(117, new Object[]{this});
    }
}
