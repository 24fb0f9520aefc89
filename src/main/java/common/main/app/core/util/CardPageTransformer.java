package common.main.app.core.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws pages away from the pager's centre smaller while scaling is enabled.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.7f;

    private final ViewPager viewPager;
    private boolean scaleEnabled;

    public CardPageTransformer(ViewPager viewPager, PagerAdapter adapter) {
        this.viewPager = viewPager;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = 1f;
        if (scaleEnabled) {
            // ViewPager measures position from its left edge; with side padding the centred
            // page sits at paddingLeft, so shift it to 0.
            int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
            if (clientWidth > 0) {
                position -= (float) viewPager.getPaddingLeft() / clientWidth;
            }
            scale = Math.max(MIN_SCALE, 1f - 0.15f * Math.abs(position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
