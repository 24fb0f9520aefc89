/*
 * Shows a short Toast for the given text using the given context, making a new Toast on each call.
 */
package common.main.app.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows text as a short Toast.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
