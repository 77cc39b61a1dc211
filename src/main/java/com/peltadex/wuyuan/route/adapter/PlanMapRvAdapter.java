/*
 * Feeds a sectioned RecyclerView with a plan's stops grouped by day: each outer list is a day
 * section headed "DAY n", and each inner DayLineBean is an item. Hotel entries show a hotel icon
 * with a departure or return label instead of a number. The numbering of other stops shifts when
 * day one ends at a hotel. The selected flag picks white or textColor3 text and a type-specific
 * background. Clicks report the day and the position to an optional listener.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanMapRvAdapter extends
		SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

	private final LayoutInflater mInflater;

	/**
	 * This listener is optional, and clicks are ignored while it is null.
	 */
	private OnLineItemClickListener mItemClickListener;

	public interface OnLineItemClickListener {
		void onItemClicked(int day, int position);
	}

	public void setOnLineItemClickListener(OnLineItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	private List<List<PlanDetailModel.PlanBean.DayListBean.DayLineBean>> mDataList = new ArrayList<>();
	private final Context mContext;

	public PlanMapRvAdapter(List<List<PlanDetailModel.PlanBean.DayListBean.DayLineBean>> list, Context context) {
		mDataList = list;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Holds the first header's layout width, recorded in onBindSectionHeaderViewHolder just before
	 * that width is forced to 0.
	 */
	private int mWidth = 0;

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
		return new ItemHolder(mInflater.inflate(R.layout.item_line_map, parent, false));
	}

	/**
	 * Both branches reset visibility and width because header holders are recycled: a holder left
	 * GONE with width 0 by section 0 must become VISIBLE at 60dp when it is reused for a later
	 * day.
	 */
	@Override
	protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		((HeaderHolder) holder).tvDay.setText("DAY " + (section + 1));
		if (section == 0) {//第一个section隐藏并设置为0宽度，不会显示
			holder.itemView.setVisibility(View.GONE);
			mWidth = holder.itemView.getLayoutParams().width;
			System.out.println("mWidth" + mWidth);
			holder.itemView.getLayoutParams().width = 0;
		} else {
			holder.itemView.setVisibility(View.VISIBLE);
			holder.itemView.getLayoutParams().width = CommonUtils.dip2px(mContext, 60);
		}
	}

	@Override
	protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

	}

	/**
	 * Each branch sets the visibility of both tvIndex and ivIcon, so a recycled holder never shows
	 * a number and a hotel icon together.
	 */
	@Override
	protected void onBindItemViewHolder(RecyclerView.ViewHolder holder,
										final int section,
										final int position) {
		ItemHolder itemHolder = (ItemHolder) holder;
		itemHolder.tvDay.setVisibility(View.GONE);
		itemHolder.tvName.setVisibility(View.VISIBLE);
		PlanDetailModel.PlanBean.DayListBean.DayLineBean ssListEntity = mDataList.get(section).get(position);
		// getType() must not return null, since equals is called on it.
		if (!ssListEntity.getType().equals("hotel")) {
			((ItemHolder) holder).ivIcon.setVisibility(View.GONE);
			((ItemHolder) holder).tvIndex.setVisibility(View.VISIBLE);

			if (ssListEntity.isSelected()) {
				((ItemHolder) holder).tvIndex.setTextColor(mContext.getResources().getColor(R.color.white));
				((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.white));
			} else {
				((ItemHolder) holder).tvIndex.setTextColor(mContext.getResources().getColor(R.color.textColor3));
				((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.textColor3));
			}

			((ItemHolder) holder).tvName.setText(ssListEntity.getName());

			// When the last stop of day one is a hotel, the stops of later days are numbered by
			// position rather than position + 1, on the assumption that position 0 of those days
			// is a hotel. For example, day two [hotel, A, B] labels A as 1 and B as 2, while day
			// one [A, B, hotel] labels A as 1. This check requires section 0 to be non-empty.
			if (mDataList.get(0).get(mDataList.get(0).size() - 1).getType().equals("hotel")) {
				if (section == 0) {
					((ItemHolder) holder).tvIndex.setText(String.valueOf(position + 1));
				} else {
					((ItemHolder) holder).tvIndex.setText(String.valueOf(position));
				}
			} else {
				((ItemHolder) holder).tvIndex.setText(String.valueOf(position + 1));
			}
		} else {
			// A hotel at position 0 is labelled as the departure from the hotel, and a hotel at
			// any other position as the return to it. Both cases use the same icon and colour
			// choice.
			if (position == 0) {
				((ItemHolder) holder).tvIndex.setVisibility(View.GONE);
				((ItemHolder) holder).ivIcon.setVisibility(View.VISIBLE);
				if (ssListEntity.isSelected()) {
					((ItemHolder) holder).ivIcon.setImageResource(R.drawable.ic_map_hotel_white);
					((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.white));
				} else {
					((ItemHolder) holder).ivIcon.setImageResource(R.drawable.ic_map_hotel_black);
					((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.textColor3));
				}
				((ItemHolder) holder).tvName.setText("从酒店出发");
			} else {
				((ItemHolder) holder).tvIndex.setVisibility(View.GONE);
				((ItemHolder) holder).ivIcon.setVisibility(View.VISIBLE);
				if (ssListEntity.isSelected()) {
					((ItemHolder) holder).ivIcon.setImageResource(R.drawable.ic_map_hotel_white);
					((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.white));
				} else {
					((ItemHolder) holder).ivIcon.setImageResource(R.drawable.ic_map_hotel_black);
					((ItemHolder) holder).tvName.setTextColor(mContext.getResources().getColor(R.color.textColor3));
				}
				((ItemHolder) holder).tvName.setText("回到酒店");
			}
		}
		// The click handler captures section and position as finals, so it reports the indices
		// this holder was last bound with.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClicked(section, position);
				}
			}
		});
		holder.itemView.setBackgroundResource(getItemBackground(ssListEntity.getType(), ssListEntity.isSelected()));
	}

	/**
	 * A selected item gets the gradient for its type; an unselected item gets bg_line_map. An
	 * unrecognised type leaves result at 0, and setBackgroundResource(0) clears the background.
	 * For example, ("yule", true) gives bg_gradient_ent and ("bus", true) gives 0. A null type
	 * throws in the switch.
	 */
	private int getItemBackground(String type, boolean isSelected) {
		int result = 0;
		switch (type) {
			case "ss":
				result = isSelected ? R.drawable.bg_gradient_ss : R.drawable.bg_line_map;
				break;
			case "tiyan":
				result = isSelected ? R.drawable.bg_gradient_exp : R.drawable.bg_line_map;
				break;
			case "meishi":
				result = isSelected ? R.drawable.bg_gradient_food : R.drawable.bg_line_map;
				break;
			case "gouwu":
				result = isSelected ? R.drawable.bg_gradient_shopping : R.drawable.bg_line_map;
				break;
			case "hotel":
				result = isSelected ? R.drawable.bg_gradient_hotel : R.drawable.bg_line_map;
				break;
			case "yule":
				result = isSelected ? R.drawable.bg_gradient_ent : R.drawable.bg_line_map;
				break;
			default:
				break;
		}
		return result;

	}

	/**
	 * Caches the views of item_line_map; only hotel entries show ivIcon.
	 */
	class ItemHolder extends RecyclerView.ViewHolder {
		TextView tvIndex;
		TextView tvName;
		TextView tvDay;
		ImageView ivIcon;

		public ItemHolder(View itemView) {
			super(itemView);
			tvIndex = (TextView) itemView.findViewById(R.id.tvIndex);
			tvName = (TextView) itemView.findViewById(R.id.tvName);
			tvDay = (TextView) itemView.findViewById(R.id.tvDay);
			ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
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
