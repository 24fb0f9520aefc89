package common.mental.view.util;

import android.app.Activity;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseFragment;

import modules.feature.anxiety.core.ScreenAdaptHelper;

/**
 * Screen helpers of the mental test.
 */
public class ViewUtils {

    /**
     * Status-bar spacer: the view's height becomes the status bar's.
     */
    public static void adaptScreen(Activity activity, View view) {
        BaseFragment.applyStatusHeight(view);
    }

    /**
     * Press effect: the view shrinks a little while pressed.
     */
    public static void addTouchEffect(View view) {
        BaseFragment.scaleOnTouch(view);
    }

    /**
     * Exit dialog callback; by default it closes the test screen.
     */
    public interface ClickCallback extends ScreenAdaptHelper.ExitCallback {
    }
}
