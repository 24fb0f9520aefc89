/*
 * Click listener that finishes the activity it was built with, whichever view was tapped, without
 * setting a result.
 */
package modules.feature.candid.core;

import android.app.Activity;
import android.view.View;

/**
 * Back button: closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
