/*
 * Activity for a splash screen that holds a splash ad, view containers, a two-entry permission
 * list and an OAID string. Its lifecycle callbacks, the permission-result callback and its private
 * helpers each forward this activity and their arguments to Vmp.call1 under their own selector.
 * The static proceed and setOaid methods take the activity explicitly, giving SplashAdListener and
 * SplashIdentifierListener, which each hold a SplashActivity, a way to act on it.
 */
package org.garlebex.mio.media;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.vmp.Vmp;

public class SplashActivity extends Activity {

    private ViewGroup container,slogan_view_group;

    private static int TIME_OUT = 1000;
    /**
     * RequestCode 需要动态申请的权限请求码
     **/
    private static int REQ_PERMISSION_CODE = 1001;
    private MMAdSplash mAdSplash;

    /**
     * Both are dangerous permissions on Android 6.0 and later, so a manifest entry alone is not
     * enough and they must be granted at runtime.
     */
    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private TextView app_name_text;
    private String OAID = "";
    private void DataUploadBySplash(){
        Vmp.call1(148, new Object[]{this});
    }

    // Accessors used by the listeners
    static void proceed(SplashActivity activity) {
        Vmp.call1(149, new Object[]{activity});
    }

    static String setOaid(SplashActivity activity, String oaid) {
        return (String) Vmp.call1(150, new Object[]{activity, oaid});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vmp.call1(155, new Object[]{this, savedInstanceState});
    }

    private boolean hasPermission(String permission) {
        // Casting to Boolean and then unboxing means a null result throws NullPointerException
        // rather than reading as false.
        return (Boolean) Vmp.call1(153, new Object[]{this, permission});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The two arrays are forwarded as received, and requestCode is boxed to an Integer to fit
        // the Object array.
        Vmp.call1(156, new Object[]{this, requestCode, permissions, grantResults});
    }


    private void checkAndRequestPermissions() {
        Vmp.call1(151, new Object[]{this});
    }


    @Override
    protected void onStart() {
        Vmp.call1(157, new Object[]{this});
    }

    /**
     * 拉取展示广告
     */
    private void fetchAD() {
        Vmp.call1(152, new Object[]{this});
    }

    private void startEntertain() {
        Vmp.call1(154, new Object[]{this});
    }
}
