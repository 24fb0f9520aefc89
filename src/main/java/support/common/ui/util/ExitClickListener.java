package support.common.ui.util;

import modules.feature.anxiety.core.ExitDialogListener;

/**
 * Exit button of the exit dialog: dismisses it, then calls the listener.
 */
public class ExitClickListener extends ExitDialogListener {
    public ExitClickListener(ViewUtil.ExitListener listener) {
        super(listener);
    }
}
