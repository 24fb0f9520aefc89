// Stand-in for the unavailable library view com.raldator.settings.ui.SettingsView: the settings
// page with the app's icon, label, version and a keep-alive entry.
package com.raldator.settings.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsView extends LinearLayout {

    public SettingsView(Context context) {
        this(context, null);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Shows the icon on the colour {@code colorRes}, the app's label and version name, and a
     * keep-alive entry whose tap hands {@code keepAliveText} to the handler.
     */
    public void a(String appKey, int iconRes, int colorRes, String keepAliveText, KeepAliveHandler handler) {
        Context context = getContext();
        setBackgroundResource(colorRes);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        LayoutParams params = new LayoutParams(size, size);
        params.topMargin = size;
        addView(icon, params);
        PackageManager pm = context.getPackageManager();
        addText(context.getApplicationInfo().loadLabel(pm));
        try {
            addText("版本 " + pm.getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        addText("保活设置").setOnClickListener(v -> handler.onKeepAlive(context, keepAliveText));
    }

    private TextView addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view);
        return view;
    }
}
