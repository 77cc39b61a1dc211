/*
 * Adds horizontal spacing to a RecyclerView of known size: outer margins at the two ends and inner
 * gaps between neighbours. Sizes are given in dp and converted to pixels on every offset query,
 * and drawing is left to the base class.
 */
package com.peltadex.wuyuan.common.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltadex.wuyuan.utils.CommonUtils;

public class HorizontalOffSetDivide extends RecyclerView.ItemDecoration {
    private int mSize;
    private Context mContext;
    private int mDpOuterDivide = 15;
    private int mDpInnerDivide = 10;

    public HorizontalOffSetDivide(int size, Context context) {
        mSize = size;
        mContext = context;
    }

    public HorizontalOffSetDivide(int size, Context context, int dpOuterDivide, int dpInnerDivide) {
        mSize = size;
        mContext = context;
        mDpOuterDivide = dpOuterDivide;
        mDpInnerDivide = dpInnerDivide;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int d1 = CommonUtils.dip2px(mContext, mDpOuterDivide);
        int d2 = CommonUtils.dip2px(mContext, mDpInnerDivide);
        // A single item gets the outer margin on both sides. A size of zero or less matches
        // neither branch and leaves outRect untouched.
        if (mSize == 1) {
            outRect.set(d1, 0, d1, 0);
        }
        if (mSize > 1) {
            // Matches against adapter positions, so the first and last checks apply to the true
            // first and last items however the list is scrolled.
            int position = parent.getChildAdapterPosition(view);
            // With the defaults and three items, item 0 gets 15 dp left, item 1 gets 10 dp left,
            // and item 2 gets 10 dp left and 15 dp right. mSize is fixed at construction and must
            // equal the adapter's count for the last item to be found.
            if (position == 0) {
                outRect.set(d1, 0, 0, 0);
            } else if (position == mSize - 1) {
                outRect.set(d2, 0, d1, 0);
            } else {
                outRect.set(d2, 0, 0, 0);
            }
        }
    }
}
