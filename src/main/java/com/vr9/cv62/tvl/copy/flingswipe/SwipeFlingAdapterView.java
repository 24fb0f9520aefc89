package com.vr9.cv62.tvl.copy.flingswipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of the adapter's first cards, position 0 on top. The top card follows a horizontal
 * drag; released past a quarter of this view's width it leaves to that side, released short it
 * comes back, and a tap clicks it.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /** Cards stacked at most. */
    public static final int MAX_VISIBLE = 3;
    /** Fewer cards than this in the adapter after a change calls onAdapterAboutToEmpty. */
    public static final int MIN_ADAPTER_STACK = 3;

    public Adapter adapter;
    public OnItemClickListener onItemClickListener;
    public OnFlingListener flingListener;

    public float downX, downY;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public final OnTouchListener cardTouchListener = (v, event) -> onCardTouch(event);

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refresh();
    }

    /** The top card, or null when the stack is empty. */
    @Override
    public View getSelectedView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Rebuilds the stack from the adapter: positions from the deepest up to 0, so that position 0
     * is drawn last, on top.
     */
    public void refresh() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams();
            addViewInLayout(card, -1, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        View top = getSelectedView();
        if (top != null) {
            top.setOnTouchListener(cardTouchListener);
        }
        if (adapter != null && flingListener != null && count < MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(count);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(width, 0, params.width), getChildMeasureSpec(height, 0, params.height));
        }
    }

    /** Centres every card in the padded area. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = getPaddingLeft() + (width - child.getMeasuredWidth()) / 2;
            int childTop = getPaddingTop() + (height - child.getMeasuredHeight()) / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    /** Touches outside the top card drag it too. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onCardTouch(event);
    }

    /**
     * Drag handling of the top card, on screen (raw) coordinates so that the moving card does not
     * shift them.
     */
    public boolean onCardTouch(MotionEvent event) {
        View top = getSelectedView();
        if (top == null) {
            return false;
        }
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        float threshold = Math.max(1f, getWidth() / 4f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                if (flingListener != null) {
                    flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / threshold)));
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > threshold) {
                    exitTop(dx < 0);
                } else {
                    top.setTranslationX(0);
                    if (flingListener != null) {
                        flingListener.onScroll(0);
                    }
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop && onItemClickListener != null) {
                        onItemClickListener.onItemClicked(0, adapter.getItem(0));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0);
                break;
        }
        return true;
    }

    /**
     * The top card leaves to the left or the right: it is moved out of sight, then the listener
     * removes its item (the data change redraws the stack).
     */
    public void exitTop(boolean left) {
        View top = getSelectedView();
        if (top == null) {
            return;
        }
        top.setTranslationX(left ? -getWidth() : getWidth());
        if (flingListener == null) {
            return;
        }
        Object item = adapter.getItem(0);
        flingListener.removeFirstObjectInAdapter();
        if (left) {
            flingListener.onLeftCardExit(item);
        } else {
            flingListener.onRightCardExit(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public interface OnFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float progress);
    }
}
