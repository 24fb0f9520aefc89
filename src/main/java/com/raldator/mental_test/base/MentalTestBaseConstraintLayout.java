/*
 * Base view that inflates the layout named by getLayout into itself and then binds ButterKnife
 * fields, so a subclass only supplies a layout resource.
 */
package com.raldator.mental_test.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class MentalTestBaseConstraintLayout extends ConstraintLayout {
    public MentalTestBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs during this constructor, before a subclass's field initializers and
        // constructor body, so it must return a constant and not read subclass instance fields.
        LayoutInflater.from(context).inflate(getLayout(), this);
        /*初始化ButterKnife*/
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();
}
