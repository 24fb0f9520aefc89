package modules.feature.anxiety.core;

import per.goweii.anylayer.AnyLayer;

/**
 * Binder of the exit dialog: its texts are fixed in the layout, so nothing is bound.
 */
public class ExitDialogBinder implements AnyLayer.IDataBinder {
    @Override
    public void bind(AnyLayer anyLayer) {
    }
}
