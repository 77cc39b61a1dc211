/*
 * Supplies ViewPager pages for points of interest. Each page is a MapItemView built from one
 * PoiListEntity and its index; it is added to the container when created and removed when
 * destroyed. The page view itself serves as the page key, which is why isViewFromObject compares
 * by identity.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.explore.adapter.MapOnSelectListener;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.view.MapItemView;

import java.util.ArrayList;
import java.util.List;

public class PlanPoiMapAdapter extends PagerAdapter {
    List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private MapOnSelectListener mOnSelectListener;

    public void setOnSelectListener(MapOnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public PlanPoiMapAdapter(Context context, List<PoiModel.ResultEntity.PoiListEntity> data) {
        this.mDataList = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The listener is handed to each page when that page is created, so setOnSelectListener
        // must be called before pages are instantiated; pages built earlier keep the listener they
        // received.
        MapItemView mapItemView = new MapItemView(mContext, mDataList.get(position), position);
        mapItemView.setSelectListener(mOnSelectListener);
        container.addView(mapItemView);
        return mapItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
