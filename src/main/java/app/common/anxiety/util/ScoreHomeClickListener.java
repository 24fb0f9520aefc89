package app.common.anxiety.util;

import android.app.Activity;
import android.view.View;

/**
 * Home button of a score screen: finishes it with result code 123, so the test that opened it
 * (request 111) closes too. The other tests' home listeners extend it.
 */
public class ScoreHomeClickListener implements View.OnClickListener {
    private final Activity activity;

    public ScoreHomeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(123);
        activity.finish();
    }
}
