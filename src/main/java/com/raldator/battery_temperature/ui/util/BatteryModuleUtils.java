package com.raldator.battery_temperature.ui.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.raldator.battery_temperature.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Helpers of the battery temperature screen.
 */
public class BatteryModuleUtils {

    /**
     * Receives the temperatures read by {@link BatteryReceiver}.
     */
    public static BatteryListener batteryListener;

    /** The battery screen last set up. */
    public static WeakReference<Activity> screen = new WeakReference<>(null);

    /**
     * Status-bar spacer: the view's height becomes the status bar's. Remembers the screen.
     */
    public static void adaptScreen(Activity activity, View view) {
        screen = new WeakReference<>(activity);
        BaseFragment.applyStatusHeight(view);
    }

    public interface BatteryListener {
        /**
         * Shows the temperature (in tenths of a degree) on the screen: the value, the word of its
         * band (below 40℃ normal, 40–45℃ high, 45℃ and more overheated) and the band's background.
         */
        default void onTemperature(Activity activity, int tenths) {
            String state;
            int background;
            if (tenths < 400) {
                state = "正常";
                background = R.drawable.bg_battery_temperature_normal;
            } else if (tenths < 450) {
                state = "偏高";
                background = R.drawable.bg_battery_temperature_high;
            } else {
                state = "过热";
                background = R.drawable.bg_battery_temperature_hot;
            }
            ((TextView) activity.findViewById(R.id.tv_temperature)).setText(String.format(Locale.US, "%.1f℃", tenths / 10f));
            ((TextView) activity.findViewById(R.id.tv_temperature_state)).setText(state);
            activity.findViewById(R.id.iv_bg).setBackgroundResource(background);
        }
    }

    /**
     * Registered by the screen for {@link Intent#ACTION_BATTERY_CHANGED}; hands the battery
     * temperature to {@link #batteryListener} with the screen that registered it.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) && batteryListener != null) {
                // Android hands the registering activity; a host that hands another context (Robolectric)
                // gets the screen last set up.
                batteryListener.onTemperature(context instanceof Activity ? (Activity) context : screen.get(),
                        intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
            }
        }
    }
}
