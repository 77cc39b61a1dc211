package com.peltadex.wuyuan.common.divide;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a horizontal strip, in pixels: before the first item and after every item.
 */
public class SpacesDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public SpacesDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item also gets a left gap. With space 10, the outer edges and the gaps between
        // items are all 10. A view that has no adapter position (-1) gets no left gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = mSpace;
        }
        outRect.right = mSpace;
    }
}
