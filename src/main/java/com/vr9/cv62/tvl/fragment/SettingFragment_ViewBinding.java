/*
 * Puts the SettingsView found in the fragment's layout into its settingView field and clears that
 * field on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;

/**
 * Binds settingView of SettingFragment.
 */
public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment fragment, View view) {
        this.target = fragment;

        // Throws an exception naming settingView if the id is absent or the view is not a
        // SettingsView.
        fragment.settingView = Utils.findRequiredViewAsType(view, R.id.settingView, "field 'settingView'", SettingsView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingFragment fragment = this.target;
        if (fragment == null) {
            // Guards against a second unbind, since target is nulled on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.settingView = null;
    }
}
