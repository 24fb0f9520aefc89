/*
 * Shows a battery temperature screen and listens for battery-changed broadcasts while the screen
 * lives. initBaseView finds the views, wires the three cooling-tip buttons, installs a static
 * listener and registers a BatteryReceiver. onDestroy unregisters that receiver and clears the
 * listener, so registration and teardown must stay paired. Each tip button opens the tips screen
 * with its own index: 0, 1 or 2.
 */
package com.raldator.battery_temperature.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.battery_temperature.R;
import com.raldator.battery_temperature.ui.util.BatteryModuleUtils;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class BatteryTemperatureModuleActivity extends BFYBaseActivity {

    public static final int DEFAULT_TIP_TYPE = 0;

    public TextView temperatureView;
    public TextView temperatureStateView;
    public ImageView backgroundView;

    public BatteryModuleUtils.BatteryReceiver batteryReceiver;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_battery_temperature_module;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        BatteryModuleUtils.adaptScreen(this,findViewById(R.id.iv_screen));
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        temperatureView = findViewById(R.id.tv_temperature);
        temperatureStateView = findViewById(R.id.tv_temperature_state);
        backgroundView = findViewById(R.id.iv_bg);
        bindTipClickListeners();
        // This is a static field, so the most recently created screen's listener replaces any
        // earlier one, and onDestroy clears it. All methods keep their defaults.
        BatteryModuleUtils.batteryListener = new BatteryModuleUtils.BatteryListener() {};

        batteryReceiver = new BatteryModuleUtils.BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the receiver gets the current battery state at
        // once on registration, then each later change until onDestroy unregisters it.
        registerReceiver(batteryReceiver, filter);
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initBaseView has assigned the
        // receiver.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        // The anonymous listener holds this screen, so the static field must not outlive it.
        BatteryModuleUtils.batteryListener = null;
    }

    /**
     * Needs the layout already inflated by the base screen, since each lookup would otherwise
     * return null and the setOnClickListener call would throw.
     */
    public final void bindTipClickListeners() {
        findViewById(R.id.iv_hardware_cooling).setOnClickListener(this::onHardwareCoolingClick);
        findViewById(R.id.iv_cpu_cooling).setOnClickListener(this::onCpuCoolingClick);
        findViewById(R.id.iv_physical_cooling).setOnClickListener(this::onPhysicalCoolingClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHardwareCoolingClick(View view) {
        // Index passed to the tips screen: 0 for hardware, 1 for CPU and 2 for physical cooling,
        // matching the three buttons bound in bindTipClickListeners.
        BatteryTemperatureModuleTipsActivity.start(this, 0);
    }

    private void onCpuCoolingClick(View view) {
        BatteryTemperatureModuleTipsActivity.start(this, 1);
    }

    private void onPhysicalCoolingClick(View view) {
        BatteryTemperatureModuleTipsActivity.start(this, 2);
    }
}
