package app.common.depression.util;

import modules.feature.anxiety.core.ExitDialogListener;

/**
 * Exit button of the exit dialog: dismisses it, then calls the callback.
 */
public class DialogExitClickListener extends ExitDialogListener {
    public DialogExitClickListener(ScreenHelper.DialogCallback callback) {
        super(callback);
    }
}
