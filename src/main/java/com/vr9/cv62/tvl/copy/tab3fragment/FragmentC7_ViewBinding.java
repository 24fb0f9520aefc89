/*
 * Looks up five required views in a FragmentC7 layout and writes them into the fragment's fields,
 * and unbind sets those fields back to null. The constructor needs the inflated root view, and
 * unbind may be called only once per binding.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

/**
 * Binds the five views FragmentC7 uses.
 */
public class FragmentC7_ViewBinding implements Unbinder {

    public FragmentC7 target;

    @UiThread
    public FragmentC7_ViewBinding(FragmentC7 fragment, View view) {
        this.target = fragment;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // is of another type, so a layout mismatch fails here rather than later.
        fragment.iv_screen = Utils.findRequiredViewAsType(view, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        fragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
        fragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        fragment.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentC7 fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.iv_screen = null;
        fragment.tv_title = null;
        fragment.tv_content = null;
        fragment.banner = null;
        fragment.tv_date = null;
    }
}
