package com.peltadex.wuyuan.common.divide;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap after every item of a horizontal route strip, in pixels; LineMapDistanceDivider lays the
 * distance strip out against the same gap.
 */
public class LineMapItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public LineMapItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a right gap, after the last item too; the first item gets no left gap.
        outRect.right = mSpace;
    }
}
