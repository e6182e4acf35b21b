package org.garlebex.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.garlebex.mio.media.MioMediaManager;

/**
 * The game's main activity, the class that Constants.MAIN_ACTIVITY names: its content is the
 * frame that it hands to the library, where the ads go.
 */
public class PlayerMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        MioMediaManager.onActivityCreate(this, frame);
    }
}
