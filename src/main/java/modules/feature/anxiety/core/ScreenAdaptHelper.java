package modules.feature.anxiety.core;

import android.app.Activity;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Screen helpers of the anxiety test.
 */
public class ScreenAdaptHelper {

    /**
     * Status-bar spacer: the view's height becomes the status bar's.
     */
    public static void adaptScreen(Activity activity, View view) {
        BaseFragment.applyStatusHeight(view);
    }

    /**
     * Press effect: the view shrinks a little while pressed.
     */
    public static void setupClickable(View view) {
        BaseFragment.scaleOnTouch(view);
    }

    /**
     * Called when the exit dialog's exit button is tapped. The other tests' callbacks extend it.
     */
    public interface ExitCallback {
        /**
         * Closes the test screen.
         */
        default void onExit(Activity activity) {
            activity.finish();
        }
    }
}
