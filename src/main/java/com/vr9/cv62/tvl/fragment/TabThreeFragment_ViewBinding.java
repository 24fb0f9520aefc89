/*
 * Puts the swipe card view found in the fragment's layout into its sfav_card field and clears that
 * field on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.copy.flingswipe.SwipeFlingAdapterView;

/**
 * Binds sfav_card of TabThreeFragment.
 */
public class TabThreeFragment_ViewBinding implements Unbinder {

    public TabThreeFragment target;

    @UiThread
    public TabThreeFragment_ViewBinding(TabThreeFragment fragment, View view) {
        this.target = fragment;

        // Throws an exception naming sfav_card if the id is absent or the view is not a
        // SwipeFlingAdapterView.
        fragment.sfav_card = Utils.findRequiredViewAsType(view, R.id.sfav_card, "field 'sfav_card'", SwipeFlingAdapterView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TabThreeFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, a repeated unbind throws instead of clearing twice.
        this.target = null;

        fragment.sfav_card = null;
    }
}
