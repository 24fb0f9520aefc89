/*
 * Shows the results held in the shared ResultData holder. During view setup it reorders
 * ResultData.d so that items labelled "可疑" come first, then "未知", then "安全", and writes that new
 * list back to ResultData.d. It then attaches a WifiResultAdapter to a vertical RecyclerView and
 * fills three counters from ResultData.b, ResultData.a and ResultData.c. The back and restart
 * buttons get their listeners from the candid core package, and swipe-back is turned off.
 */
package com.raldator.anti_candid_shooting.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.anti_candid_shooting.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import modules.feature.candid.core.BackClickListener;
import modules.feature.candid.core.IgnoreTouchListener;
import modules.feature.candid.core.ResultData;
import modules.feature.candid.core.ResultHelper;
import modules.feature.candid.core.RestartClickListener;
import modules.feature.candid.core.RiskItem;
import modules.feature.candid.core.WifiResultAdapter;
import modules.ui.bar.StatusBarHelper;

import java.util.ArrayList;

public class WIFIResultActivity extends BFYBaseActivity {
    public ImageView ivScreen;
    public TextView mTvTips;
    public TextView mTvUnKnow;
    public TextView tvSafe;
    public RecyclerView recyclerview;
    public static AntiCandidShootingPosterView posterView;
    public RelativeLayout rtlRestart;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_wifi_result;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ivScreen = findViewById(R.id.iv_screen);
        mTvTips = findViewById(R.id.tv_notice);
        mTvUnKnow = findViewById(R.id.tv_un_know);
        tvSafe = findViewById(R.id.tv_safe);
        recyclerview = findViewById(R.id.recyclerview);
        rtlRestart = findViewById(R.id.rtl_restart);
        setSwipeBackEnable(false);  // 设置禁止侧滑返回
        populateResults();  // 从列表中填充结果
        getSwipeBackLayout();  // 获取侧滑布局
        StatusBarHelper.transparentStatusBar(getWindow()); // 设置沉浸状态
    }

    @Override
    public void initAnylayerShow() {
    }

    @SuppressLint("SetTextI18n")
    public void populateResults() {
        ResultHelper.adaptScreen(this, ivScreen);
        ArrayList<RiskItem> sourceList = ResultData.d;
        ArrayList<RiskItem> resultList = new ArrayList<>();
        // When the source list is empty, all three passes are skipped, and ResultData.d is still
        // replaced below by a new empty list.
        if (ResultData.d.size() != 0) {

            // 将列表按风险级别排序：“可疑”、“未知”和“安全”
            for (RiskItem riskItem : sourceList) {
                // Each pass scans the whole source list, so items with the same label keep their
                // relative order, and an item whose b matches none of the three labels is left
                // out. Example: labels [安全, 可疑, 未知, 可疑] become [可疑, 可疑, 未知, 安全].
                if (riskItem.b.equals("可疑")) {
                    // Copies fields a, b and c into a new RiskItem rather than reusing the source
                    // object, so resultList holds its own items.
                    RiskItem item = new RiskItem();
                    item.b = riskItem.b;
                    item.c = riskItem.c;
                    item.a = riskItem.a;
                    resultList.add(item);
                }
            }
            for (RiskItem riskItem : sourceList) {
                if (riskItem.b.equals("未知")) {
                    RiskItem item = new RiskItem();
                    item.b = riskItem.b;
                    item.c = riskItem.c;
                    item.a = riskItem.a;
                    resultList.add(item);
                }
            }
            for (RiskItem riskItem : sourceList) {
                if (riskItem.b.equals("安全")) {
                    RiskItem item = new RiskItem();
                    item.b = riskItem.b;
                    item.c = riskItem.c;
                    item.a = riskItem.a;
                    resultList.add(item);
                }
            }
        }
        // Replaces the shared list with the sorted copy before the adapter is created below.
        ResultData.d = resultList;

        // 显示结果列表以及各类结果的数量
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        WifiResultAdapter wifiResultAdapter = new WifiResultAdapter(this);
        recyclerview.setAdapter(wifiResultAdapter);
        mTvTips.setText(ResultData.b + "");
        mTvUnKnow.setText(ResultData.a + "");
        tvSafe.setText(ResultData.c + "");
        // rtlRestart and the view looked up again by R.id.rtl_restart below have the same id, so
        // that one view gets both this touch listener and the restart click listener.
        rtlRestart.setOnTouchListener(new IgnoreTouchListener());

        // 后退按钮
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

        // 重新启动按钮
        findViewById(R.id.rtl_restart).setOnClickListener(new RestartClickListener(this));

        Log.e("asfasfas", ResultData.d.size() + "  as");
    }
}
