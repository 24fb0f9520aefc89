// Stand-in for the unavailable library view com.ms.banner.Banner: a pager of pages made by a
// holder that turns by itself every few seconds.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long TURN_DELAY = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> items = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private int first;
    private int last;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int current = pager.getCurrentItem();
            pager.setCurrentItem(current >= last ? 0 : current + 1);
            handler.postDelayed(this, TURN_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the items and the holder that makes a page of each. */
    @SuppressWarnings("unchecked")
    public <T> Banner a(List<T> list, BannerViewHolder<T> holder) {
        items = list;
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /** The first page shown. */
    public void a(int position) {
        first = position;
    }

    /** The last page index before turning wraps to the first page. */
    public void b(int position) {
        last = position;
    }

    /** Builds the pages and starts turning them. */
    public void g() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            pages.add(holder.createView(getContext(), i, items.get(i)));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(first, false);
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN_DELAY);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }
}
