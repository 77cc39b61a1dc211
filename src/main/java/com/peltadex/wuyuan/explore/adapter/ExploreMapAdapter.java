/*
 * Supplies one MapItemView page per point of interest to a ViewPager. instantiateItem builds a new
 * view for the position, hands it the current select listener and adds it to the container. It
 * returns that view as the page key, which is why isViewFromObject compares by identity and
 * destroyItem removes the same view.
 */
package com.peltadex.wuyuan.explore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.view.MapItemView;

import java.util.ArrayList;
import java.util.List;

public class ExploreMapAdapter extends PagerAdapter {
    List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private MapOnSelectListener mOnSelectListener;

    public ExploreMapAdapter(Context context, List<PoiModel.ResultEntity.PoiListEntity> data) {
        mDataList = data;
        mContext = context;
    }

    /**
     * Pages read the listener only when they are created, so it should be set before pages are
     * instantiated; pages built earlier keep the old one.
     */
    public void setOnSelectListener(MapOnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public int getCount() {
        return mDataList.size() > 0 ? mDataList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MapItemView mapItemView = new MapItemView(mContext, mDataList.get(position), position, false);
        mapItemView.setSelectListener(mOnSelectListener);
        container.addView(mapItemView);
        return mapItemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
