// Stand-in for the OAID SDK (a device service that can't be had here): the answer to its init.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
