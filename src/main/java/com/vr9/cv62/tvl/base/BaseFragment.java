package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views with ButterKnife, then calls
 * finishCreateView.
 */
public abstract class BaseFragment extends Fragment {

    /** Two calls of isFastClick() closer than this count as one fast double tap. */
    public static final long FAST_CLICK_MS = 500;

    public Unbinder unbinder;
    // Starts far enough back that the first call is never fast.
    public long lastClickTime = -FAST_CLICK_MS;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setStatusHeight(View view) {
        applyStatusHeight(view);
    }

    public void addScaleTouch(View view) {
        scaleOnTouch(view);
    }

    /**
     * True when the previous call was less than half a second ago. Every call records its time.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /**
     * Makes the view as tall as the status bar (framework dimen status_bar_height).
     */
    public static void applyStatusHeight(View view) {
        Resources resources = view.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * Press effect: the view shrinks to 90% while pressed and comes back on release. The touch is
     * not consumed, so the click still fires.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void scaleOnTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    break;
            }
            return false;
        });
    }
}
