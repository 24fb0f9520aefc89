package shared.app.display.util;

import android.app.Activity;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Screen helpers of the depression score screen.
 */
public class ScreenHelper {

    /**
     * Status-bar spacer: the view's height becomes the status bar's.
     */
    public static void adjustScreen(Activity activity, View view) {
        BaseFragment.applyStatusHeight(view);
    }

    /**
     * Press effect: the view shrinks a little while pressed.
     */
    public static void styleButton(View view) {
        BaseFragment.scaleOnTouch(view);
    }
}
