package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a grid inside a scrolling parent: the grid measures to the height of all
 * its rows and leaves scrolling to the parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the grid wrap its height to all its rows.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Refusing vertical scroll hands drags to the scrolling parent.
        return false;
    }
}
