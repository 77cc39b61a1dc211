package com.peltadex.wuyuan.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list inside a ScrollView: the list measures to the height of all its
 * items and leaves scrolling to the ScrollView.
 */
public class FullLinearLayoutManager extends LinearLayoutManager {

    public FullLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the list wrap its height to all its items.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Refusing vertical scroll hands drags to the ScrollView around the list.
        return false;
    }
}
