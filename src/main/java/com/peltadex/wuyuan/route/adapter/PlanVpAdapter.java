/*
 * Shows a list of cards built by the caller as pager pages, with each card serving as both the
 * page view and the page key.
 */
package com.peltadex.wuyuan.route.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.widgets.RouteCard;

import java.util.ArrayList;

/**
 * Pages of the trips tab: one prepared RouteCard per trip, added to the pager as it is shown.
 */
public class PlanVpAdapter extends PagerAdapter {
    /**
     * Held as given, not copied, and null counts as no pages.
     */
    private ArrayList<RouteCard> mList;

    public PlanVpAdapter(ArrayList<RouteCard> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the card that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RouteCard card = mList.get(position);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the card from the pager so it can be added again when its page comes back.
        container.removeView((View) object);
    }
}
