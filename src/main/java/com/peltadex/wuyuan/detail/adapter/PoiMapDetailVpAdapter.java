package com.peltadex.wuyuan.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.widgets.MapDetailCard;

import java.util.List;

/**
 * Pages of the place map: the cards built by the screen, page i being card i, so that the page
 * index matches the marker and the place at the same index.
 */
public class PoiMapDetailVpAdapter extends PagerAdapter {

    private List<MapDetailCard> mCardList;

    public PoiMapDetailVpAdapter(List<MapDetailCard> cardList) {
        mCardList = cardList;
    }

    @Override
    public int getCount() {
        // The count follows the screen's list, so the screen must notify the adapter after
        // changing it.
        return mCardList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the card itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MapDetailCard card = mCardList.get(position);
        // Cards are built once and reused. A card must be removed in destroyItem before it is
        // added again, since a view has only one parent.
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
