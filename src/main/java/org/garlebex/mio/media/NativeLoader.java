/*
 * Loads and shows a template ad inside a FrameLayout, keeping the latest ad and the latest error
 * in MutableLiveData holders exposed through getAd and getAdError. Every method forwards to
 * Vmp.call1 with a fixed index. The static helpers take the loader explicitly so the listener
 * classes can reach its private state and showAd.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

import org.garlebex.vmp.Vmp;

public class NativeLoader {
    /**
     * These are static, so the native width and height are shared by every NativeLoader instance.
     */
    public static int nativeWidth = 1050;
    public static int nativeHeight = 700;
    private static int mSize = 50;
    /**
     * adSizeList below is built from these instance fields during field initialisation and boxes
     * their values at that moment, giving [0, 50, 100]. Later changes to these ints do not alter
     * the list.
     */
    private int AD_PADDING_SIZE_BIG = 0;
    private int AD_PADDING_SIZE_MIDDLE = 50;
    private int AD_PADDING_SIZE_SMALL = 100;

    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdTemplate mAdTemplate;
    private Activity mActivity;
    private FrameLayout mContainer;
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException, while set is still allowed.
     */
    private List<Integer> adSizeList = Arrays.asList(AD_PADDING_SIZE_BIG, AD_PADDING_SIZE_MIDDLE, AD_PADDING_SIZE_SMALL);

    private void SetLayout() {
        Vmp.call1(221, new Object[]{this});
    }

    static MutableLiveData adOf(NativeLoader loader) {
        return (MutableLiveData) Vmp.call1(222, new Object[]{loader});
    }

    static void showAd(NativeLoader loader) {
        Vmp.call1(223, new Object[]{loader});
    }

    static MutableLiveData adErrorOf(NativeLoader loader) {
        return (MutableLiveData) Vmp.call1(224, new Object[]{loader});
    }

    private void initAdTemplate() {
        Vmp.call1(225, new Object[]{this});
    }

    private void requestAd() {
        Vmp.call1(226, new Object[]{this});
    }

    private void setAdSize(int left) {
        Vmp.call1(227, new Object[]{this, left});
    }

    private void showAd() {
        Vmp.call1(228, new Object[]{this});
    }

    public int dip2px(float dpValue) {
        return (Integer) Vmp.call1(229, new Object[]{this, dpValue});
    }


    public MutableLiveData<MMTemplateAd> getAd() {
        return (MutableLiveData) Vmp.call1(230, new Object[]{this});
    }

    public MutableLiveData<MMAdError> getAdError() {
        return (MutableLiveData) Vmp.call1(231, new Object[]{this});
    }

    public void init(Activity activity) {
        Vmp.call1(232, new Object[]{this, activity});
    }

    public void load() {
        Vmp.call1(233, new Object[]{this});
    }
}
