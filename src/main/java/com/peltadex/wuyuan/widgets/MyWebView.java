/*
 * Extends WebView only to forward each scroll change to one optional listener. onScrollChanged
 * runs the WebView's own handling first, then passes the same four values on. Setting a new
 * listener replaces the old one, and passing null stops the reports.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports every scroll change to a listener.
 */
public class MyWebView extends WebView {

    private OnMyScrollChangedListener mOnMyScrollChangedListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMyScrollChangedListener(OnMyScrollChangedListener listener) {
        mOnMyScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolls are simply not reported.
        if (mOnMyScrollChangedListener != null) {
            mOnMyScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new and old scroll positions, as View.onScrollChanged.
     */
    public interface OnMyScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
