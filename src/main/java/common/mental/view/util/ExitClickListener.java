package common.mental.view.util;

import modules.feature.anxiety.core.ExitDialogListener;

/**
 * Exit button of the exit dialog: dismisses it, then calls the callback.
 */
public class ExitClickListener extends ExitDialogListener {
    public ExitClickListener(ViewUtils.ClickCallback callback) {
        super(callback);
    }
}
