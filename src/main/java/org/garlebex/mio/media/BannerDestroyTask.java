package org.garlebex.mio.media;

import org.garlebex.vmp.Vmp;

/**
 * Holds a final reference to its loader, so the loader stays reachable while this Runnable is
 * held.
 */
class BannerDestroyTask implements Runnable {
    final BannerLoader loader;

    BannerDestroyTask(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Passes the Runnable itself; the loader is reached through its loader field.
        Vmp.call1(195, new Object[]{this});
    }
}
