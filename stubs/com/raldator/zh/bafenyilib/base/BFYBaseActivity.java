// Stand-in for the unavailable library class com.raldator.zh.bafenyilib.base.BFYBaseActivity
// (base of every activity). It has no swipe-back gesture.
package com.raldator.zh.bafenyilib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public abstract class BFYBaseActivity extends FragmentActivity {

    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    /** Transparent status bar with dark icons. */
    public void setBarForBlack() {
        setTransparentBar(true);
    }

    /** Transparent status bar with light icons. */
    public void setBarForWhite() {
        setTransparentBar(false);
    }

    private void setTransparentBar(boolean darkIcons) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Only keeps the flag: the stand-in has no swipe-back gesture. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /** The content view (the stand-in has no separate swipe-back layout). */
    public View getSwipeBackLayout() {
        return findViewById(android.R.id.content);
    }
}
