/*
 * A plain holder, not a RecyclerView.ViewHolder, that caches six views of the selected hotel child
 * row and returns them through getters. It neither inflates nor binds anything. All six are looked
 * up directly in the given row view, so each id may sit anywhere in that row. Any id the row lacks
 * leaves its field null.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class PlanDetailElvChildHotelSelectedHolder {

    /**
     * Two separate name text views exist, this one and planDetailElvChildHotelSelectedTvName. Each
     * getter returns its own view, so callers must pick the one matching the id they mean.
     */
    private TextView planDetailElvChildHotelSelectedName;
    private ImageView planDetailElvChildHotelSelectedIcon1;
    private TextView planDetailElvChildHotelSelectedTime;
    /**
     * The change icon is only exposed here; this class attaches no listener to it.
     */
    private ImageView planDetailElvChildHotelSelectedIvChange;
    private ImageView planDetailElvChildHotelSelectedIcon;
    private TextView planDetailElvChildHotelSelectedTvName;

    /**
     * Lookup order does not matter here, because every view is found from v itself.
     */
    public PlanDetailElvChildHotelSelectedHolder(View v) {
        planDetailElvChildHotelSelectedIcon1 = (ImageView) v.findViewById(R.id.planDetailElvChildHotelSelectedIcon1);
        planDetailElvChildHotelSelectedName = (TextView) v.findViewById(R.id.planDetailElvChildHotelSelectedName);
        planDetailElvChildHotelSelectedTime = (TextView) v.findViewById(R.id.planDetailElvChildHotelSelectedTime);
        planDetailElvChildHotelSelectedIcon = (ImageView) v.findViewById(R.id.planDetailElvChildHotelSelectedIcon);
        planDetailElvChildHotelSelectedTvName = (TextView) v.findViewById(R.id.planDetailElvChildHotelSelectedTvName);
        planDetailElvChildHotelSelectedIvChange = (ImageView) v.findViewById(R.id.planDetailElvChildHotelSelectedIvChange);
    }

    public TextView getPlanDetailElvChildHotelSelectedTvName() {
        return planDetailElvChildHotelSelectedTvName;
    }

    public TextView getPlanDetailElvChildHotelSelectedTime() {
        return planDetailElvChildHotelSelectedTime;
    }

    public ImageView getPlanDetailElvChildHotelSelectedIcon1() {
        return planDetailElvChildHotelSelectedIcon1;
    }

    public ImageView getPlanDetailElvChildHotelSelectedIcon() {
        return planDetailElvChildHotelSelectedIcon;
    }

    public TextView getPlanDetailElvChildHotelSelectedName() {
        return planDetailElvChildHotelSelectedName;
    }

    public ImageView getPlanDetailElvChildHotelSelectedIvChange() {
        return planDetailElvChildHotelSelectedIvChange;
    }
}
