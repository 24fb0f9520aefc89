/*
 * Base for constraint layouts that build their own content. The constructor inflates the
 * subclass's layout into this view and then binds ButterKnife fields, so the injected views exist
 * once construction ends.
 */
package com.raldator.depression_test.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class DepressionTestBaseConstraintLayout extends ConstraintLayout {
    public DepressionTestBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs before any subclass constructor body, so getLayout must not depend on subclass
        // fields.
        LayoutInflater.from(context).inflate(getLayout(), this);
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();
}
