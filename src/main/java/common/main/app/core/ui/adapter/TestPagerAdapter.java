/*
 * Supplies a ViewPager with one ImageView per resource id in icons. Each page is built when the
 * pager asks for it and removed when the pager drops it, and a tap calls the listener with that
 * page's position.
 */
package common.main.app.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One image page per icon; a tap reports the page's position.
 */
public class TestPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<Integer> icons;
    private final OnItemClickListener listener;

    public TestPagerAdapter(Context context, List<Integer> icons, OnItemClickListener listener) {
        this.context = context;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icons.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is built, and listener must be non-null
                // because it is called without a check.
                listener.onItemClick(position);
            }
        });
        // The adapter must add the page to the container itself, and destroyItem removes the same
        // view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
