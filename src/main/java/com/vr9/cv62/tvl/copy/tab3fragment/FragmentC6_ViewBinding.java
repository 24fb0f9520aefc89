/*
 * Connects FragmentC6 to its inflated layout. The constructor looks up the required views, stores
 * them in the fragment's fields and routes clicks on the three function cards to
 * fragment.onViewClicked. unbind reverses this. Each binding is unbound once only, because unbind
 * clears target and throws on a second call.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds the views of FragmentC6; a click on a function card goes to onViewClicked.
 */
public class FragmentC6_ViewBinding implements Unbinder {

    public FragmentC6 target;

    /**
     * Each card view is also kept here, so unbind can detach its click listener after the
     * fragment's own field is nulled.
     */
    public View cl_function_oneView;
    public View cl_function_twoView;
    public View cl_function_threeView;

    @UiThread
    public FragmentC6_ViewBinding(final FragmentC6 fragment, View source) {
        this.target = fragment;

        View view;
        fragment.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // The quoted description names the field and the method that need this view.
        view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
        fragment.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
        cl_function_oneView = view;
        // Each card gets its own listener, but all three call the same onViewClicked, which
        // receives the clicked view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
        fragment.cl_function_two = Utils.castView(view, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
        cl_function_twoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_function_three, "field 'cl_function_three' and method 'onViewClicked'");
        fragment.cl_function_three = Utils.castView(view, R.id.cl_function_three, "field 'cl_function_three'", ConstraintLayout.class);
        cl_function_threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentC6 fragment = this.target;
        // A second unbind finds target null and throws, so the binding lasts until it is unbound
        // exactly once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.iv_screen = null;
        fragment.cl_function_one = null;
        fragment.cl_function_two = null;
        fragment.cl_function_three = null;

        // The listeners are removed through the stored views, because the fragment's fields are
        // already null at this point.
        cl_function_oneView.setOnClickListener(null);
        cl_function_oneView = null;
        cl_function_twoView.setOnClickListener(null);
        cl_function_twoView = null;
        cl_function_threeView.setOnClickListener(null);
        cl_function_threeView = null;
    }
}
