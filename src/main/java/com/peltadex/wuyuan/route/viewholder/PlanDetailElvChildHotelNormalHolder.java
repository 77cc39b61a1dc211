/*
 * A plain holder, not a RecyclerView.ViewHolder, that caches the views of the normal hotel child
 * row from a given row view and returns them through getters. It does no inflating or binding
 * itself.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class PlanDetailElvChildHotelNormalHolder {
    private TextView planDetailElvChildHotelNormalTime;
    private ImageView planDetailElvChildHotelNormalIcon;
    /**
     * The container of the icon and add button, exposed alongside its two children.
     */
    private RelativeLayout planDetailElvChildHotelNormalRl;
    private TextView planDetailElvChildHotelNormalName;
    private ImageView planDetailElvChildHotelNormalIcon1;
    private ImageView planDetailElvChildHotelNormalIvAdd;

    public PlanDetailElvChildHotelNormalHolder(View v) {
        planDetailElvChildHotelNormalIcon1 = (ImageView) v.findViewById(R.id.planDetailElvChildHotelNormalIcon1);
        planDetailElvChildHotelNormalName = (TextView) v.findViewById(R.id.planDetailElvChildHotelNormalName);
        planDetailElvChildHotelNormalTime = (TextView) v.findViewById(R.id.planDetailElvChildHotelNormalTime);
        planDetailElvChildHotelNormalRl = (RelativeLayout) v.findViewById(R.id.planDetailElvChildHotelNormalRl);
        // The icon and add button are searched inside the RelativeLayout found above, not in the
        // whole row, so they must be its descendants. This lookup has to follow the
        // RelativeLayout's lookup. A row without that layout id makes these two calls throw a
        // NullPointerException.
        planDetailElvChildHotelNormalIcon = (ImageView) planDetailElvChildHotelNormalRl.findViewById(R.id.planDetailElvChildHotelNormalIcon);
        planDetailElvChildHotelNormalIvAdd = (ImageView) planDetailElvChildHotelNormalRl.findViewById(R.id.planDetailElvChildHotelNormalIvAdd);
    }

    public TextView getPlanDetailElvChildHotelNormalTime() {
        return planDetailElvChildHotelNormalTime;
    }

    public ImageView getPlanDetailElvChildHotelNormalIcon() {
        return planDetailElvChildHotelNormalIcon;
    }

    public RelativeLayout getPlanDetailElvChildHotelNormalRl() {
        return planDetailElvChildHotelNormalRl;
    }

    public TextView getPlanDetailElvChildHotelNormalName() {
        return planDetailElvChildHotelNormalName;
    }

    public ImageView getPlanDetailElvChildHotelNormalIcon1() {
        return planDetailElvChildHotelNormalIcon1;
    }

    public ImageView getPlanDetailElvChildHotelNormalIvAdd() {
        return planDetailElvChildHotelNormalIvAdd;
    }
}
