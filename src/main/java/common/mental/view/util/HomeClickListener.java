package common.mental.view.util;

import android.app.Activity;

import app.common.anxiety.util.ScoreHomeClickListener;

/**
 * Home button of the score screen: result code 123, then finish.
 */
public class HomeClickListener extends ScoreHomeClickListener {
    public HomeClickListener(Activity activity) {
        super(activity);
    }
}
