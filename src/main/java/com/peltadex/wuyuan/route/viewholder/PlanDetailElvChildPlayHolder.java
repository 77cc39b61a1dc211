/*
 * Finds the views of one play row once, when built, so a list adapter can keep it with a recycled
 * row and skip the lookups. Each getter returns the same view found then. It holds no data and
 * sets no listener, so whoever owns it fills the texts and images and opens or closes the
 * expandable part.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the views of a stop (play) child row in the plan detail expandable list. The tappable
 * row opens or closes the expandable part, which holds the description and the photo grid.
 */
public class PlanDetailElvChildPlayHolder {
    private ImageView planDetailElvChildPlayIcon;
    private LinearLayout planDetailElvChildPlayLl;
    private TextView planDetailElvChildPlayTvName;
    private TextView planDetailElvChildPlayTvSubtitle;
    private TextView planDetailElvChildPlayTvArrive;
    private TextView planDetailElvChildPlayTvTime;
    private ImageView planDetailElvChildPlayIvArrows;
    private TextView planDetailElvChildPlayTvStrategy;
    private ExpandableLayout planDetailElvChildPlayExpandableLayout;
    private TextView planDetailElvChildPlayTvDes;
    private GridView planDetailElvChildPlayGv;

    /**
     * v must be the inflated play row. findViewById gives null for an id not in it, which leaves
     * that field null and its getter returning null.
     */
    public PlanDetailElvChildPlayHolder(View v) {
        // Each cast throws ClassCastException if the view at the id is of another type.
        planDetailElvChildPlayIcon = (ImageView) v.findViewById(R.id.planDetailElvChildPlayIcon);
        planDetailElvChildPlayLl = (LinearLayout) v.findViewById(R.id.planDetailElvChildPlayLl);
        planDetailElvChildPlayTvName = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvName);
        planDetailElvChildPlayTvSubtitle = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvSubtitle);
        planDetailElvChildPlayTvArrive = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvArrive);
        planDetailElvChildPlayTvTime = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvTime);
        planDetailElvChildPlayIvArrows = (ImageView) v.findViewById(R.id.planDetailElvChildPlayIvArrows);
        planDetailElvChildPlayTvStrategy = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvStrategy);
        // The container whose open state the owner toggles. The description and grid views are
        // found by their own ids, not through it.
        planDetailElvChildPlayExpandableLayout = (ExpandableLayout) v.findViewById(R.id.planDetailElvChildPlayExpandableLayout);
        planDetailElvChildPlayTvDes = (TextView) v.findViewById(R.id.planDetailElvChildPlayTvDes);
        // Found here with no adapter set, so whoever binds the row must give it one.
        planDetailElvChildPlayGv = (GridView) v.findViewById(R.id.planDetailElvChildPlayGv);
    }

    public ImageView getPlanDetailElvChildPlayIcon() {
        return planDetailElvChildPlayIcon;
    }

    /**
     * Returns the row view, and no click listener is set on it here.
     */
    public LinearLayout getPlanDetailElvChildPlayLl() {
        return planDetailElvChildPlayLl;
    }

    public TextView getPlanDetailElvChildPlayTvName() {
        return planDetailElvChildPlayTvName;
    }

    public TextView getPlanDetailElvChildPlayTvSubtitle() {
        return planDetailElvChildPlayTvSubtitle;
    }

    public TextView getPlanDetailElvChildPlayTvArrive() {
        return planDetailElvChildPlayTvArrive;
    }

    public TextView getPlanDetailElvChildPlayTvTime() {
        return planDetailElvChildPlayTvTime;
    }

    public ImageView getPlanDetailElvChildPlayIvArrows() {
        return planDetailElvChildPlayIvArrows;
    }

    public TextView getPlanDetailElvChildPlayTvStrategy() {
        return planDetailElvChildPlayTvStrategy;
    }

    /**
     * Returns the same container each time, so open state set on it stays with the recycled row.
     */
    public ExpandableLayout getPlanDetailElvChildPlayExpandableLayout() {
        return planDetailElvChildPlayExpandableLayout;
    }

    public TextView getPlanDetailElvChildPlayTvDes() {
        return planDetailElvChildPlayTvDes;
    }

    public GridView getPlanDetailElvChildPlayGv() {
        return planDetailElvChildPlayGv;
    }
}
