/*
 * Wraps one recycled RecyclerView row and keeps its image view, found once in the constructor, so
 * each rebind only has to load a new picture into it.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;

/**
 * Holds the one image of a plan detail photo row.
 */
public class PlanDetailRvHolder extends RecyclerView.ViewHolder {
    private ImageView itemPlanDetailRvIv;

    public PlanDetailRvHolder(View itemView) {
        super(itemView);
        itemPlanDetailRvIv = (ImageView) itemView.findViewById(R.id.itemPlanDetailRvIv);
    }

    public ImageView getItemPlanDetailRvIv() {
        return itemPlanDetailRvIv;
    }
}
