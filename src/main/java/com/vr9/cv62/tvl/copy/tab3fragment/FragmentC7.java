/*
 * Shows today's date, a three-page image banner, and a title and subtitle that follow the selected
 * page. finishCreateView runs in a fixed order: the date, then initBannerData to fill banners and
 * show the first entry's texts, then initBanner to hand that list to the banner and listen for
 * page changes. The banners list is shared state: each page position indexes into it for the
 * displayed texts. Clicks come through the same BannerViewHolder and show a toast with the
 * position.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.FragmentC7Banner;

import common.main.app.core.ui.banner.BannerViewHolder;
import common.main.app.core.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * fragment7
 */
@SuppressLint("NonConstantResourceId")
public class FragmentC7 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.banner)
    public Banner banner;

    /**
     * Filled by addBanner in call order, so position 0 is the first addBanner call in
     * initBannerData.
     */
    public List<FragmentC7Banner> banners = new ArrayList<>();
    public BannerViewHolder bannerHelper;
    @BindView(R.id.tv_date)
    public TextView tv_date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c7;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        showDate();

        // Must come before initBanner, which reads banners and its size.
        initBannerData();

        initBanner();
    }

    public final void initBannerData() {
        addBanner(R.drawable.bg_banner_test_red, "主标题1", "副标题1");
        addBanner(R.drawable.bg_banner_test_white, "主标题2", "副标题2");
        addBanner(R.drawable.bg_banner_test_black, "主标题3", "副标题3");

        // Guards the get(0) below. With no entries, the two text views keep whatever text the
        // layout gave them.
        if (banners.size() > 0) {
            tv_title.setText(banners.get(0).getTitle());
            tv_content.setText(banners.get(0).getContent());
        }
    }

    public final void showDate() {
        // The pattern zero-pads month and day to two digits. The device's default locale and time
        // zone apply.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date currentTime = new Date();
        String dateString = format.format(currentTime);
        tv_date.setText(dateString);
    }

    public final void initBanner() {
        //开启banner
        bannerHelper = new BannerViewHolder();

        banner.a(banners, bannerHelper);
        banner.a(0);
        banner.b(banners.size() - 1);
        banner.g();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes can arrive after the bound views have been cleared. Returning on a
                // null tv_title skips the text update instead of failing on it.
                if (tv_title == null) {
                    return;
                }
                // position is used directly as an index into banners, so the pages and the list
                // entries must stay in the same order.
                tv_title.setText(banners.get(position).getTitle());
                tv_content.setText(banners.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registered on the same holder object that was passed to the banner above. The toast
        // reports the clicked position.
        bannerHelper.setOnBannerClickListener(new BannerViewHolder.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                ToastUtil.show(requireContext(), "点击banner" + position);
            }
        });
    }

    /**
     * Appends one entry. The int is a drawable resource id, stored as the entry's image source.
     */
    public final void addBanner(int banner, String title, String content) {

        FragmentC7Banner bannerBean = new FragmentC7Banner();
        bannerBean.setSrc(banner);
        bannerBean.setTitle(title);
        bannerBean.setContent(content);
        banners.add(bannerBean);
    }
}
