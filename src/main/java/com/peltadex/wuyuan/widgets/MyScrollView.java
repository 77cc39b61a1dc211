package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to a listener (the detail screens fade their nav
 * bar with it).
 */
public class MyScrollView extends ScrollView {

    private MyOnScrollChangeListener mMyOnScrollChangeListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops reports.
     */
    public void setMyOnScrollChangeListener(MyOnScrollChangeListener listener) {
        mMyOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so getScrollY() already gives the new position inside the listener.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mMyOnScrollChangeListener != null) {
            mMyOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new and old scroll positions, as View.onScrollChanged.
     */
    public interface MyOnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
