package support.common.ui.util;

/**
 * Binder of the exit dialog; nothing to bind.
 */
public class ExitDialogBinder extends modules.feature.anxiety.core.ExitDialogBinder {
}
