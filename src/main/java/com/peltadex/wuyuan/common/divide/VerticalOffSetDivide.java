/*
 * Adds vertical spacing to a RecyclerView of known size: a top margin before the first item, inner
 * gaps above the others and a bottom margin after the last. Sizes are given in dp and converted to
 * pixels per call, and drawing is left to the base class.
 */
package com.peltadex.wuyuan.common.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltadex.wuyuan.utils.CommonUtils;

public class VerticalOffSetDivide extends RecyclerView.ItemDecoration {
    private int mSize;
    private Context mContext;
    private int mDpOuterDivide = 15;
    private int mDpInnerDivide = 10;

    public VerticalOffSetDivide(int size, Context context) {
        mSize = size;
        mContext = context;
    }

    public VerticalOffSetDivide(int size, Context context, int dpOuterDivide, int dpInnerDivide) {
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
        // A single item gets the outer margin above and below. A size of zero or less sets
        // nothing.
        if (mSize == 1) {
            outRect.set(0, d1, 0, d1);
        }
        if (mSize > 1) {
            // Compares the view's adapter position, so the "first" and "last" checks refer to
            // the first and last items even after scrolling.
            int position = parent.getChildAdapterPosition(view);
            // With the defaults and three items, item 0 gets 15 dp top, item 1 gets 10 dp top, and
            // item 2 gets 10 dp top and 15 dp bottom. mSize is fixed at construction and must
            // equal the adapter's count for the last item to be found.
            if (position == 0) {
                outRect.set(0, d1, 0, 0);
            } else if (position == mSize - 1) {
                outRect.set(0, d2, 0, d1);
            } else {
                outRect.set(0, d2, 0, 0);
            }
        }
    }
}
