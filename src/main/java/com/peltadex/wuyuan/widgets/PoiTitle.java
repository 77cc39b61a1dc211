/*
 * A RelativeLayout that inflates widget_poi_title into itself from each constructor and then shows
 * text from the caller in the one TextView it looks up.
 */
package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class PoiTitle extends RelativeLayout {
    private TextView mWidgetPoiTitleTv;

    private void assignViews() {
        mWidgetPoiTitleTv = (TextView) findViewById(R.id.widgetPoiTitleTv);
    }

    public PoiTitle(Context context) {
        super(context);
        initView(context);
    }

    public PoiTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PoiTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation must come before assignViews, because findViewById only finds widgetPoiTitleTv
     * once the layout's children are attached to this view.
     */
    public void initView(Context context) {
        //直接将布局文件解析
        LayoutInflater.from(context).inflate(R.layout.widget_poi_title, this);
        assignViews();
    }

    public void setWidgetPoiTitleTv(String string) {
        mWidgetPoiTitleTv.setText(string);
    }
}
