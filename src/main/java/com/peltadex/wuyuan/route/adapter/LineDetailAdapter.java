/*
 * Renders a route's day-by-day itinerary as an expandable list: each group is one day from the
 * route's day list, and each child is one stop from that day's ss list. Group headers show the day
 * number, the day's cities and a colored description. Child rows show a stop's details, an
 * optional image, a type icon and a panel that folds open in place. Image, guide and day taps go
 * with their positions to the listener given at construction. That listener is called without a
 * null check, so it must not be null.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LineDetailAdapter extends BaseExpandableListAdapter {

    private LineDetailModel mLineDetailModel;
    private Context mContext;
    private LayoutInflater mInflater;

    private OnLineDetailClickListener mClickListener;

    /**
     * The display size is read once, at construction, from the WindowManager's default display.
     */
    private final int screenWidth;
    private final int screenHeight;

    public LineDetailAdapter(LineDetailModel mLineDetailModel, Context mContext, OnLineDetailClickListener mClickListener) {
        this.mLineDetailModel = mLineDetailModel;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mClickListener = mClickListener;

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public int getGroupCount() {
        // Returns 0 when the model, route or day list is missing, so an adapter built before the
        // data arrives shows an empty list.
        return mLineDetailModel != null && mLineDetailModel.getRoute() != null &&
                mLineDetailModel.getRoute().getDayList() != null &&
                mLineDetailModel.getRoute().getDayList().size() > 0 ? mLineDetailModel.getRoute().getDayList().size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 when the model, route, day list or that day is missing. Otherwise it returns
        // the size of the day's stop list, which must not itself be null.
        return mLineDetailModel != null && mLineDetailModel.getRoute() != null &&
                mLineDetailModel.getRoute().getDayList() != null &&
                mLineDetailModel.getRoute().getDayList().get(i) != null ?
                mLineDetailModel.getRoute().getDayList().get(i).getSsList().size() > 0 ? mLineDetailModel.getRoute().getDayList().get(i).getSsList().size() : 0 : 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        LineDetailAdapter.GroupViewHolder holder;
        if (view == null) {
            holder = new LineDetailAdapter.GroupViewHolder();
            view = mInflater.inflate(R.layout.item_fav_route_detail_group, null);
            holder.tvDayDesp = view.findViewById(R.id.tvDayDesp);
            holder.tvDesp = view.findViewById(R.id.tvDesp);
            holder.vvDivider = view.findViewById(R.id.vvDivider);
            holder.tvCitys = view.findViewById(R.id.tvCitys);
            view.setTag(holder);
        } else {
            holder = (LineDetailAdapter.GroupViewHolder) view.getTag();
        }
        // The divider separates a day from the one above it, so the first day has none.
        holder.vvDivider.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        LineDetailModel.RouteEntity.DayListEntity mDayListEntity = mLineDetailModel.getRoute().getDayList().get(groupPosition);
        // Days are numbered from 1, so position 0 shows "DAY 1".
        holder.tvDayDesp.setText("DAY " + (groupPosition + 1));
        holder.tvCitys.setText(mDayListEntity.getCitys());
        // Only the day label reports onDayClick; a tap elsewhere on the header goes to the list's
        // own group handling.
        holder.tvDayDesp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onDayClick(groupPosition);
            }
        });

        // highlight the 5-character prefix label
        SpannableString spannableString = new SpannableString("今日线路：" + mDayListEntity.getDescription());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
        // The end index 5 equals the prefix length, so the description itself keeps the default
        // color. With INCLUSIVE_EXCLUSIVE, text inserted at index 0 would take the color, but text
        // added at index 5 would not.
        spannableString.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvDesp.setText(spannableString);

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        LineDetailAdapter.ChildViewHolder holder;
        if (view == null) {
            holder = new LineDetailAdapter.ChildViewHolder();
            view = mInflater.inflate(R.layout.item_fav_route_detail_child, null);
            holder.ivIcon = view.findViewById(R.id.ivIcon);
            holder.elGroup = view.findViewById(R.id.elGroup);
            holder.ivExpand = view.findViewById(R.id.ivExpand);
            holder.ivSpot = view.findViewById(R.id.ivSpot);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.tvGuide = view.findViewById(R.id.tvGuide);
            holder.tvLocation = view.findViewById(R.id.tvLocation);
            holder.tvTime = view.findViewById(R.id.tvTime);
            holder.tvSpotDesp = view.findViewById(R.id.tvSpotDesp);
            holder.tvSubTitle = view.findViewById(R.id.tvSubTitle);
            holder.llAll = view.findViewById(R.id.llAll);
            view.setTag(holder);
        } else {
            holder = (LineDetailAdapter.ChildViewHolder) view.getTag();
        }

        LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssListEntity =
                mLineDetailModel.getRoute().getDayList().get(groupPosition).getSsList().get(childPosition);

        holder.tvName.setText(ssListEntity.getName());
        holder.tvSubTitle.setText(ssListEntity.getExperienceTag());
        holder.tvLocation.setText(ssListEntity.getCityName());
        holder.tvTime.setText("游玩" + ssListEntity.getRecomTimeStr());

        // Rows without a top image hide the ImageView entirely. Otherwise the suffix is appended
        // to the stored image URL, and the image is loaded with a corner radius of 2.
        if (!TextUtils.isEmpty(ssListEntity.getTop_img())) {
            holder.ivSpot.setVisibility(View.VISIBLE);
            ImageUtils.loadRoundImage(holder.ivSpot, ssListEntity.getTop_img() + "-panjin.glo", 2);
        } else {
            holder.ivSpot.setVisibility(View.GONE);
        }
        // The listener is attached even when the image is hidden, but a GONE view receives no
        // taps.
        holder.ivSpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onImageClick(groupPosition, childPosition);
            }
        });

        holder.tvSpotDesp.setText(ssListEntity.getDescription());

        int icon;

        // The type string must not be null, because equals is called on it. Any value other than
        // the four listed gets the entertainment icon.
        if (ssListEntity.getPoiTypeStr().equals("ss")) {
            icon = R.drawable.ic_fav_spot;
        } else if (ssListEntity.getPoiTypeStr().equals("tiyan")) {
            icon = R.drawable.ic_fav_exp;
        } else if (ssListEntity.getPoiTypeStr().equals("meishi")) {
            icon = R.drawable.ic_fav_meishi;
        } else if (ssListEntity.getPoiTypeStr().equals("gouwu")) {
            icon = R.drawable.ic_fav_shopping;
        } else {
            icon = R.drawable.ic_fav_ent;
        }

        holder.ivIcon.setImageResource(icon);

        // The final copy lets the listener reach this row's own views. The expanded state is kept
        // in the view, not in the model.
        final LineDetailAdapter.ChildViewHolder finalChildViewHolder = holder;
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalChildViewHolder.elGroup.isExpanded()) {
                    finalChildViewHolder.elGroup.collapse();
                    // The panel is hidden after collapse() and shown before expand(), so it takes
                    // no space while folded and is already visible when it opens.
                    finalChildViewHolder.elGroup.setVisibility(View.GONE);
                    finalChildViewHolder.ivExpand.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    finalChildViewHolder.elGroup.setVisibility(View.VISIBLE);
                    finalChildViewHolder.elGroup.expand();
                    finalChildViewHolder.ivExpand.setImageResource(R.drawable.ic_arrow_up);
                }
            }
        });

        holder.tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onGuideClick(groupPosition, childPosition);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Whole child rows are not selectable; interaction goes through the click listeners on the
        // row's own views.
        return false;
    }

    public static class GroupViewHolder {
        TextView tvDayDesp;
        TextView tvCitys;
        TextView tvDesp;
        View vvDivider;

    }

    public static class ChildViewHolder {
        ImageView ivIcon;
        ExpandableLayout elGroup;
        ImageView ivExpand;
        ImageView ivSpot;
        TextView tvName;
        TextView tvGuide;
        TextView tvLocation;
        TextView tvTime;
        TextView tvSpotDesp;
        TextView tvSubTitle;
        LinearLayout llAll;
    }

    /**
     * Passes the positions of the bound row: the day index for a group, plus the stop's index
     * within that day for a child.
     */
    public interface OnLineDetailClickListener {
        void onImageClick(int groupPosition, int childPosition);

        void onGuideClick(int groupPosition, int childPosition);

        void onDayClick(int groupPosition);
    }
}
