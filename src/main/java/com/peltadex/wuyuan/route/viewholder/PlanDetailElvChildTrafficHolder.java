/*
 * Looks up the four views of one traffic child row once, when the holder is built from the row's
 * view. Its getters hand back those same view objects for as long as the holder lives, so an
 * adapter can refill the row without searching the view tree again.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

/**
 * Holds the views of a traffic child row in the plan detail expandable list: the means of
 * transport, its icon, the time and distance, and the arrow.
 */
public class PlanDetailElvChildTrafficHolder {
    private ImageView planDetailElvChildTrafficIcon;
    private TextView planDetailElvChildTrafficTvType;
    private TextView planDetailElvChildTrafficTvTime;
    private ImageView planDetailElvChildTrafficIvArrows;

    /**
     * Each id must name a view of the stated type inside v. A view of another type throws
     * ClassCastException here, and an id that is not found leaves that field, and its getter's
     * result, null.
     */
    public PlanDetailElvChildTrafficHolder(View v) {
        planDetailElvChildTrafficIcon = (ImageView) v.findViewById(R.id.planDetailElvChildTrafficIcon);
        planDetailElvChildTrafficTvType = (TextView) v.findViewById(R.id.planDetailElvChildTrafficTvType);
        planDetailElvChildTrafficTvTime = (TextView) v.findViewById(R.id.planDetailElvChildTrafficTvTime);
        planDetailElvChildTrafficIvArrows = (ImageView) v.findViewById(R.id.planDetailElvChildTrafficIvArrows);
    }

    public ImageView getPlanDetailElvChildTrafficIcon() {
        return planDetailElvChildTrafficIcon;
    }

    public TextView getPlanDetailElvChildTrafficTvType() {
        return planDetailElvChildTrafficTvType;
    }

    public TextView getPlanDetailElvChildTrafficTvTime() {
        return planDetailElvChildTrafficTvTime;
    }

    public ImageView getPlanDetailElvChildTrafficIvArrows() {
        return planDetailElvChildTrafficIvArrows;
    }
}
