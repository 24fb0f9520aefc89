/*
 * Builds the home screen: the app name in the header, day-of-month numbers for yesterday, today
 * and tomorrow, and a card-style ViewPager of five test icons. finishCreateView sets the title,
 * then runs initDate, then initViewPager. In the pager, the order of icons fixes what each
 * position means. A click at positions 0 to 3 opens one of four test activities. Position 4 opens
 * the heart-rate activity with a callback that routes its permission requests through
 * PermissionUtil.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.anxiety_test.ui.AnxietyTestActivity;
import com.raldator.depression_test.ui.DepressionTestActivity;
import com.raldator.heartrate.ui.HeartRateActivity;
import com.raldator.mental_test.ui.MentalTestActivity;
import com.raldator.relation_test.ui.RelationTestActivity;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import common.main.app.core.ui.adapter.TestPagerAdapter;
import common.main.app.core.util.CardPageTransformer;
import common.main.app.core.util.PermissionUtil;
import common.main.app.core.util.ToastUtil;
import g.a.e.a.k_2;
import g.a.e.a.l_2;
import g.b.a.a.d_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 首页
 */

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @BindView(R.id.tv_day_last)
    public TextView tv_day_last;
    @BindView(R.id.tv_day_now)
    public TextView tv_day_now;
    @BindView(R.id.tv_day_next)
    public TextView tv_day_next;

    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;


    /**
     * Filled only by initViewPager. Its index order must match the cases in the click switch, so
     * reordering icons changes which activity each card opens.
     */
    public List<Integer> icons = new ArrayList<>();
    public TestPagerAdapter adapter;
    public CardPageTransformer pageTransformer;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    public final void initViewPager() {
        icons.add(R.mipmap.ic_test_1);
        icons.add(R.mipmap.ic_test_2);
        icons.add(R.mipmap.ic_test_3);
        icons.add(R.mipmap.ic_test_4);
        icons.add(R.mipmap.ic_test_5);

        // The adapter gets icons and a click listener; the clicked position alone selects which
        // activity starts.
        adapter = new TestPagerAdapter(requireContext(), icons, new TestPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:  //焦虑测试
                        AnxietyTestActivity.startActivity(requireContext(),"YOUR_APP_KEY");
                        break;
                    case 1: //抑郁测试
                        DepressionTestActivity.startActivity(requireContext(),"YOUR_APP_KEY");
                        break;
                    case 2: //心理健康测试
                        MentalTestActivity.startActivity(requireContext(),"YOUR_APP_KEY");
                        break;
                    case 3: //人际关系测试
                        RelationTestActivity.startActivity(requireContext(),"YOUR_APP_KEY");
                        break;
                    case 4: //心率检测
                        HeartRateActivity.startActivity(requireContext(), "YOUR_APP_KEY", new k_2() {
                            @Override
                            public void a(BFYBaseActivity bfyBaseActivity, String tag, String requestPermission, String[] permissions, l_2 requestPermissionListener) {
                                PermissionUtil.requestPermissions(bfyBaseActivity, tag, 0x43d, requestPermission, permissions, new PermissionUtil.OnPermissionResultListener() {
                                    @Override
                                    public void onResult(boolean isGrant) {
                                        // Only a grant continues the flow through onSuccess. On a
                                        // denial, a toast points the user to the app's permission
                                        // settings to enable the camera, and the listener is never
                                        // called.
                                        if (isGrant) {
                                            requestPermissionListener.onSuccess();
                                        } else {
                                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启相机权限");
                                        }
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        // Built before setAdapter and given both the pager and the adapter. Scaling is switched on
        // only after the transformer is installed.
        pageTransformer = new CardPageTransformer(mViewPager, adapter);

        mViewPager.setAdapter(adapter);
        mViewPager.setPageTransformer(false, pageTransformer);
        // With five pages, a limit of 5 keeps every other page attached while any one is shown, so
        // none is destroyed during swiping.
        mViewPager.setOffscreenPageLimit(5);

        pageTransformer.setScaleEnabled(true);
    }

    //设置当前时间
    public final void initDate() {
        //当前时间
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv_day_now.setText(String.valueOf(nowDay));

        //昨天
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // The calendar was moved back one day just above, so this reads yesterday. Calendar rolls
        // across months: on the first of a month it gives the previous month's last day (28, 29,
        // 30 or 31).
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv_day_last.setText(String.valueOf(lastDay));

        //明天
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        // The +2 counts from yesterday, not today, and so lands on tomorrow. On the last day of a
        // month this shows 1.
        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv_day_next.setText(String.valueOf(nextDay));
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        //设置标题
        tv_app_name.setText(d_2.a());
        //设置日期
        initDate();

        // Runs last. Each call appends five more icons, so it is meant to run once per view
        // creation.
        initViewPager();
    }
}
