/*
 * Feeds a sectioned RecyclerView with a day-by-day list of stops. Each outer list in mDataList is
 * one day, shown as a section with a "DAY n" header and no footer. Each inner entry is one stop,
 * shown as a numbered item whose text, colours and background come from its name, poi type string
 * and selected flag. Clicking an item reports its day and its position within that day to the
 * listener set through setOnLineItemClickListener.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LineMapAdapter extends
		SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

	/**
	 * The outer index is the day (section) and the inner index is the stop within that day; the
	 * constructor replaces this default with the caller's list reference.
	 */
	private List<List<LineDetailModel.RouteEntity.DayListEntity.SsListEntity>> mDataList = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;
	private OnLineItemClickListener mItemClickListener;

	private int mWidth = 0;

	public interface OnLineItemClickListener {
		/**
		 * day is the zero-based section index and position is the zero-based index within that
		 * day, not an adapter-wide position.
		 */
		void onItemClicked(int day, int position);
	}

	public LineMapAdapter(List<List<LineDetailModel.RouteEntity.DayListEntity.SsListEntity>> dataList, Context context) {
		this.mDataList = dataList;
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setOnLineItemClickListener(OnLineItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	@Override
	protected int getSectionCount() {
		return mDataList.size() > 0 ? mDataList.size() : 0;
	}

	@Override
	protected int getItemCountForSection(int section) {
		return mDataList.get(section).size();
	}

	@Override
	protected boolean hasFooterInSection(int section) {
		return false;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
		return new HeaderHolder(mInflater.inflate(R.layout.item_line_map_header, parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return new ItemHoler(mInflater.inflate(R.layout.item_line_map, parent, false));
	}

	/**
	 * Both branches set visibility and width because header holders are recycled: a holder last
	 * bound to section 0 with width 0 must get its 60dp width back when it is reused for a later
	 * day. The label is 1-based, so section 2 reads "DAY 3".
	 */
	@Override
	protected void onBindSectionHeaderViewHolder(final RecyclerView.ViewHolder holder, final int section) {
		((HeaderHolder) holder).tvDay.setText("DAY " + (section + 1));
		int itemWidth = holder.itemView.getMeasuredWidth();

		if (section == 0) {//第一个section设置为0宽度，不会显示
			holder.itemView.setVisibility(View.VISIBLE);
			holder.itemView.getLayoutParams().width = 0;
		} else {
			holder.itemView.setVisibility(View.VISIBLE);
			holder.itemView.getLayoutParams().width = CommonUtils.dip2px(mContext, 60);
			System.out.println("visable width" + itemWidth);
		}
	}

	@Override
	protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
	}

	/**
	 * Visibility is reset on every bind because holders are recycled, and tvDay stays hidden in
	 * items because the day label lives in the header. The index is 1-based within its day, so the
	 * third stop of any day shows "3".
	 */
	@Override
	protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int section, final int position) {
		((ItemHoler) holder).tvIndex.setVisibility(View.VISIBLE);
		((ItemHoler) holder).tvDay.setVisibility(View.GONE);
		((ItemHoler) holder).tvName.setVisibility(View.VISIBLE);

		LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssListEntity = mDataList.get(section).get(position);

		((ItemHoler) holder).tvIndex.setText(String.valueOf(position + 1));
		((ItemHoler) holder).tvName.setText(ssListEntity.getName());
		// setOnLineItemClickListener must be called before any item can be clicked, because this
		// handler calls the listener without checking for null.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mItemClickListener.onItemClicked(section, position);
			}
		});
		// A selected item gets a type-specific gradient and white text; an unselected item gets
		// bg_line_map and textColor6 text.
		holder.itemView.setBackgroundResource(getItemBackground(ssListEntity.getPoiTypeStr(), ssListEntity.isSelected()));
		((ItemHoler) holder).tvIndex.setTextColor(ssListEntity.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.textColor6));
		((ItemHoler) holder).tvName.setTextColor(ssListEntity.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.textColor6));
	}

	/**
	 * Every unselected item maps to bg_line_map. When selected, any type other than ss, tiyan,
	 * meishi or gouwu falls through to the ent gradient. type must not be null, since equals is
	 * called on it.
	 */
	private int getItemBackground(String type, boolean isSelected) {
		if (type.equals("ss")) {
			return isSelected ? R.drawable.bg_gradient_ss : R.drawable.bg_line_map;
		} else if (type.equals("tiyan")) {
			return isSelected ? R.drawable.bg_gradient_exp : R.drawable.bg_line_map;
		} else if (type.equals("meishi")) {
			return isSelected ? R.drawable.bg_gradient_food : R.drawable.bg_line_map;
		} else if (type.equals("gouwu")) {
			return isSelected ? R.drawable.bg_gradient_shopping : R.drawable.bg_line_map;
		} else {
			return isSelected ? R.drawable.bg_gradient_ent : R.drawable.bg_line_map;
		}
	}


	/**
	 * Caches the three text views of item_line_map so that binding does not repeat the
	 * findViewById lookups.
	 */
	class ItemHoler extends RecyclerView.ViewHolder {
		TextView tvIndex;
		TextView tvName;
		TextView tvDay;

		public ItemHoler(View itemView) {
			super(itemView);
			tvIndex = (TextView) itemView.findViewById(R.id.tvIndex);
			tvName = (TextView) itemView.findViewById(R.id.tvName);
			tvDay = (TextView) itemView.findViewById(R.id.tvDay);
		}
	}

	public class HeaderHolder extends RecyclerView.ViewHolder {
		public TextView tvDay;

		public HeaderHolder(View itemView) {
			super(itemView);
			tvDay = (TextView) itemView.findViewById(R.id.tvDay);
		}
	}
}
