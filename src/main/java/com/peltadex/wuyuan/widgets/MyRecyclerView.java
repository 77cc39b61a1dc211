/*
 * A RecyclerView that, before a drag has started, declines to intercept a touch that moves mostly
 * across the layout's scroll axis, so a child view can take that gesture; in other cases the base
 * class decides. setLayoutManager keeps the layout manager whose scroll directions
 * onInterceptTouchEvent reads. The down events record a pointer id and a start point, which later
 * move events measure against. onScrollChanged is passed on to an optional listener.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView改进
 * 滑动方向与布局可滚动方向不一致时不拦截触摸事件
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * -1 until a down event stores a pointer id; findPointerIndex then looks for that pointer in
     * later events.
     */
    private int _ScrollPointerId = -1;
    private int oldx;
    private int oldy;
    private LayoutManager _layout;
    private OnMyScrollChangedListener mOnMyScrollChangedListener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }

    public void setOnMyScrollChangedListener(OnMyScrollChangedListener onMyScrollChangedListener) {
        mOnMyScrollChangedListener = onMyScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnMyScrollChangedListener!=null){
            mOnMyScrollChangedListener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        _layout = layout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        int actionIndex = e.getActionIndex();

        // Reads _layout, which only setLayoutManager stores, so a layout manager must be set
        // before touch events arrive.
        boolean h = _layout.canScrollHorizontally();
        boolean v = _layout.canScrollVertically();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                _ScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest
                // pixel, e.g. 10.6 becomes 11.
                oldx = (int) (e.getX() + 0.5f);
                oldy = (int) (e.getY() + 0.5f);
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                _ScrollPointerId = e.getPointerId(actionIndex);
                oldx = (int) (e.getX() + 0.5f);
                oldy = (int) (e.getY() + 0.5f);
            }
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(_ScrollPointerId);
                // A negative index means the tracked pointer is not in this event, so the base
                // class decides.
                if (index < 0) {
                    return super.onInterceptTouchEvent(e);
                }
                int x = (int) (e.getX(index) + 0.5f);
                int y = (int) (e.getY(index) + 0.5f);

                if(getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = x - oldx;
                    int dy = y - oldy;

                    // Example for a horizontal list: dx = 3 and dy = 10 return false, so the child
                    // keeps the vertical gesture; equal magnitudes go on to the base class.
                    if(h && Math.abs(dx) < Math.abs(dy)) {
                        return false;
                    }

                    if(v && Math.abs(dy) < Math.abs(dx)) {
                        return false;
                    }

                    return super.onInterceptTouchEvent(e);
                }
            }
            break;
        }

        return super.onInterceptTouchEvent(e);
    }
    public interface OnMyScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
