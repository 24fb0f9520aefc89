/*
 * Base for custom views: the constructor inflates the layout the subclass names into this view,
 * then binds annotated fields with ButterKnife.
 */
package com.raldator.relation_test.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class RelationTestBaseConstraintLayout extends ConstraintLayout {
    public RelationTestBaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding so ButterKnife can find the children; getLayout runs
        // before subclass fields are initialized.
        LayoutInflater.from(context).inflate(getLayout(),this);
        ButterKnife.bind(this);
    }
    @LayoutRes
    public abstract int getLayout();
}
