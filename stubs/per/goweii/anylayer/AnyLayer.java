// Stand-in for the unavailable library class per.goweii.anylayer.AnyLayer: a dialog layer drawn
// over the activity's content.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyLayer {

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    private final Activity activity;
    private final Map<Integer, OnLayerClickListener> clicks = new LinkedHashMap<>();
    private int contentId;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int backgroundColor;
    private IDataBinder dataBinder;
    private FrameLayout layer;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(int layoutId) {
        contentId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer bindData(IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    /** A tap on the view with this id closes the layer. */
    public AnyLayer onClickToDismiss(int viewId) {
        clicks.put(viewId, null);
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    /**
     * Adds the layer on the activity's content: the background takes every touch outside the
     * content view, and the layer takes the back key while shown.
     */
    public void show() {
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        if (cancelableOnTouchOutside) {
            layer.setOnClickListener(v -> dismiss());
        }
        View content = LayoutInflater.from(activity).inflate(contentId, layer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        content.setClickable(true);
        layer.addView(content);
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        for (Map.Entry<Integer, OnLayerClickListener> e : clicks.entrySet()) {
            OnLayerClickListener listener = e.getValue();
            layer.findViewById(e.getKey()).setOnClickListener(
                    v -> {
                        if (listener == null) {
                            dismiss();
                        } else {
                            listener.onClick(this, v);
                        }
                    });
        }
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (cancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
    }

    /**
     * The layer is removed at once in this stub, with no exit animation, unlike AnyLayer, which
     * animates the layer out before removing it.
     */
    public void dismiss() {
        if (layer != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
