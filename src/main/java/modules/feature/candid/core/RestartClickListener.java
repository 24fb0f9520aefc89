package modules.feature.candid.core;

import android.app.Activity;
import android.view.View;

/**
 * Restart button: closes the screen with RESULT_OK, so the caller scans again.
 */
public class RestartClickListener implements View.OnClickListener {
    private final Activity activity;

    public RestartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
