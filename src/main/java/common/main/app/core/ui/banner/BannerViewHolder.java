package common.main.app.core.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vr9.cv62.tvl.bean.FragmentC7Banner;

/**
 * Makes the banner's pages: an image of the entry's src; a tap reports the page's position.
 */
public class BannerViewHolder implements com.ms.banner.holder.BannerViewHolder<FragmentC7Banner> {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private OnBannerClickListener onBannerClickListener;

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context, final int position, FragmentC7Banner data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(data.getSrc());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set after the pages are built, so it is read at tap time.
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(position);
                }
            }
        });
        return imageView;
    }
}
