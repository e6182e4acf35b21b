// Stand-in for the ad SDK (an ad service that can't be had here): what each format's loader
// shares. A load fails while the SDK is not initialised or the position id is empty.
package com.xiaomi.ad.mediation.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.function.Consumer;

public abstract class StandInLoader {
    public static final int ERROR_NOT_INITIALISED = -100;
    public static final int ERROR_NO_POSITION = -200;

    private final String posId;

    protected StandInLoader(Activity activity, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /** One load: fails while the SDK is not initialised or the position id is empty, else delivers. */
    protected void load(Consumer<MMAdError> onError, Runnable deliver) {
        if (!MiMoNewSdk.initialised) {
            onError.accept(new MMAdError(ERROR_NOT_INITIALISED, "ad SDK not initialised"));
        } else if (posId == null || posId.isEmpty()) {
            onError.accept(new MMAdError(ERROR_NO_POSITION, "empty position id"));
        } else {
            deliver.run();
        }
    }

    /** A plain placeholder that fills the container and reports a tap. */
    public static View placeholder(ViewGroup container, String word, int colour, Runnable onTap) {
        TextView view = new TextView(container.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onTap.run());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
