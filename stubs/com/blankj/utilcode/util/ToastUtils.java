// Stand-in for the unavailable library class com.blankj.utilcode.util.ToastUtils: a short Toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

import g.b.a.a.d_2;

public class ToastUtils {

    /** Shows the text as a short Toast on the running application. */
    public static void d(CharSequence text) {
        Toast.makeText(d_2.app(), text, Toast.LENGTH_SHORT).show();
    }
}
