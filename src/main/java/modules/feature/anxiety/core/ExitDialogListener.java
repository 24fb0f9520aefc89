package modules.feature.anxiety.core;

import android.view.View;

import per.goweii.anylayer.AnyLayer;

/**
 * Exit button of the exit dialog: dismisses the dialog, then hands the screen to the callback.
 */
public class ExitDialogListener implements AnyLayer.OnLayerClickListener {
    private final ScreenAdaptHelper.ExitCallback callback;

    public ExitDialogListener(ScreenAdaptHelper.ExitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(AnyLayer anyLayer, View v) {
        anyLayer.dismiss();
        callback.onExit(anyLayer.getActivity());
    }
}
