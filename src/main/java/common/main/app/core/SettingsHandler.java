package common.main.app.core;

import android.content.Context;

import com.raldator.settings.ui.KeepAliveHandler;

import common.main.app.core.util.ToastUtil;

/**
 * Keep-alive handler of the settings view: shows the text it is handed.
 */
public enum SettingsHandler implements KeepAliveHandler {
    INSTANCE;

    @Override
    public void onKeepAlive(Context context, String text) {
        ToastUtil.show(context, text);
    }
}
