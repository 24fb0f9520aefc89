// Stand-in for the unavailable library interface com.raldator.settings.ui.KeepAliveHandler:
// handles a tap on the keep-alive entry of SettingsView.
package com.raldator.settings.ui;

import android.content.Context;

public interface KeepAliveHandler {
    void onKeepAlive(Context context, String text);
}
