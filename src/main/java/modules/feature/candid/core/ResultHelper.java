package modules.feature.candid.core;

import android.app.Activity;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Screen helper of the Wi-Fi result screen.
 */
public class ResultHelper {

    /**
     * Status-bar spacer: the view's height becomes the status bar's.
     */
    public static void adaptScreen(Activity activity, View view) {
        BaseFragment.applyStatusHeight(view);
    }
}
