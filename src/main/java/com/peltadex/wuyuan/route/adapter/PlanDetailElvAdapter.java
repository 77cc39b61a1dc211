/*
 * Binds a multi-day trip plan to an ExpandableListView: each group is one day from the list of
 * DayListBean, and each child is one entry of that day's line, drawn as a transport leg, a hotel
 * start or end, or a place to visit. Each child picks its layout from the entry type and reuses a
 * recycled view only when that view's tag holds the matching holder. Click handlers open detail or
 * hotel-list activities through the host Activity. Hotel changes are started for the CHANGE_HOTEL
 * result, and the id of the hotel being replaced is stored in the PlanIdManager singleton. The
 * expand state of visit rows is written back into the entries, so it survives view recycling.
 */
package com.peltadex.wuyuan.route.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.hotel.activity.HotelDetailActivity;
import com.peltadex.wuyuan.hotel.activity.HotelListActivity;
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.route.model.PlanDetailModel.PlanBean.DayListBean;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvChildHotelNormalHolder;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvChildHotelSelectedHolder;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvChildHotelTopHolder;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvChildPlayHolder;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvChildTrafficHolder;
import com.peltadex.wuyuan.route.viewholder.PlanDetailElvGroupHolder;
import com.peltadex.wuyuan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the caller's list by reference and writes expand flags into its entries, so the caller and
 * the adapter share one copy of the plan state.
 */
public class PlanDetailElvAdapter extends BaseExpandableListAdapter {

    /**
     * Days in plan order. Index 0 supplies the first date and the last index the final date for
     * hotel screens, and mList.size() - 1 is passed along with them.
     */
    private List<DayListBean> mList;
    /**
     * Used to inflate every layout and to start activities. The add and change hotel buttons use
     * its startActivityForResult, so this Activity receives the CHANGE_HOTEL result.
     */
    private Activity mActivity;
    /**
     * Optional; while it is null, taps on a day header's map icon do nothing.
     */
    private OnMapIconClickListener mListener;

    /**
     * The header click handler reads the field at tap time, so a listener set after the headers
     * are bound still takes effect without rebinding.
     */
    public void setListener(OnMapIconClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * When true the plan is shown read-only: the add-hotel and change-hotel buttons are hidden.
     */
    private boolean mIsExample;

    /**
     * fromCity is only stored here, to be forwarded to HotelListActivity when the user adds or
     * changes a hotel.
     */
    public PlanDetailElvAdapter(List<DayListBean> list, Activity activity, boolean isExample, int fromCity) {
        this.mList = list;
        this.mActivity = activity;
        this.mIsExample = isExample;
        this.fromCity = fromCity;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every entry of the day's line is its own child, including the transport legs and the
        // hotel rows at either end.
        return mList.get(groupPosition).getDayLine().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getDayLine().get(childPosition);
    }

    /**
     * Ids are plain positions; with hasStableIds returning false, the list does not rely on them
     * to carry state across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups: the first child of every day has id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Builds the day header: a 1-based "DAY n" title, the day's date string and a map icon that
     * reports this group's position. For group 2 the title reads "DAY 3". Every header uses one
     * layout, so a recycled view's tag can be cast straight to the group holder.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PlanDetailElvGroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_group, parent, false);
            holder = new PlanDetailElvGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlanDetailElvGroupHolder) convertView.getTag();
        }
        String cityStr = mList.get(groupPosition).getCityStr();
        if (cityStr.startsWith("盘锦-")) {
            cityStr = cityStr.substring(3);
        }
        if (cityStr.endsWith("-盘锦")) {
            cityStr = cityStr.substring(0, cityStr.length() - 3);
        }
        cityStr = cityStr.replace("-", "⇀");

        String title = "DAY " + (groupPosition + 1);

        holder.getPlanDetailElvGroupTitle().setText(title);

        holder.getPlanDetailElvGroupTvDate().setText(mList.get(groupPosition).getDayDateStr());
        // The click listener is set again on every bind, so a recycled header reports its current
        // groupPosition and not the one it was first created for.
        holder.getPlanDetailElvGroupIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onMapIconClick(groupPosition);
            }
        });
        return convertView;
    }

    /**
     * Chooses one of three renderings from the entry type: "smallTraffic" for a leg between stops,
     * "hotel" for the first or last row of a day, and any other type for a visit row. The adapter
     * reports a single child view type, so ExpandableListView may pass back a view inflated for
     * another kind of row. Each branch therefore checks the tag's holder class before reusing the
     * view and inflates its own layout otherwise.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each branch and each listener looks the entry up again from mList by the captured
        // positions, so a click sees the list as it is at tap time.
        String type = mList.get(groupPosition).getDayLine().get(childPosition).getType();
        if ("smallTraffic".equals(type)) {
            PlanDetailElvChildTrafficHolder holder = null;
            // Reuse only a view built for a traffic row; a missing view or any other tag inflates
            // the traffic layout.
            if (convertView != null && (convertView.getTag() instanceof PlanDetailElvChildTrafficHolder)) {
                holder = (PlanDetailElvChildTrafficHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_child_traffic, parent, false);
                holder = new PlanDetailElvChildTrafficHolder(convertView);
                convertView.setTag(holder);
            }

            String time = "";
            // The duration is in minutes and is split with integer division. For example, 1505
            // gives day 1505 / 24 / 60 = 1, hour (1505 - 1440) / 60 = 1 and minute 5, shown as
            // 1天1小时5分钟. Zero parts are left out, and a total of 0 falls back to 0分钟.
            int trafficDuration = mList.get(groupPosition).getDayLine().get(childPosition).getTrafficDuration();
            int day = trafficDuration / 24 / 60;
            int hour = (trafficDuration - (day * 24 * 60)) / 60;
            int minute = trafficDuration - (day * 24 * 60) - (hour * 60);
            if (day > 0) time = time + day + "天";
            if (hour > 0) time = time + hour + "小时";
            if (minute > 0) time = time + minute + "分钟";
            if (CommonUtils.isStrNullOrEmpty(time)) time = "0分钟";
            // Ends up in kilometres, whether taken from the entry, which stores metres, or
            // computed from the neighbouring stops.
            float distance = 0;
            //如果没有距离值，就根据上一个和下一个的经纬度，算出距离
            if (mList.get(groupPosition).getDayLine().get(childPosition).getDistance() == 0) {
                // The fallback reads the entries just before and after this leg, so a leg with
                // zero distance needs a neighbour on each side. A hotel neighbour is located by
                // the first hotel in its hotel list, not by its own coordinates.
                LatLng latLngA;
                if (mList.get(groupPosition).getDayLine().get(childPosition - 1).getType().equals("hotel")) {
                    latLngA = new LatLng(mList.get(groupPosition).getDayLine().get(childPosition - 1).getHotelList().get(0).getLatitude(),
                            mList.get(groupPosition).getDayLine().get(childPosition - 1).getHotelList().get(0).getLongitude());
                } else {
                    latLngA = new LatLng(mList.get(groupPosition).getDayLine().get(childPosition - 1).getLatitude(),
                            mList.get(groupPosition).getDayLine().get(childPosition - 1).getLongitude());
                }
                LatLng latLngB;
                if (mList.get(groupPosition).getDayLine().get(childPosition + 1).getType().equals("hotel")) {
                    latLngB = new LatLng(mList.get(groupPosition).getDayLine().get(childPosition + 1).getHotelList().get(0).getLatitude(),
                            mList.get(groupPosition).getDayLine().get(childPosition + 1).getHotelList().get(0).getLongitude());
                } else {
                    latLngB = new LatLng(mList.get(groupPosition).getDayLine().get(childPosition + 1).getLatitude(), mList.get(groupPosition).getDayLine().get(childPosition + 1).getLongitude());
                }
                // AMapUtils returns the straight-line distance in metres, which is converted to
                // kilometres; 2345 m becomes 2.345 km.
                float lineDistance = AMapUtils.calculateLineDistance(latLngA, latLngB);
                distance = lineDistance / 1000;
            } else {
                distance = (float) mList.get(groupPosition).getDayLine().get(childPosition).getDistance() / 1000;
            }
            //不足1公里时建议步行
            if (distance < 1) {
                // A leg under 1 km, such as 850 m, shows a walking hint and the walk icon instead
                // of its duration and mode, whatever mode the entry names.
                holder.getPlanDetailElvChildTrafficTvTime().setText("距离较近，建议步行前往");
                holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_walk);
                holder.getPlanDetailElvChildTrafficTvType().setText("步行");
            } else {
                // Formatted to one decimal place, so 2.345 km shows as 2.3km, placed after the
                // duration text with a comma.
                String distanceStr = String.format(Locale.getDefault(), "%.1fkm", distance);
                if (time.equals("")) {
                    holder.getPlanDetailElvChildTrafficTvTime().setText(distanceStr);
                } else {
                    holder.getPlanDetailElvChildTrafficTvTime().setText(time + ", " + distanceStr);
                }
                // The mode label comes from the entry, with the city-bus wording replaced by the
                // taxi wording before it is shown.
                holder.getPlanDetailElvChildTrafficTvType().setText(mList.get(groupPosition).getDayLine().get(childPosition).getStTypeStr().replace("城区巴士", "出租车"));
                // Several codes share an icon; for example, 2, 6 and 13 all draw the bus. A code
                // with no case, such as 12, sets no icon, so the row keeps whatever icon its view
                // already had.
                switch (Integer.valueOf(mList.get(groupPosition).getDayLine().get(childPosition).getStTypeCode())) {
                    case 0:
                        //自驾
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_car);
                        break;
                    case 1:
                        //打车
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_taxi);
                        break;
                    case 2:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_bus);
                        break;
                    case 3:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_train);
                        break;
                    case 4:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_taxi);
                        break;
                    case 5:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_microbus);
                        break;
                    case 6:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_bus);
                        break;
                    case 7:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_aircraft);
                        break;
                    case 8:
                        //步行
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_walk);
                        break;
                    case 9:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_cable_car);
                        break;
                    case 10:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_microbus);
                        break;
                    case 11:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_microbus);
                        break;
                    case 13:
                        holder.getPlanDetailElvChildTrafficIcon().setImageResource(R.drawable.ic_traffic_bus);
                        break;
                }
            }
            // Traffic rows never show the expand arrow.
            holder.getPlanDetailElvChildTrafficIvArrows().setVisibility(View.GONE);
        } else if ("hotel".equals(type)) {
            // The first entry of a day is the departure from the hotel. The first five characters
            // of its end time are shown before 出发, so a value such as 08:30:00 becomes 08:30出发,
            // and the string must be at least five characters long.
            if (childPosition == 0) {
                PlanDetailElvChildHotelTopHolder holder = null;
                if (convertView != null && (convertView.getTag() instanceof PlanDetailElvChildHotelTopHolder)) {
                    holder = (PlanDetailElvChildHotelTopHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_child_hotel_top, parent, false);
                    holder = new PlanDetailElvChildHotelTopHolder(convertView);
                    convertView.setTag(holder);
                }
                holder.getPlanDetailElvChildHotelTopName().setText("从酒店出发");
                holder.getPlanDetailElvChildHotelTopTime().setText(mList.get(groupPosition).getDayLine().get(childPosition).getEndTime().substring(0, 5) + "出发");
            } else if (childPosition == mList.get(groupPosition).getDayLine().size() - 1) {
                // The last entry is the return to the hotel. isAssign 0 means no hotel is chosen
                // yet and shows an add button. isAssign 1 shows the chosen hotel's name and a
                // change button. Other values bind nothing in this branch.
                if (mList.get(groupPosition).getDayLine().get(childPosition).getIsAssign() == 0) {
                    PlanDetailElvChildHotelNormalHolder holder = null;
                    if (convertView != null && (convertView.getTag() instanceof PlanDetailElvChildHotelNormalHolder)) {
                        holder = (PlanDetailElvChildHotelNormalHolder) convertView.getTag();
                    } else {
                        convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_child_hotel_normal, parent, false);
                        holder = new PlanDetailElvChildHotelNormalHolder(convertView);
                        convertView.setTag(holder);
                    }
                    holder.getPlanDetailElvChildHotelNormalName().setText("回到酒店");
                    holder.getPlanDetailElvChildHotelNormalTime().setText(mList.get(groupPosition).getDayLine().get(childPosition).getStartTime().substring(0, 5) + "到达");

                    // Opens the hotel list with an empty current-hotel id, the recommended area
                    // name and id, the first and last day dates, mList.size() - 1 and fromCity,
                    // and waits for the CHANGE_HOTEL result.
                    holder.getPlanDetailElvChildHotelNormalIvAdd().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DayListBean.DayLineBean dayLineBean = mList.get(groupPosition).getDayLine().get(childPosition);
                            Intent intent = HotelListActivity.getIntent(mActivity, "", dayLineBean.getRecomAreaName(), mList.get(0).getDayDateStr(), mList.get(mList.size() - 1).getDayDateStr(), mList.size() - 1,
                                    String.valueOf(mList.get(groupPosition).getDayLine().get(childPosition).getRecomAreaId()), fromCity);
                            mActivity.startActivityForResult(intent, Constants.CHANGE_HOTEL);
                            // Runs in the same click, after the start call and before any result
                            // can be delivered, so the old hotel id is already in the
                            // PlanIdManager singleton when CHANGE_HOTEL comes back. It reads the
                            // first entry of the hotel list, so that list must not be empty here.
                            PlanIdManager.getInstance().setOldHotelId(mList.get(groupPosition).getDayLine().get(childPosition).getHotelList().get(0).getId());
                        }
                    });
                    // Visibility is set on both paths because a recycled view may still carry the
                    // other state.
                    if (!mIsExample) {
                        holder.getPlanDetailElvChildHotelNormalIvAdd().setVisibility(View.VISIBLE);
                    } else {
                        holder.getPlanDetailElvChildHotelNormalIvAdd().setVisibility(View.GONE);
                    }
                } else if (1 == mList.get(groupPosition).getDayLine().get(childPosition).getIsAssign()) {
                    PlanDetailElvChildHotelSelectedHolder holder = null;
                    if (convertView != null && (convertView.getTag() instanceof PlanDetailElvChildHotelSelectedHolder)) {
                        holder = (PlanDetailElvChildHotelSelectedHolder) convertView.getTag();
                    } else {
                        convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_child_hotel_selected, parent, false);
                        holder = new PlanDetailElvChildHotelSelectedHolder(convertView);
                        convertView.setTag(holder);
                    }
                    holder.getPlanDetailElvChildHotelSelectedName().setText("回到酒店");
                    holder.getPlanDetailElvChildHotelSelectedTime().setText(mList.get(groupPosition).getDayLine().get(childPosition).getStartTime().substring(0, 5) + "到达");
                    // Shows the first hotel of the entry's hotel list, so an entry with isAssign 1
                    // needs a non-empty list.
                    holder.getPlanDetailElvChildHotelSelectedTvName().setText(mList.get(groupPosition).getDayLine().get(childPosition).getHotelList().get(0).getName());

                    holder.getPlanDetailElvChildHotelSelectedTvName().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DayListBean.DayLineBean dayLineBean = mList.get(groupPosition).getDayLine().get(childPosition);
                            // Passes the hotel id as a string in both the first and third
                            // arguments, along with the vendor id, the trip's first and last dates
                            // and mList.size() - 1. This is a plain startActivity with no result.
                            Intent intent = HotelDetailActivity.getIntent(mActivity, String.valueOf(dayLineBean.getHotelList().get(0).getId()), dayLineBean.getVendorId(), String.valueOf(dayLineBean.getHotelList().get(0).getId()),
                                    mList.get(0).getDayDateStr(), mList.get(mList.size() - 1).getDayDateStr(), mList.size() - 1);
                            mActivity.startActivity(intent);
                        }
                    });

                    // Works like the add button, but passes the current hotel's id as the first
                    // argument instead of an empty string, and stores that id as the old hotel id.
                    holder.getPlanDetailElvChildHotelSelectedIvChange().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DayListBean.DayLineBean dayLineBean = mList.get(groupPosition).getDayLine().get(childPosition);
                            Intent intent = HotelListActivity.getIntent(mActivity, dayLineBean.getHotelList().get(0).getId() + "", dayLineBean.getRecomAreaName(), mList.get(0).getDayDateStr(), mList.get(mList.size() - 1).getDayDateStr(), mList.size() - 1,
                                    String.valueOf(mList.get(groupPosition).getDayLine().get(childPosition).getRecomAreaId()), fromCity);
                            mActivity.startActivityForResult(intent, Constants.CHANGE_HOTEL);
                            PlanIdManager.getInstance().setOldHotelId(dayLineBean.getHotelList().get(0).getId());
                        }
                    });

                    if (!mIsExample) {
                        holder.getPlanDetailElvChildHotelSelectedIvChange().setVisibility(View.VISIBLE);
                    } else {
                        holder.getPlanDetailElvChildHotelSelectedIvChange().setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A visit row. The icon and the detail page chosen below handle "ss", "tiyan",
            // "meishi", "gouwu" and "yule".
            PlanDetailElvChildPlayHolder holder = null;
            if (convertView != null && (convertView.getTag() instanceof PlanDetailElvChildPlayHolder)) {
                holder = (PlanDetailElvChildPlayHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_elv_child_play, parent, false);
                holder = new PlanDetailElvChildPlayHolder(convertView);
                convertView.setTag(holder);
            }

            holder.getPlanDetailElvChildPlayTvName().setText(mList.get(groupPosition).getDayLine().get(childPosition).getName());
            holder.getPlanDetailElvChildPlayTvSubtitle().setText(mList.get(groupPosition).getDayLine().get(childPosition).getTag());
            //隐藏Tag
            holder.getPlanDetailElvChildPlayTvSubtitle().setVisibility(View.GONE);
            // Arrival is the first five characters of startTime followed by 到达. The visit length
            // uses the same minute split as traffic legs, so 90 shows as 游玩1小时30分钟.
            holder.getPlanDetailElvChildPlayTvArrive().setText(mList.get(groupPosition).getDayLine().get(childPosition).getStartTime().substring(0, 5) + "到达");
            String time = "";
            int duration = mList.get(groupPosition).getDayLine().get(childPosition).getDuration();
            int day = duration / 24 / 60;
            int hour = (duration - (day * 24 * 60)) / 60;
            int minute = duration - (day * 24 * 60) - (hour * 60);
            if (day > 0) time = time + day + "天";
            if (hour > 0) time = time + hour + "小时";
            if (minute > 0) time = time + minute + "分钟";
            if (CommonUtils.isStrNullOrEmpty(time)) time = "0分钟";
            holder.getPlanDetailElvChildPlayTvTime().setText("游玩" + time);
            holder.getPlanDetailElvChildPlayTvDes().setText(mList.get(groupPosition).getDayLine().get(childPosition).getDescription15());

            // Builds a new image adapter on every bind, backed by an empty list that is shown
            // while the row is collapsed. The click handler below captures both, so its changes
            // apply to this bind's grid.
            final ArrayList<String> imgs = new ArrayList<>();
            final PlanDetailGvAdapter adapter = new PlanDetailGvAdapter(imgs, mActivity);
            holder.getPlanDetailElvChildPlayGv().setAdapter(adapter);
            // The saved isExpand flag restores the row without animation (false), so a recycled
            // view shows this entry's state and not the previous one's. A collapsed row gives the
            // adapter the empty list.
            if (mList.get(groupPosition).getDayLine().get(childPosition).isExpand()) {
                holder.getPlanDetailElvChildPlayExpandableLayout().expand(false);
                holder.getPlanDetailElvChildPlayIvArrows().setImageResource(R.drawable.ic_arrow_up);
                adapter.setList(mList.get(groupPosition).getDayLine().get(childPosition).getImgs());
            } else {
                holder.getPlanDetailElvChildPlayExpandableLayout().collapse(false);
                holder.getPlanDetailElvChildPlayIvArrows().setImageResource(R.drawable.ic_arrow_down);
                adapter.setList(imgs);
            }
            // A null image list hides the grid. Otherwise the grid gets one column per image the
            // adapter holds, each 125dp wide, so three images give three columns 375dp wide
            // converted to pixels. A collapsed row holds the empty list and gets zero columns and
            // zero width.
            if (mList.get(groupPosition).getDayLine().get(childPosition).getImgs() == null) {
                holder.getPlanDetailElvChildPlayGv().setVisibility(View.GONE);
            } else {
                /**
                 * 宽的确定
                 */
                holder.getPlanDetailElvChildPlayGv().setNumColumns(adapter.getList().size());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getPlanDetailElvChildPlayGv().getLayoutParams();
                params.width = CommonUtils.dip2px(mActivity, 125) * adapter.getList().size();
                adapter.notifyDataSetChanged();
                holder.getPlanDetailElvChildPlayGv().setVisibility(View.VISIBLE);
            }
            // Opens the detail page that matches the entry type and passes the entry id as the
            // "id" extra.
            holder.getPlanDetailElvChildPlayTvStrategy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if ("ss".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                        intent.setClass(mActivity, ScenicSpotDetailActivity.class);
                    } else if ("tiyan".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                        intent.setClass(mActivity, ExperienceDetailActivity.class);
                    } else if ("meishi".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                        intent.setClass(mActivity, CateDetailActivity.class);
                    } else if ("gouwu".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                        intent.setClass(mActivity, ShoppingDetailActivity.class);
                    } else if ("yule".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                        intent.setClass(mActivity, RecreationDetailActivity.class);
                    }
                    intent.putExtra("id", mList.get(groupPosition).getDayLine().get(childPosition).getId());
                    mActivity.startActivity(intent);
                }
            });
            // A final copy lets the anonymous listener reach this bind's holder.
            final PlanDetailElvChildPlayHolder finalHolder = holder;
            // Tapping the row toggles the expandable part with animation and flips the arrow. It
            // writes the new state into the entry, so later binds restore it, and resizes the grid
            // for whichever list is now shown.
            holder.getPlanDetailElvChildPlayLl().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.getPlanDetailElvChildPlayExpandableLayout().isExpanded()) {
                        finalHolder.getPlanDetailElvChildPlayExpandableLayout().collapse();
                        finalHolder.getPlanDetailElvChildPlayIvArrows().setImageResource(R.drawable.ic_arrow_down);
                        mList.get(groupPosition).getDayLine().get(childPosition).setExpand(false);
                        adapter.setList(imgs);
                        finalHolder.getPlanDetailElvChildPlayGv().setNumColumns(adapter.getList().size());
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) finalHolder.getPlanDetailElvChildPlayGv().getLayoutParams();
                        params.width = CommonUtils.dip2px(mActivity, 125) * adapter.getList().size();
                        adapter.notifyDataSetChanged();
                    } else {
                        finalHolder.getPlanDetailElvChildPlayExpandableLayout().expand();
                        finalHolder.getPlanDetailElvChildPlayIvArrows().setImageResource(R.drawable.ic_arrow_up);
                        mList.get(groupPosition).getDayLine().get(childPosition).setExpand(true);
                        // When expanding, a null image list hides the grid instead of sizing it.
                        if (mList.get(groupPosition).getDayLine().get(childPosition).getImgs() == null) {
                            finalHolder.getPlanDetailElvChildPlayGv().setVisibility(View.GONE);
                        } else {
                            adapter.setList(mList.get(groupPosition).getDayLine().get(childPosition).getImgs());
                            finalHolder.getPlanDetailElvChildPlayGv().setNumColumns(adapter.getList().size());
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) finalHolder.getPlanDetailElvChildPlayGv().getLayoutParams();
                            params.width = CommonUtils.dip2px(mActivity, 125) * adapter.getList().size();
                            adapter.notifyDataSetChanged();
                            finalHolder.getPlanDetailElvChildPlayGv().setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // The icon follows the same type strings as the detail page; any other type sets no
            // icon.
            if ("ss".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                holder.getPlanDetailElvChildPlayIcon().setImageResource(R.drawable.ic_fav_spot);
            } else if ("tiyan".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                holder.getPlanDetailElvChildPlayIcon().setImageResource(R.drawable.ic_fav_exp);
            } else if ("meishi".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                holder.getPlanDetailElvChildPlayIcon().setImageResource(R.drawable.ic_fav_meishi);
            } else if ("gouwu".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                holder.getPlanDetailElvChildPlayIcon().setImageResource(R.drawable.ic_fav_shopping);
            } else if ("yule".equals(mList.get(groupPosition).getDayLine().get(childPosition).getType())) {
                holder.getPlanDetailElvChildPlayIcon().setImageResource(R.drawable.ic_fav_ent);
            }
        }
        return convertView;
    }

    /**
     * Children never count as selectable, so taps inside a row are handled only by the click
     * listeners set on its views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The city value given to the constructor; it is read only when building HotelListActivity
     * intents.
     */
    private int fromCity;

    /**
     * Implemented by the host to react to a day header's map icon. position is the 0-based group
     * index, one less than the number in the "DAY n" title.
     */
    public interface OnMapIconClickListener {
        void onMapIconClick(int position);
    }
}
