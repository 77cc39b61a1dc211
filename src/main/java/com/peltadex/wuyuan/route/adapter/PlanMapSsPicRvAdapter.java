/*
 * Displays pictures from a list of strings. Each string gets the "-planspot.ios" suffix and is
 * loaded as a rounded image into the ivItem view of item_line_map_grid through
 * ImageUtils.loadRoundImage, with 2dp converted to pixels as the rounding argument.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanMapSsPicRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final LayoutInflater mInflater;
	private List<String> mDataList = new ArrayList<>();
	private final Context mContext;

	public PlanMapSsPicRvAdapter(List<String> list, Context context) {
		mDataList = list;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PicHolder(mInflater.inflate(R.layout.item_line_map_grid, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Position indexes mDataList directly and getItemCount reads the same list, so the caller
		// must notify the adapter whenever it changes that list.
		ImageUtils.loadRoundImage(((PicHolder) holder).ivItem, mDataList.get(position) + "-planspot.ios", CommonUtils.dip2px(mContext, 2));
	}

	@Override
	public int getItemCount() {
		return mDataList.size() > 0 ? mDataList.size() : 0;
	}

	class PicHolder extends RecyclerView.ViewHolder {
		ImageView ivItem;

		public PicHolder(View itemView) {
			super(itemView);
			ivItem = (ImageView) itemView.findViewById(R.id.ivItem);
		}
	}
}
