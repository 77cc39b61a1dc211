package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

/**
 * Holds the views of a day row (group) in the plan detail expandable list: the day title, its
 * date and the map icon.
 */
public class PlanDetailElvGroupHolder {
    private TextView planDetailElvGroupTitle;
    private TextView planDetailElvGroupTvDate;
    private ImageView planDetailElvGroupIcon;

    /**
     * Looks the three views up once so that a recycled day row does not search its layout again.
     * An id missing from the layout leaves its field null.
     */
    public PlanDetailElvGroupHolder(View v) {
        planDetailElvGroupTitle = (TextView) v.findViewById(R.id.planDetailElvGroupTitle);
        planDetailElvGroupTvDate = (TextView) v.findViewById(R.id.planDetailElvGroupTvDate);
        planDetailElvGroupIcon = (ImageView) v.findViewById(R.id.planDetailElvGroupIcon);
    }

    public TextView getPlanDetailElvGroupTitle() {
        return planDetailElvGroupTitle;
    }

    public TextView getPlanDetailElvGroupTvDate() {
        return planDetailElvGroupTvDate;
    }

    public ImageView getPlanDetailElvGroupIcon() {
        return planDetailElvGroupIcon;
    }
}
