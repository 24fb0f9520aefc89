/*
 * Shows one page of cooling tips: start() puts a type in the intent, and initBaseView reads it
 * back and uses it as an index into TITLES and TIPS, so the type must be 0, 1 or 2.
 */
package com.raldator.battery_temperature.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldator.battery_temperature.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * Cooling tips: type 0 hardware, 1 CPU, 2 physical cooling.
 */
public class BatteryTemperatureModuleTipsActivity extends BFYBaseActivity {

    /**
     * TITLES and TIPS are parallel: entry i of each belongs to type i, so both must keep the same
     * order and length.
     */
    private static final String[] TITLES = {"硬件降温", "CPU降温", "物理降温"};

    private static final String[] TIPS = {
            "1. 关闭不用的蓝牙、GPS和移动数据。\n2. 适当调低屏幕亮度。\n3. 充电时不要玩游戏或看视频。",
            "1. 关闭后台运行的应用。\n2. 不要同时运行多个大型应用。\n3. 减少高画质游戏的时长。",
            "1. 取下手机壳，帮助散热。\n2. 把手机放在通风、阴凉的地方。\n3. 不要在阳光下或被窝里使用手机。"
    };

    /**
     * Opens the tips of the given type (0 hardware, 1 CPU, 2 physical cooling).
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BatteryTemperatureModuleTipsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_battery_temperature_module_tips;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The iv_screen view becomes as tall as the status bar, so the page content starts below
        // it.
        BaseFragment.applyStatusHeight(findViewById(R.id.iv_screen));
        setBarForBlack();
        findViewById(R.id.tv_back).setOnClickListener(this::onBackClick);
        // With no extra the default type is read; for example start(context, 1) shows TITLES[1]
        // with TIPS[1], the CPU page.
        int type = getIntent().getIntExtra("type", BatteryTemperatureModuleActivity.DEFAULT_TIP_TYPE);
        ((TextView) findViewById(R.id.tv_tips_title)).setText(TITLES[type]);
        ((TextView) findViewById(R.id.tv_tips_content)).setText(TIPS[type]);
    }

    @Override
    public void initAnylayerShow() {

    }

    private void onBackClick(View view) {
        finish();
    }
}
