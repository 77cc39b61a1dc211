/*
 * Supplies ViewPager pages for spots. Each page is a SpotMapItem built from one SsListEntity and
 * its index, and is added to or removed from the container as the pager requests. The page view
 * doubles as the key object, so isViewFromObject checks identity.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.route.model.SpotModel;
import com.peltadex.wuyuan.route.view.SpotMapItem;

import java.util.ArrayList;
import java.util.List;

public class PlanSpotMapAdapter extends PagerAdapter {
	List<SpotModel.RegionDetailEntity.SsListEntity> mDataList = new ArrayList<>();
	private Context mContext;
	private OnSelectListener mOnSelectListener;

	public void setOnSelectListener(OnSelectListener listener) {
		this.mOnSelectListener = listener;
	}

	public interface OnSelectListener {
		void onSelected(int index);

		void onUnselected(int index);

		void onClicked(int index);
	}

	public PlanSpotMapAdapter(List<SpotModel.RegionDetailEntity.SsListEntity> list, Context context) {
		mDataList = list;
		mContext = context;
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
	public Object instantiateItem(ViewGroup container, int position) {
		SpotMapItem spotMapItem = new SpotMapItem(mContext, mDataList.get(position), position);
		// The current listener is passed in when the page is created, so a listener set later does
		// not reach pages that already exist.
		spotMapItem.setSelectListener(mOnSelectListener);
		container.addView(spotMapItem);
		return spotMapItem;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
