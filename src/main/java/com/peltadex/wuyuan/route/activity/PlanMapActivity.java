/*
 * Shows a travel plan on a map, one day at a time. Each day's stops become markers, and each day
 * gets a polyline that is shown only while that day is in focus. A horizontal list shows the same
 * stops, and a second list shows the straight-line distance between neighbouring stops. initData
 * filters the plan from the intent into mSSList and the per-day offsets in dayIndex, initUI wires
 * the lists and listeners, and onResume adds the markers and lines once. Selecting a stop, from a
 * marker or from the list, updates the shared fields mLastMarkerGroup, mLastMarkerPos, mLastMarker
 * and mCurrentDay to reset the old icon, highlight the new one and fill the info panel, with
 * convertIndex and findMarkerPosition translating between stop indices and marker indices, since
 * hotels have no per-day marker.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.common.divide.LineMapDistanceDivider;
import com.peltadex.wuyuan.common.divide.LineMapItemDecoration;
import com.peltadex.wuyuan.common.divide.SpacesDecoration;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.discover.adapter.DiscoverListAdapter;
import com.peltadex.wuyuan.hotel.activity.HotelDetailActivity;
import com.peltadex.wuyuan.route.adapter.DistanceAdapter;
import com.peltadex.wuyuan.route.adapter.PlanMapRvAdapter;
import com.peltadex.wuyuan.route.adapter.PlanMapSsPicRvAdapter;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PlanMapActivity extends BaseActivity {

    @BindView(R.id.planMapNavBar)
    RDNaviBar mPlanMapNavBar;
    @BindView(R.id.planMapTvDay)
    TextView mPlanMapTvDay;
    @BindView(R.id.ivArrow)
    ImageView mIvArrow;
    @BindView(R.id.planMapRvPic)
    RecyclerView mPlanMapRvPic;
    @BindView(R.id.planMapElTop)
    ExpandableLayout mPlanMapElTop;
    @BindView(R.id.planMapMapView)
    MapView mPlanMapMapView;
    @BindView(R.id.planMapRvDistance)
    RecyclerView mPlanMapRvDistance;
    @BindView(R.id.planMapRvDayLine)
    RecyclerView mPlanMapRvDayLine;
    @BindView(R.id.planMapRlBottom)
    RelativeLayout mPlanMapRlBottom;
    @BindView(R.id.planMapIvIcon)
    ImageView mPlanMapIvIcon;
    @BindView(R.id.planMapTvName)
    TextView mPlanMapTvName;
    @BindView(R.id.planMapTvSubTitle)
    TextView mPlanMapTvSubTitle;
    @BindView(R.id.planMapTvArriveTime)
    TextView mPlanMapTvArriveTime;
    @BindView(R.id.planMapTvTourTime)
    TextView mPlanMapTvTourTime;
    @BindView(R.id.planMapTvGuide)
    TextView mPlanMapTvGuide;
    @BindView(R.id.planMapRlInfo)
    RelativeLayout mPlanMapRlInfo;
    @BindView(R.id.planMapLlTime)
    LinearLayout mPlanMapLlTime;

    /**
     * Adapter over mSSList; its row taps arrive in onLineItemClickListener, and
     * notifyDataSetChanged redraws the selected flags that the selection code sets on the stops.
     */
    private PlanMapRvAdapter mAdapter;
    private AMap mAmap;
    /**
     * One list per day of the stops kept by initData, in plan order; every (section or group,
     * position) pair in this class points into it, and the adapter, the distance list and the info
     * panel all read from it.
     */
    private List<List<PlanDetailModel.PlanBean.DayListBean.DayLineBean>> mSSList;
    private PlanDetailModel mModel;
    private DiscoverListAdapter mDistanceAdapter;
    /**
     * Position in the flat stop sequence where each day begins: entry i is the number of stops in
     * days 0 to i-1. For day sizes 3, 4 and 2 it holds 0, 3 and 7. The scroll listener and
     * LineMapDistanceDivider derive row ranges from it.
     */
    private ArrayList<Integer> dayIndex = new ArrayList<>();
    /**
     * Markers per day in the same order as mSSList but without hotel stops, which share
     * mHotelMarker instead; empty until onResume first calls addPoiMarker.
     */
    private List<List<Marker>> mMarkerList = new ArrayList<>();
    /**
     * One polyline per day, at the same index as mMarkerList; callers hide them all and then show
     * only the focused day's.
     */
    private List<Polyline> mPolylineList = new ArrayList<>();
    /**
     * mLastMarkerGroup and mLastMarkerPos index into mSSList, not mMarkerList. Use convertIndex to
     * reach the matching marker; it subtracts one for every hotel stop before the position in that
     * day.
     */
    private int mLastMarkerGroup = 0;
    private int mLastMarkerPos = 0;
    /**
     * Formatted distances between consecutive stops of each day, flattened across days; a day with
     * n stops adds n - 1 entries and a one-stop day adds none.
     */
    private List<String> mDistanceList = new ArrayList<>();
    /**
     * Single marker for every hotel stop, placed at the first hotel met in addPoiMarker; stays
     * null when no day keeps a hotel.
     */
    private Marker mHotelMarker = null;
    /**
     * Marker currently shown as selected, compared with mHotelMarker to decide how the previous
     * selection is cleared; null before the first selection.
     */
    private Marker mLastMarker = null;
    /**
     * Day in focus, set by the scroll listener and by stop-marker clicks; a hotel marker click
     * resolves against this day because the shared hotel marker is not tied to one.
     */
    private int mCurrentDay = 0;
    private int mInitDays;
    /**
     * Value of the "from" extra, passed on to the detail screens; -1 when absent.
     */
    private int mIsFromRoute;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_map);
        ButterKnife.bind(this);
        // The MapView must get the activity's lifecycle calls, starting with onCreate and the
        // saved state, before getMap is used; the overrides at the end of the class forward the
        // rest.
        mPlanMapMapView.onCreate(savedInstanceState); //地图
        mAmap = mPlanMapMapView.getMap();

        // Order matters: initParams fills mModel, initData builds mSSList and dayIndex from it,
        // and initUI hands mSSList to the adapters.
        initParams();
        initData();
        initUI();
    }


    private void initParams() {
        mModel = (PlanDetailModel) getIntent().getSerializableExtra("data");
        // Both int extras default to -1, the same value the short getIntent overload writes.
        mInitDays = getIntent().getIntExtra("days", -1);
        mIsFromRoute = getIntent().getIntExtra("from", -1);
    }

    private void initData() {

        mSSList = new ArrayList<>();

        // Copies each day's stops into a fresh list, dropping "smallTraffic" entries and hotels
        // with isAssign 0 and keeping every other entry in its original order.
        for (int i = 0; i < mModel.getPlan().getDayList().size(); i++) {
            PlanDetailModel.PlanBean.DayListBean temp = mModel.getPlan().getDayList().get(i);

            PlanDetailModel.PlanBean.DayListBean dayListEntity = new PlanDetailModel.PlanBean.DayListBean();

            dayListEntity.setDayLine(new ArrayList<PlanDetailModel.PlanBean.DayListBean.DayLineBean>());

            for (int j = 0; j < temp.getDayLine().size(); j++) {
                if (!temp.getDayLine().get(j).getType().equals("smallTraffic")) {
                    if (temp.getDayLine().get(j).getType().equals("hotel")) {
                        if (temp.getDayLine().get(j).getIsAssign() == 0) {
                            // 用户没有给酒店指定精准地点
                            continue;
                        }

                    }
                    dayListEntity.getDayLine().add(temp.getDayLine().get(j));
                }
            }

            mSSList.add(dayListEntity.getDayLine());
        }


        // Each entry adds the previous day's size to the previous offset; see dayIndex for a
        // worked example.
        for (int i = 0; i < mSSList.size(); i++) {
            if (i == 0) {
                dayIndex.add(0);
            } else {
                dayIndex.add(dayIndex.get(i - 1) + mSSList.get(i - 1).size());
            }
        }

        for (int i = 0; i < dayIndex.size(); i++) {
            System.out
                    .println("dayIndex" + String.valueOf(dayIndex.get(i)));
        }

        // Runs after filtering, so distances are measured only between stops that stay in mSSList.
        caluateDistance();

    }

    private void initUI() {

        mPlanMapNavBar.setLeftImage(R.drawable.ic_back_black);
        mPlanMapNavBar.setTitle(mModel.getPlan().getName());
        mPlanMapNavBar.setTvTitleColor(R.color.textColor3);
        mPlanMapNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });

        // Toggles the picture panel; the expansion listener below keeps the arrow icon in step.
        mIvArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlanMapElTop.isExpanded()) {
                    mPlanMapElTop.collapse();
                } else {
                    mPlanMapElTop.expand();
                }
            }
        });

        mPlanMapElTop.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Only the two end states swap the arrow; intermediate expansion fractions leave
                // it alone.
                if (state == ExpandableLayout.State.EXPANDED) {
                    mIvArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else if (state == ExpandableLayout.State.COLLAPSED) {
                    mIvArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });


        mAdapter = new PlanMapRvAdapter(mSSList, this);
        mAdapter.setOnLineItemClickListener(this.onLineItemClickListener);

        mPlanMapRvDayLine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPlanMapRvDayLine.addItemDecoration(new LineMapItemDecoration(20));
        mPlanMapRvDayLine.setAdapter(mAdapter);

        // Follows the user's scrolling of the stop list and refocuses the map on the day in view.
        mPlanMapRvDayLine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reacts when a drag starts and when scrolling comes to rest; the settling phase
                // in between is ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_IDLE) {


                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The adapter shows one extra row per day ahead of that day's stops (see
                    // getScrollPosition), so row numbers are offset from dayIndex by the day
                    // number.
                    int firstPos = linearLayoutManager.findFirstVisibleItemPosition();

                    for (int i = 0; i < dayIndex.size(); i++) {
                        System.out.println("dayindex" + i + "is" + String.valueOf(dayIndex.get(i)));
                    }
                    int day = 0;

                    System.out.println("first pos" + firstPos);

                    // Finds the day whose adapter range holds firstPos. Comparing max(min,
                    // firstPos) with min(firstPos, max) is true exactly when min <= firstPos <=
                    // max. Each day's range starts at its offset plus one extra row per earlier
                    // day. The last day takes everything past the earlier ranges.
                    for (int i = 0; i < dayIndex.size(); i++) {

                        if (i + 1 < dayIndex.size()) {
                            // With day sizes 3, 4 and 2, day 0 covers rows 0 to 3, day 1 covers
                            // rows 4 to 8, and any row from 9 on falls to day 2.
                            int min = dayIndex.get(i) + i;
                            int max = dayIndex.get(i + 1) + i;

                            System.out.println("min" + min);
                            System.out.println("max" + max);
                            if (Math.max(min, firstPos) == Math.min(firstPos, max)) {
                                System.out.println("in range");
                                day = i;
                                if (firstPos == min) {
                                    day = i;
                                }
                                break;
                            }
                        } else {
                            day = i;
                            break;
                        }
                    }

                    // Only the focused day's route stays visible.
                    for (int i = 0; i < mPolylineList.size(); i++) {
                        mPolylineList.get(i).setVisible(false);
                    }

                    mPolylineList.get(day).setVisible(true);
                    LatLngBounds.Builder builder = LatLngBounds.builder();

                    for (int i = 0; i < mMarkerList.get(day).size(); i++) {
                        builder.include(mMarkerList.get(day).get(i).getPosition());
                    }
                    // An empty day has no points to fit, so the camera is left where it is.
                    if (!mMarkerList.get(day).isEmpty()) {
                        LatLngBounds latLntBounds = builder.build();
                        // Fits the day's markers with fixed pixel paddings, the same framing
                        // addPolyLine uses for day 0.
                        mAmap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLntBounds, 50, 50, 350, 350));
                    }

                    mPlanMapTvDay.setText("DAY " + (day + 1));
                    // Later hotel selections resolve against this day.
                    mCurrentDay = day;
                }
            }
        });


        // A marker click moves the selection: the previous marker's icon and stop flag are
        // cleared, the new ones are set, the info panel is refilled and the stop list scrolls to
        // the matching row.
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                mPlanMapRlInfo.setVisibility(View.VISIBLE); // no matter which

                // The shared hotel marker stands for the hotel stop of mCurrentDay: the first stop
                // when it is a hotel, else the last stop. For a day [hotel, ss, meishi] that is
                // position 0; for [ss, meishi, hotel] it is position 2.
                if (marker.equals(mHotelMarker)) {
                    // The hotel was already selected, so no stop marker needs resetting; only the
                    // stop flag moves, which matters when focus changed days since the last hotel
                    // selection.
                    if (mLastMarker != null && mLastMarker.equals(mHotelMarker)) {
                        // change from same hotel

                        int group = mCurrentDay;
                        int pos;
                        if (mSSList.get(group).get(0).getType().equals("hotel")) {
                            pos = 0;
                        } else {
                            pos = mSSList.get(group).size() - 1;
                        }

                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                        mLastMarkerGroup = group;
                        mLastMarkerPos = pos;
                        mLastMarker = mHotelMarker;

                        mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked));

                        setupTopInfo(mLastMarkerGroup, mLastMarkerPos);

                        mSSList.get(group).get(pos).setSelected(true);


                    } else {
                        // change to hotel
                        int group = mCurrentDay;
                        int pos;
                        if (mSSList.get(group).get(0).getType().equals("hotel")) {
                            pos = 0;
                        } else {
                            pos = mSSList.get(group).size() - 1;
                        }

                        // The previous selection was a stop marker: convertIndex turns the
                        // remembered stop position into its marker index so that marker gets its
                        // plain icon back. Before any selection, the 0, 0 defaults name day 0's
                        // first stop.
                        setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(convertIndex(mLastMarkerGroup, mLastMarkerPos)),
                                false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));

                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);


                        mLastMarkerGroup = group;
                        mLastMarkerPos = pos;
                        mLastMarker = mHotelMarker;

                        mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked));


                        setupTopInfo(mLastMarkerGroup, mLastMarkerPos);

                        mSSList.get(group).get(pos).setSelected(true);

                    }

                } else {
                    // Moving away from the hotel: its plain icon is restored, then
                    // findMarkerPosition sets mLastMarkerGroup and mLastMarkerPos from the clicked
                    // marker before they are read.
                    if (mLastMarker != null && mLastMarker.equals(mHotelMarker)) {
                        // change to marker

                        mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel));

                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                        findMarkerPosition(marker);

                        mLastMarker = marker;
                        setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                        setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(true);

                    } else {
                        setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(convertIndex(mLastMarkerGroup, mLastMarkerPos)),
                                false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));

                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                        // findMarkerPosition must run between clearing the old selection and
                        // styling the new one, since it overwrites the indices both steps read.
                        findMarkerPosition(marker);
                        setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                        setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
                        mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(true);


                    }
                    // Focus follows the clicked stop's day, so a later hotel click resolves
                    // against it.
                    mCurrentDay = mLastMarkerGroup;
                }

                // Redraws the rows whose selected flags changed.
                mAdapter.notifyDataSetChanged();
                // getScrollPosition turns the stop indices into an adapter row, counting the
                // per-day extra rows; this scroll also moves the distance list through syncScroll.
                mPlanMapRvDayLine.smoothScrollToPosition(getScrollPosition(mLastMarkerGroup, mLastMarkerPos));

                // Hotel clicks keep the current day's route, since the shared hotel marker belongs
                // to no single day.
                if (!marker.equals(mHotelMarker)) {
                    for (int i = 0; i < mPolylineList.size(); i++) {
                        mPolylineList.get(i).setVisible(false);
                    }
                    mPolylineList.get(mLastMarkerGroup).setVisible(true);
                    mPlanMapTvDay.setText("DAY " + (mLastMarkerGroup + 1));
                }

                // Draws the selected marker above any overlapping ones.
                marker.setToTop();

                // Returning false lets the map also run its default marker-click handling.
                return false;
            }
        });
        // Spacing of 8 dp, converted to pixels, between pictures in the info panel.
        mPlanMapRvPic.addItemDecoration(new SpacesDecoration(CommonUtils.dip2px(PlanMapActivity.this, 8)));


        // The distance list's divider needs the width of a laid-out stop row, so that list is set
        // up only after the first layout pass.
        mPlanMapRvDayLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Measures the second laid-out row; its width, dayIndex and the last day's stop
                // count go to LineMapDistanceDivider.
                View view = mPlanMapRvDayLine.getChildAt(1);
                System.out.println("width" + view.getWidth());

                mPlanMapRvDistance.addItemDecoration(new LineMapDistanceDivider(PlanMapActivity.this, view.getWidth(),
                        dayIndex, mSSList.get(mSSList.size() - 1).size()));

                mPlanMapRvDistance.setLayoutManager(new LinearLayoutManager(PlanMapActivity.this, LinearLayoutManager.HORIZONTAL, false));
                mPlanMapRvDistance.setAdapter(new DistanceAdapter(PlanMapActivity.this, mDistanceList));

                // Removed after the first call, so the decoration and adapter are added only once.
                mPlanMapRvDayLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Mirrors scrolling both ways between the distance list and the stop list.
        syncScroll(mPlanMapRvDistance, mPlanMapRvDayLine);
    }

    /**
     * Handles a tap on a stop row; section and position already index mSSList, so unlike the
     * marker path no findMarkerPosition lookup is needed.
     */
    private PlanMapRvAdapter.OnLineItemClickListener onLineItemClickListener = new PlanMapRvAdapter.OnLineItemClickListener() {
        @Override
        public void onItemClicked(int section, int position) {

            System.out.println("section" + section);
            System.out.println("position" + position);

            Marker marker = null;

            // Hotel rows select the shared hotel marker, and the remembered position becomes the
            // tapped row itself in both branches below.
            if (mSSList.get(section).get(position).getType().equals("hotel") == true) {
                marker = mHotelMarker;

                mPlanMapRlInfo.setVisibility(View.VISIBLE);

                if (mLastMarker != null && mLastMarker.equals(mHotelMarker)) {
                    int group = mCurrentDay;
                    int pos;
                    if (mSSList.get(group).get(0).getType().equals("hotel")) {
                        pos = 0;
                    } else {
                        pos = mSSList.get(group).size() - 1;
                    }

                    mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                    mLastMarkerGroup = section;
                    mLastMarkerPos = position;
                    mLastMarker = mHotelMarker;

                    mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked));

                    setupTopInfo(mLastMarkerGroup, mLastMarkerPos);

                    mSSList.get(section).get(position).setSelected(true);


                } else {
                    // change to hotel
                    int group = mCurrentDay;
                    int pos;
                    if (mSSList.get(group).get(0).getType().equals("hotel")) {
                        pos = 0;
                    } else {
                        pos = mSSList.get(group).size() - 1;
                    }

                    // As in the marker listener, the previously selected stop marker is found via
                    // convertIndex and reset to its plain icon.
                    setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(convertIndex(mLastMarkerGroup, mLastMarkerPos)),
                            false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));

                    mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);


                    mLastMarkerGroup = section;
                    mLastMarkerPos = position;
                    mLastMarker = mHotelMarker;

                    mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked));


                    setupTopInfo(mLastMarkerGroup, mLastMarkerPos);

                    mSSList.get(section).get(position).setSelected(true);

                }
            } else {
                // convertIndex skips earlier hotel stops to find this stop's marker; for a day
                // [hotel, ss, meishi], position 2 maps to marker 1.
                marker = mMarkerList.get(section).get(convertIndex(section, position));
                mPlanMapRlInfo.setVisibility(View.VISIBLE);

                if (mLastMarker != null && mLastMarker.equals(mHotelMarker)) {
                    // change to marker

                    mHotelMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel));

                    mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                    mLastMarkerGroup = section;
                    mLastMarkerPos = position;

                    mLastMarker = marker;
                    setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                    setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
                    mSSList.get(section).get(position).setSelected(true);

                } else {
                    setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(convertIndex(mLastMarkerGroup, mLastMarkerPos)),
                            false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));

                    mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

                    mLastMarkerGroup = section;
                    mLastMarkerPos = position;
                    setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                    setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
                    mSSList.get(section).get(position).setSelected(true);

                }

            }
            mAdapter.notifyDataSetChanged();

            // Centres the map on the chosen marker without changing the zoom.
            mAmap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    };

    /**
     * Opens the detail screen for a stop, chosen by its type string, passing the stop id and the
     * "from" value.
     */
    private void enterDetail(PlanDetailModel.PlanBean.DayListBean.DayLineBean ssEntity) {
        if (ssEntity.getType().equals("ss")) {
            Intent it = new Intent(PlanMapActivity.this, ScenicSpotDetailActivity.class);
            it.putExtra("from", mIsFromRoute);
            it.putExtra("id", ssEntity.getId());
            startActivity(it);
        } else {
            Intent it = new Intent();

            switch (ssEntity.getType()) {
                case "tiyan":
                    it.setClass(PlanMapActivity.this, ExperienceDetailActivity.class);
                    break;
                case "gouwu":
                    it.setClass(PlanMapActivity.this, ShoppingDetailActivity.class);
                    break;
                case "meishi":
                    it.setClass(PlanMapActivity.this, CateDetailActivity.class);
                    break;
                case "yule":
                    it.setClass(PlanMapActivity.this, RecreationDetailActivity.class);
                    break;
                // Hotels take their intent from HotelDetailActivity.getIntent, with the first
                // hotel's id, the vendor id, the plan's first and last day dates and its day
                // count; the early return keeps the generic id and from extras off this intent.
                case "hotel":
                    it = HotelDetailActivity.getIntent(PlanMapActivity.this,
                            ssEntity.getHotelList().get(0).getId() + "",
                            ssEntity.getVendorId(),
                            ssEntity.getHotelList().get(0).getId() + "",
                            mModel.getPlan().getDayList().get(0).getDayDateStr(),
                            mModel.getPlan().getDayList().get(mModel.getPlan().getDayList().size() - 1).getDayDateStr(),
                            mModel.getPlan().getDayList().size());
                    startActivity(it);
                    return;
            }
            it.putExtra("id", ssEntity.getId());
            it.putExtra("from", mIsFromRoute);
            startActivity(it);
        }
    }

    /**
     * Adapter row of a stop: all stops of earlier days, one extra row per earlier day, one for
     * this day, then the position. Section 1, position 2, with 4 stops on day 0, gives 1 + 1 + 4 +
     * 2 = 8.
     */
    private int getScrollPosition(int section, int position) {
        int tempCount = 0;
        int pos;
        for (int i = 0; i < section; i++) {
            tempCount += mSSList.get(i).size();
        }

        pos = section + 1 + tempCount + position;
        System.out.println("select pos " + pos);
        return pos;
    }

    /**
     * The inverse of convertIndex. It finds the marker's day and turns its marker index back into
     * a stop index in mSSList, adding back the hotel stops that come before it in that day.
     */
    private void findMarkerPosition(Marker marker) {
        for (int i = 0; i < mMarkerList.size(); i++) {
            for (int j = 0; j < mMarkerList.get(i).size(); j++) {
                if (marker.equals(mMarkerList.get(i).get(j))) {
                    // find the same one
                    mLastMarkerGroup = i;

                    // Walks the day's stops, skipping hotels, which have no entry in the day's
                    // marker list.
                    int k = 0;
                    // Example: stops [hotel, ss, meishi] and marker j = 1. The hotel at k = 0 is
                    // skipped, ss makes n = 1 and meishi makes n = 2, so the loop ends with k = 3
                    // and the position is 2.
                    for (int n = 0; n <= j; k++) {
                        if (!mSSList.get(i).get(k).getType().equals("hotel")) {
                            n++;
                        }
                    }
                    // k has gone one past the stop that matched, hence the minus one.
                    mLastMarkerPos = k - 1;
                    break;
                }
            }
        }
    }

    /**
     * Maps a stop index to a marker index. Hotel stops have no entry in the day's marker list, so
     * each hotel before the position is skipped. Example: section 2, position 3 gives marker 2
     * when stop 0 of that day is a hotel.
     */
    private int convertIndex(int section, int position) {
        int pos = position;
        for (int i = 0; i < position; i++) {
            if (mSSList.get(section).get(i).getType().equals("hotel")) {
                pos--;
            }
        }
        return pos;
    }

    /**
     * Sets a marker's icon to the plain or clicked image for the stop's type.
     */
    private void setupMakerStatus(Marker marker, boolean isClicked, PlanDetailModel.PlanBean.DayListBean.DayLineBean ssListEntity) {
        marker.setIcon(getMarkerDecriptor(isClicked, ssListEntity.getType()));
    }

    private BitmapDescriptor getMarkerDecriptor(boolean isClicked, String type) {
        BitmapDescriptor bitmapDescriptor = null;

        // Types outside the six cases leave the descriptor null.
        switch (type) {
            case "ss":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_spot_clicked : R.drawable.ic_marker_spot);
                break;
            case "tiyan":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_exp_clicked : R.drawable.ic_marker_exp);
                break;
            case "meishi":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_food_clicked : R.drawable.ic_marker_food);
                break;
            case "gouwu":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_shopping_clicked : R.drawable.ic_marker_shopping);
                break;
            case "yule":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_ent_clicked : R.drawable.ic_marker_ent);
                break;
            case "hotel":
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_hotel_clicked : R.drawable.ic_marker_hotel);
                break;
        }


        return bitmapDescriptor;
    }

    private void setupTopInfo(int groupPos, int childPos) {

        final PlanDetailModel.PlanBean.DayListBean.DayLineBean ssEntity = mSSList.get(groupPos).get(childPos);

        int type;

        // The type string maps to a code: 1 to 5 use the stop layout, while 6 (hotel) and 7 (any
        // other type) take the hotel layout below.
        switch (ssEntity.getType()) {
            case "ss":
                type = 1;
                break;
            case "tiyan":
                type = 2;
                break;
            case "meishi":
                type = 3;
                break;
            case "gouwu":
                type = 4;
                break;
            case "yule":
                type = 5;
                break;
            case "hotel":
                type = 6;
                break;
            default:
                type = 7;
                break;
        }


        // Code 7 matches no case, so the icon keeps whatever it showed before.
        switch (type) {
            case 1:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_spot);
                break;
            case 2:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_exp);
                break;
            case 3:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_meishi);
                break;
            case 4:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_shopping);
                break;
            case 5:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_ent);
                break;
            case 6:
                mPlanMapIvIcon.setImageResource(R.drawable.ic_fav_hotel);
                break;
        }

        if (type < 6) {

            mPlanMapTvName.setText(ssEntity.getName());
            mPlanMapTvSubTitle.setText(ssEntity.getTag());


            String time = "";
            // Duration is split as minutes, with 1440 per day and 60 per hour, and only the
            // largest non-zero unit is shown. 150 gives 0 days, 2 hours and 30 minutes and prints
            // 2小时; 1500 prints 1天; 45 prints 45分钟.
            int temp = ssEntity.getDuration();

            int day = temp / 24 / 60;
            int hour = (temp - (day * 24 * 60)) / 60;
            int minute = (temp - (day * 24 * 60) - hour * 60);

            if (day > 0) {
                time += (day + "天");
            } else if (hour > 0) {
                time += (hour + "小时");
            } else if (minute >= 0) {
                time += (minute + "分钟");
            }


            // Shows the first five characters of the start time.
            mPlanMapTvArriveTime.setText(ssEntity.getStartTime().substring(0, 5) + " 到达");
            mPlanMapTvTourTime.setText("游玩" + time);

            // With no images, the picture list and its arrow are hidden; otherwise a new adapter
            // is built for this stop's images.
            if (ssEntity.getImgs() == null) {
                mPlanMapRvPic.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.GONE);

            } else {
                mPlanMapRvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                mPlanMapRvPic.setAdapter(new PlanMapSsPicRvAdapter(ssEntity.getImgs(), this));
                mPlanMapRvPic.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.VISIBLE);

            }

            mPlanMapTvGuide.setText("查看攻略");

            mPlanMapTvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterDetail(ssEntity);
                }
            });


            // Restores views that the hotel branch hides, since the same panel is reused between
            // selections.
            mPlanMapTvSubTitle.setVisibility(View.VISIBLE);
            mPlanMapTvArriveTime.setVisibility(View.VISIBLE);
            mPlanMapTvTourTime.setVisibility(View.VISIBLE);


        } else {

            // Hotel layout: the name comes from the first entry of the hotel list, and the
            // subtitle, tour time, pictures and arrow are hidden.
            mPlanMapTvSubTitle.setVisibility(View.GONE);
            mPlanMapTvTourTime.setVisibility(View.GONE);
            mIvArrow.setVisibility(View.GONE);
            mPlanMapRvPic.setVisibility(View.GONE);

            mPlanMapTvName.setText(ssEntity.getHotelList().get(0).getName());
            mPlanMapTvGuide.setText("查看详情");

            mPlanMapTvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterDetail(ssEntity);
                }
            });

        }

    }


    /**
     * Creates the map markers from mSSList: one per non-hotel stop, in day order, each with its
     * plain icon; all hotel stops share one marker.
     */
    private void addPoiMarker() {

        for (int i = 0; i < mSSList.size(); i++) {

            List<Marker> markers = new ArrayList<Marker>();

            for (int j = 0; j < mSSList.get(i).size(); j++) {
                PlanDetailModel.PlanBean.DayListBean.DayLineBean ssEntity = mSSList.get(i).get(j);

                LatLng latLng = null;
                if (ssEntity.getType().equals("hotel") == true) {
                    latLng = new LatLng(ssEntity.getHotelList().get(0).getLatitude(), ssEntity.getHotelList().get(0).getLongitude());
                } else {
                    latLng = new LatLng(ssEntity.getLatitude(), ssEntity.getLongitude());
                }

                MarkerOptions options = new MarkerOptions();
                options.position(latLng);


                BitmapDescriptor bitmapDescriptor = null;


                switch (ssEntity.getType()) {
                    case "ss":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                        break;
                    case "tiyan":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                        break;
                    case "meishi":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                        break;
                    case "gouwu":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                        break;
                    case "yule":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                        break;
                    // Any type other than the five named ones lands here too and, like hotels,
                    // gets no entry in the day's list.
                    default:
                        // 酒店只添加一个共用的标记，不放入当天的标记列表
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel);
                        if (mHotelMarker == null) {
                            options.icon(bitmapDescriptor);

                            mHotelMarker = mAmap.addMarker(options);
                        }

                        continue;
                }

                options.icon(bitmapDescriptor);

                Marker marker = mAmap.addMarker(options);

                markers.add(marker);

            }

            // A day is added even when empty, so mMarkerList keeps one entry per day and stays
            // index-aligned with mSSList.
            mMarkerList.add(markers);
        }


    }

    /**
     * Builds one polyline per day through its markers in order, so hotel stops are not on the
     * lines; every line starts hidden.
     */
    private void addPolyLine() {

        for (int i = 0; i < mMarkerList.size(); i++) {
            List<Marker> markers = mMarkerList.get(i);

            List<LatLng> latLngs = new ArrayList<>();

            for (int j = 0; j < markers.size(); j++) {
                latLngs.add(markers.get(j).getOptions().getPosition());
            }

            mPolylineList.add(mAmap.addPolyline(new PolylineOptions().addAll(latLngs).width(3).color(Color.argb(255, 1, 1, 1)).visible(false)));
        }

        // Initial view: day 0's route is shown and the camera fits day 0's markers, the same
        // framing the scroll listener applies to other days.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < mMarkerList.get(0).size(); i++) {
            builder.include(mMarkerList.get(0).get(i).getPosition());
        }
        LatLngBounds latLntBounds = builder.build();

        mPolylineList.get(0).setVisible(true);
        mAmap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLntBounds, 50, 50, 350, 350));

    }

    /**
     * 距离列表与主RecyclerView滚动同步
     *
     */
    private void syncScroll(final RecyclerView leftList, final RecyclerView rightList) {
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is being dragged or is settling forwards its movement; a list
                // moved by scrollBy from the other listener stays idle, so the movement is not
                // sent back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightList.scrollBy(dx, dy);
                }
            }
        });

        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Measures the straight-line distance between each pair of neighbouring stops in a day,
     * locating hotels by their first hotel entry.
     */
    private void caluateDistance() {

        for (int i = 0; i < mSSList.size(); i++) {
            for (int j = 0; j < mSSList.get(i).size() - 1; j++) {
                PlanDetailModel.PlanBean.DayListBean.DayLineBean ssListEntityFirst = mSSList.get(i).get(j);
                PlanDetailModel.PlanBean.DayListBean.DayLineBean ssListEntitySecond = mSSList.get(i).get(j + 1);

                LatLng firstLatLng;
                if (ssListEntityFirst.getType().equals("hotel")) {
                    firstLatLng = new LatLng(ssListEntityFirst.getHotelList().get(0).getLatitude(), ssListEntityFirst.getHotelList().get(0).getLongitude());

                } else {
                    firstLatLng = new LatLng(ssListEntityFirst.getLatitude(), ssListEntityFirst.getLongitude());
                }

                LatLng secondLatLng;
                if (ssListEntitySecond.getType().equals("hotel")) {
                    secondLatLng = new LatLng(ssListEntitySecond.getHotelList().get(0).getLatitude(), ssListEntitySecond.getHotelList().get(0).getLongitude());

                } else {
                    secondLatLng = new LatLng(ssListEntitySecond.getLatitude(), ssListEntitySecond.getLongitude());
                }

                // calculateLineDistance returns metres; dividing by 1000 and formatting with two
                // decimals turns 1234.5 m into 1.23公里.
                float distanceKilometer = AMapUtils.calculateLineDistance(firstLatLng, secondLatLng) / 1000f;

                String result = String.format("%.2f公里", distanceKilometer);

                mDistanceList.add(result);
            }

        }
    }

    /**
     * Passes -1 for days and from, the same defaults initParams reads.
     */
    public static Intent getIntent(Context context, PlanDetailModel model) {
        return getIntent(context, model, -1, -1);
    }


    public static Intent getIntent(Context context, PlanDetailModel model, int days, int from) {
        Intent intent = new Intent(context, PlanMapActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("days", days);
        intent.putExtra("from", from);
        return intent;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPlanMapMapView != null) {
            // Markers and lines are built below, after the map view has resumed.
            mPlanMapMapView.onResume();
        }

        // 标记和路线只添加一次，避免返回页面时重复添加
        if (mMarkerList.isEmpty()) {
            addPoiMarker();
            addPolyLine();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlanMapMapView != null) {
            mPlanMapMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlanMapMapView != null) {
            mPlanMapMapView.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the bundle that onCreate later hands back to
        // it.
        if (mPlanMapMapView != null) {
            mPlanMapMapView.onSaveInstanceState(outState);
        }
    }
}
