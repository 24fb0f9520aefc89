/*
 * Base for custom ConstraintLayout views: the constructor inflates the layout id that a subclass
 * returns from getLayout() into this view, then binds ButterKnife fields on it, so subclasses get
 * their bound children as soon as construction ends.
 */
package com.raldator.anxiety_test.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class AnxietyTestBaseConstraintLayout extends ConstraintLayout {

    public AnxietyTestBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayout() runs inside the superclass constructor, before any subclass field
        // initializers, so an override should return a constant.
        LayoutInflater.from(context).inflate(getLayout(), this);
        ButterKnife.bind(this);
    }

    @LayoutRes
    public abstract int getLayout();
}
