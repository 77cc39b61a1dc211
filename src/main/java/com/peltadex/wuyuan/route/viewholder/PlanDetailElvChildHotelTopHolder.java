/*
 * A plain holder that caches the icon, name and time views of the top hotel child row. It finds
 * them directly in the given row view and returns them through getters, with no binding of its
 * own.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class PlanDetailElvChildHotelTopHolder {
    private ImageView planDetailElvChildHotelTopIcon;
    private TextView planDetailElvChildHotelTopName;
    private TextView planDetailElvChildHotelTopTime;

    /**
     * A row lacking any of the three ids leaves that field null, and the matching getter then
     * returns null.
     */
    public PlanDetailElvChildHotelTopHolder(View v) {
        planDetailElvChildHotelTopIcon = (ImageView) v.findViewById(R.id.planDetailElvChildHotelTopIcon);
        planDetailElvChildHotelTopName = (TextView) v.findViewById(R.id.planDetailElvChildHotelTopName);
        planDetailElvChildHotelTopTime = (TextView) v.findViewById(R.id.planDetailElvChildHotelTopTime);
    }

    public TextView getPlanDetailElvChildHotelTopName() {
        return planDetailElvChildHotelTopName;
    }

    public TextView getPlanDetailElvChildHotelTopTime() {
        return planDetailElvChildHotelTopTime;
    }

    public ImageView getPlanDetailElvChildHotelTopIcon() {
        return planDetailElvChildHotelTopIcon;
    }
}
