package app.common.depression.util;

import modules.feature.anxiety.core.ExitDialogBinder;

/**
 * Binder of the exit dialog; nothing to bind.
 */
public class EmptyDataBinder extends ExitDialogBinder {
}
