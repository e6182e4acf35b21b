// Stand-in for the OAID SDK (a device service that can't be had here): answers with the device's
// ANDROID_ID as its OAID, not supported when the device has none.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static void InitSdk(Context context, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(id != null && !id.isEmpty(), () -> id);
    }
}
