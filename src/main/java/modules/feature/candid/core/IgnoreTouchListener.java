package modules.feature.candid.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes no touch, so the view's own click handling runs.
 */
public class IgnoreTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
