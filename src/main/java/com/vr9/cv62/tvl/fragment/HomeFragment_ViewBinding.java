/*
 * Connects a HomeFragment to its inflated view. The constructor finds each required child by id
 * and assigns it to the matching fragment field, and unbind reverses this exactly once. The five
 * fields set in the constructor are the same five that unbind nulls.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        this.target = fragment;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is of another type, so a layout mismatch shows up at bind time.
        fragment.tv_day_last = Utils.findRequiredViewAsType(view, R.id.tv_day_last, "field 'tv_day_last'", TextView.class);
        fragment.tv_day_now = Utils.findRequiredViewAsType(view, R.id.tv_day_now, "field 'tv_day_now'", TextView.class);
        fragment.tv_day_next = Utils.findRequiredViewAsType(view, R.id.tv_day_next, "field 'tv_day_next'", TextView.class);

        fragment.tv_app_name = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);

        fragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment fragment = this.target;
        // A second unbind finds no target and throws, rather than passing silently.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, while the local reference is kept for nulling them.
        this.target = null;

        fragment.tv_day_last = null;
        fragment.tv_day_now = null;
        fragment.tv_day_next = null;
        fragment.tv_app_name = null;
        fragment.mViewPager = null;

    }
}
