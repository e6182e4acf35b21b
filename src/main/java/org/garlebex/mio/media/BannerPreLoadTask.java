package org.garlebex.mio.media;

import org.garlebex.vmp.Vmp;

/**
 * Holds a final reference to its loader, so the loader stays reachable for as long as this
 * Runnable is held.
 */
class BannerPreLoadTask implements Runnable {
    final BannerLoader loader;

    BannerPreLoadTask(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Passes the Runnable itself, not the loader. The loader is reached through its loader field.
        Vmp.call1(117, new Object[]{this});
    }
}
