// Stand-in for the unavailable library interface com.ms.banner.holder.BannerViewHolder: makes a banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
