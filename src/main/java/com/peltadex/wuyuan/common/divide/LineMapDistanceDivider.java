/*
 * Spaces the items of a horizontal list with raw pixel offsets. The first item, items where a new
 * day starts and the last item get wider gaps, and every other item gets 20 px on the right. Day
 * starts come from dayIndex, rebased once at construction, and the last gap widens further when
 * the final day has a single point.
 */
package com.peltadex.wuyuan.common.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

public class LineMapDistanceDivider extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int dividerWidth = 0;
    /**
     * Holds a private copy of the caller's indexes, so later changes to the passed list do not
     * reach it.
     */
    private ArrayList<Integer> dayIndex = new ArrayList<>();
    /**
     * 最后一天的POI点的个数
     */
    private int mLastDaySsCount;


    /**
     * Leaves mLastDaySsCount at 0, so the last item always takes the shorter right offset.
     */
    @Deprecated
    public LineMapDistanceDivider(Context context, int dividerWidth, ArrayList<Integer> dayIndex) {
        this.dividerWidth = dividerWidth;
        mContext = context;
        this.dayIndex.addAll(dayIndex);
        recaluate();
    }

    public LineMapDistanceDivider(Context context, int dividerWidth, ArrayList<Integer> dayIndex, int lastDaySsCount) {
        this.dividerWidth = dividerWidth;
        mContext = context;
        this.dayIndex.addAll(dayIndex);
        mLastDaySsCount = lastDaySsCount;
        recaluate();
    }

    /**
     * 重新校准数组
     */
    private void recaluate() {
        // Subtracts each entry's own index from it and leaves the first entry alone, so [0, 4, 8]
        // becomes [0, 3, 6].
        for (int i = 0; i < dayIndex.size(); i++) {
            if (i == 0) {
                continue;
            }
            dayIndex.set(i, dayIndex.get(i) - i);
        }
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
        // The base call zeroes outRect, so any side not set below stays 0; ordinary items get no
        // left offset.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        System.out.println("itemCount" + parent.getAdapter().getItemCount());
        //如果是第一个
        if (pos == 0) {
            outRect.left = dividerWidth / 2 + 10;
            outRect.right = 20;
        } else {
            //如果dayIndex中包含pos，且pos为最后一个位置，rect.left和rect.right都加上分割线的distance
            if (dayIndex.indexOf(pos) != -1 && pos == parent.getAdapter().getItemCount() - 1) {
                // With dividerWidth 40 the unit is 60. A day start gets left 30 + 90 = 120, and
                // the last item gets right 30 + 20 = 50, or 50 + 120 = 170 when the final day has
                // one point.
                outRect.left = (dividerWidth + 20) / 2 + (dividerWidth + 20) * 3 / 2;
                outRect.right = mLastDaySsCount == 1 ? (dividerWidth + 20) / 2 + 20 + (dividerWidth + 20) * 2 : (dividerWidth + 20) / 2 + 20;
            } else if (dayIndex.indexOf(pos) != -1) {
                outRect.left = (dividerWidth + 20) / 2 + (dividerWidth + 20) * 3 / 2;
                outRect.right = 20;
            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.right = mLastDaySsCount == 1 ? (dividerWidth + 20) / 2 + 20 + (dividerWidth + 20) * 2 : (dividerWidth + 20) / 2 + 20;
            } else {
                //一般情况下 不切换天的
                outRect.right = 20;

            }
        }
    }
}
