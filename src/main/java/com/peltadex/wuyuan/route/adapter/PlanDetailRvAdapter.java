/*
 * Shows a flat list of images. Each string in mList gets the fixed "-planspot.ios" suffix and is
 * loaded into the holder's image view through ImageUtils.loadRoundImage, with 2dp converted to
 * pixels as its rounding argument.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.viewholder.PlanDetailRvHolder;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class PlanDetailRvAdapter extends RecyclerView.Adapter<PlanDetailRvHolder> {
	private List<String> mList;
	private Context mContext;


	public PlanDetailRvAdapter(List<String> list, Context context) {
		mList = list;
		mContext = context;

	}

	@Override
	public PlanDetailRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_plan_detail_rv, null);
		return new PlanDetailRvHolder(v);
	}

	@Override
	public void onBindViewHolder(PlanDetailRvHolder holder, int position) {
		ImageUtils.loadRoundImage(holder.getItemPlanDetailRvIv(), mList.get(position) + "-planspot.ios", CommonUtils.dip2px(mContext, 2));
	}

	@Override
	public int getItemCount() {
		// The count is read from the stored caller's list on every call, so that list must change
		// only together with a notify call on this adapter.
		return mList.size();
	}
}
