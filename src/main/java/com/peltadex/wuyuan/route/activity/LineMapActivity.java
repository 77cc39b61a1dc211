/*
 * Shows a multi-day route on an AMap map and links three views: per-day markers and polylines on
 * the map, a horizontal list of each day's stops, and a distance strip that scrolls in step with
 * that list. onCreate binds the views and starts the MapView. initData then unpacks the
 * LineDetailModel from the intent into per-day stop lists, cumulative day offsets and leg
 * distances, and initUI wires the listeners. Markers and polylines are only added in onResume. A
 * marker tap and a list-item tap share the same steps: reset the previous marker, move
 * mLastMarkerGroup and mLastMarkerPos to the new stop, fill the info panel and show only that
 * day's polyline.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.peltadex.wuyuan.route.adapter.DistanceAdapter;
import com.peltadex.wuyuan.route.adapter.LineMapAdapter;
import com.peltadex.wuyuan.route.adapter.SSPicAdapter;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LineMapActivity extends BaseActivity {


    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.mvLine)
    MapView mMvLine;
    @BindView(R.id.rvLine)
    RecyclerView mRvLine;
    @BindView(R.id.rvDistance)
    RecyclerView mRvDistance;
    private LineMapAdapter mAdapter;
    private DiscoverListAdapter mDistanceAdapter;
    @BindView(R.id.tvDay)
    TextView mTvDay;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tvTourTime)
    TextView mTvTourTime;
    @BindView(R.id.tvGuide)
    TextView mTvGuide;
    @BindView(R.id.rvPic)
    RecyclerView mRvPic;
    @BindView(R.id.rlInfo)
    RelativeLayout mRlInfo;
    @BindView(R.id.ivArrow)
    ImageView mIvArrow;
    private AMap mAmap;
    private LineDetailModel mLineDetailModel;
    /**
     * Stops grouped by day in the model's day order, with the outer index as the day and the inner
     * index as the stop. mMarkerList, the line list adapter and the selection fields all use the
     * same indexing.
     */
    private List<List<LineDetailModel.RouteEntity.DayListEntity.SsListEntity>> mSSList;
    /**
     * Entry i is the number of stops in all days before day i, so days with 3, 2 and 4 stops give
     * [0, 3, 5]. The scroll listener and the distance divider use it to find day boundaries.
     */
    private ArrayList<Integer> dayIndex = new ArrayList<>();
    /**
     * One marker list per day, filled by addPoiMarker in the same order as mSSList, so
     * mMarkerList.get(i).get(j) is the marker for mSSList.get(i).get(j).
     */
    private List<List<Marker>> mMarkerList = new ArrayList<>();
    /**
     * One polyline per day, index-aligned with mMarkerList. Every handler below hides them all and
     * then shows exactly one.
     */
    private List<Polyline> mPolylineList = new ArrayList<>();
    /**
     * Day and stop index of the currently highlighted marker. Both start at 0, so the first
     * selection resets the first stop of the first day, which already shows its default icon.
     */
    private int mLastMarkerGroup = 0;
    private int mLastMarkerPos = 0;
    @BindView(R.id.tvArriveTime)
    TextView mTvArriveTime;
    @BindView(R.id.llBottom)
    RelativeLayout mLlBottom;
    /**
     * Formatted leg lengths for each pair of consecutive stops within a day, with all days
     * concatenated. A day with n stops contributes n - 1 entries.
     */
    private List<String> mDistanceList = new ArrayList<>();
    private int mSelectDayIndex = 0;
    @BindView(R.id.elTop)
    ExpandableLayout mElTop;
    /**
     * Read from the "fromroute" extra and forwarded to detail screens as "from", 1 when true and
     * -1 when false.
     */
    private boolean mIsFromRoute = false;
    /**
     * Pixel width of the stop list's second child, recorded once after the first layout pass.
     */
    private int mItemWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_map);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is called.
        // onResume, onPause and onDestroy below forward the rest of the lifecycle.
        mMvLine.onCreate(savedInstanceState);
        mAmap = mMvLine.getMap();

        // initData must run first, because initUI hands mSSList to the adapter and its listeners
        // read dayIndex.
        initData();
        initUI();
    }

    private void initData() {
        // The intent must carry a LineDetailModel under "data"; every later step dereferences it
        // without a null check.
        mLineDetailModel = (LineDetailModel) getIntent().getSerializableExtra("data");
        mSelectDayIndex = getIntent().getIntExtra("currentDay", 0);
        mIsFromRoute= getIntent().getBooleanExtra("fromroute", false);
        mSSList = new ArrayList<>();
        // Collects each day's stop list so later code can index stops as [day][stop].
        for (int i = 0; i < mLineDetailModel.getRoute().getDayList().size(); i++) {
            LineDetailModel.RouteEntity.DayListEntity dayListEntity = mLineDetailModel.
                    getRoute().getDayList().get(i);
            mSSList.add(dayListEntity.getSsList());
        }

        // Running sum of stop counts: day i starts at dayIndex(i - 1) plus the size of day i - 1,
        // so stop counts 3, 2, 4 give 0, 3, 5.
        for (int i = 0; i < mLineDetailModel.getRoute().getDayList().size(); i++) {
            if (i == 0) {
                dayIndex.add(0);
            } else {
                int temp = dayIndex.get(i - 1);
                dayIndex.add(temp + mLineDetailModel.getRoute().getDayList().get(i - 1).getSsList().size());
            }
        }

        for (int i = 0; i < dayIndex.size(); ++i) {
            System.out.println("dayIndex" + String.valueOf(dayIndex.get(i)));
        }
        // Distances are read from mSSList, so they are computed after it is filled.
        caluateDistance();

    }

    private void initUI() {


        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTvTitleColor(R.color.black);
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setTitle(mLineDetailModel.getRoute().getTitle());
        // The back image closes the screen; the two right-side callbacks do nothing.
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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

        // Tapping the arrow toggles the top expandable panel.
        mIvArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mElTop.isExpanded()) {
                    mElTop.collapse();
                } else {
                    mElTop.expand();
                }
            }
        });

        // This listener fires throughout the animation, but the arrow icon is only swapped once
        // the panel is fully expanded or fully collapsed. Intermediate states leave it unchanged.
        mElTop.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDED) {
                    mIvArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else if (state == ExpandableLayout.State.COLLAPSED) {
                    mIvArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // The adapter holds this same mSSList, so the list shows the current selection by toggling
        // setSelected on its entries and calling notifyDataSetChanged.
        mAdapter = new LineMapAdapter(mSSList, this);
        mAdapter.setOnLineItemClickListener(onLineItemClickListener);
        mRvLine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvLine.addItemDecoration(new LineMapItemDecoration(20));
        mRvLine.setAdapter(mAdapter);
        mRvLine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The map switches to the day under the first visible item only when a drag
                // starts; settling and idle states do nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                    int dayIndexPos = 0;
                    for (int i = 0; i < dayIndex.size(); ++i) {
                        System.out.println("dayindex" + i + "is" + String.valueOf(dayIndex.get(i)));
                    }
                    System.out.println("first pos" + firstPos);
                    // Finds the day whose range [dayIndex(i) + i, dayIndex(i + 1) + i] contains
                    // firstPos; the + i counts one extra list position per earlier day, matching
                    // getScrollPosition. With dayIndex [0, 3, 5] and firstPos 4, day 0 gives [0,
                    // 3] and misses, while day 1 gives [4, 6] and matches, so DAY 2 is shown. If
                    // no earlier range matches, the loop reaches the last day and picks it, which
                    // is also the result for a one-day route.
                    for (int i = 0; i != dayIndex.size(); i++) {
                        if (i + 1 >= dayIndex.size()) {
                            dayIndexPos = i;
                            break;
                        }
                        int min = dayIndex.get(i) + i;
                        int max = dayIndex.get(i + 1) + i;
                        System.out.println("min" + min);
                        System.out.println("max" + max);
                        // max(min, firstPos) equals min(firstPos, max) exactly when min <=
                        // firstPos <= max. A position on a shared endpoint goes to the earlier day
                        // because of the break.
                        if (Math.max(min, firstPos) == Math.min(firstPos, max)) {
                            System.out.println("in range");
                            dayIndexPos = i;
                            if (firstPos == min) {
                                dayIndexPos = i;
                            }
                            break;
                        }
                    }
                    // Hides every route line, then shows only the chosen day's.
                    for (int i = 0; i < mPolylineList.size(); i++) {
                        mPolylineList.get(i).setVisible(false);
                    }
                    mPolylineList.get(dayIndexPos).setVisible(true);

                    // Fits the camera to all markers of that day, with the same padding values
                    // addPolyLine uses for the first day.
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (int i = 0; i < mMarkerList.get(dayIndexPos).size(); ++i) {

                        builder.include(mMarkerList.get(dayIndexPos).get(i).getPosition());
                    }
                    LatLngBounds latLntBounds = builder.build();
                    mAmap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLntBounds, 50, 50, 350, 350));
                    // Day labels are 1-based.
                    mTvDay.setText("DAY " + (dayIndexPos + 1));
                }
            }
        });

        // Handles a map marker tap. The old selection is reset before findMarkerPosition
        // overwrites mLastMarkerGroup and mLastMarkerPos, so this order must be kept; after that
        // call both fields refer to the tapped marker.
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mRlInfo.setBackgroundColor(getResources().getColor(R.color.white));
                mRlInfo.setVisibility(View.VISIBLE);
                setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(mLastMarkerPos), false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);
                findMarkerPosition(marker);

                mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(true);
                setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
                setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
                // Redraws the list so the changed selected flags show.
                mAdapter.notifyDataSetChanged();
                // Scrolls the stop list to the tapped stop; getScrollPosition converts the day and
                // stop index into an adapter position.
                mRvLine.smoothScrollToPosition(getScrollPosition(mLastMarkerGroup, mLastMarkerPos));
                for (int i = 0; i < mPolylineList.size(); ++i) {
                    mPolylineList.get(i).setVisible(false);
                }
                mPolylineList.get(mLastMarkerGroup).setVisible(true);
                // Brings the tapped marker above overlapping ones.
                marker.setToTop();

                // Returning false lets the map's own marker-click handling run after this.
                return false;
            }
        });
        // Runs once, after the stop list's first layout, because it needs a laid-out child to read
        // an item width. It builds the distance strip from that width, dayIndex and the last day's
        // stop count, then removes itself so later layouts do not add another decoration.
        mRvLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the child at index 1, so at least two items must be laid out by this
                // point.
                View view = mRvLine.getChildAt(1);
                mItemWidth = view.getWidth();
                System.out.println("width:" + view.getWidth());
                System.out.println("getMeasuredWidth:" + view.getMeasuredWidth());
                System.out.println("getMeasuredWidth:" + view.getLayoutParams().width);
                mRvDistance.addItemDecoration(new LineMapDistanceDivider
                        (LineMapActivity.this, view.getWidth(),
                                dayIndex, mSSList.get(mSSList.size() - 1).size()));
                mRvDistance.setLayoutManager(new LinearLayoutManager(LineMapActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                mRvDistance.setAdapter(new DistanceAdapter(LineMapActivity.this, mDistanceList));
                mRvLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Gives 8dp gaps between pictures in the info panel. Adding the decoration here rather
        // than in setupTopInfo keeps decorations from stacking, since that method runs on every
        // selection.
        SpacesDecoration spacesDecoration = new SpacesDecoration(CommonUtils.dip2px(this, 8f));
        mRvPic.addItemDecoration(spacesDecoration);

        // Links the distance strip and the stop list so that scrolling one moves the other by the
        // same amount.
        syncScroll(mRvDistance,mRvLine);

    }

    /**
     * Opens the detail screen for a stop by its type string. "ss" goes to
     * ScenicSpotDetailActivity; "tiyan", "gouwu" and "meishi" go to ExperienceDetailActivity,
     * ShoppingDetailActivity and CateDetailActivity; any other value goes to
     * RecreationDetailActivity. Each screen gets the stop id and "from" set to 1 or -1 from
     * mIsFromRoute.
     */
    private void enterDetail(LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssEntity) {
        if(ssEntity.getPoiTypeStr().equals("ss")){
            Intent it=new Intent(LineMapActivity.this, ScenicSpotDetailActivity.class);
            it.putExtra("from",mIsFromRoute?1:-1);
            it.putExtra("id",ssEntity.getId());
            startActivity(it);
        }else{
            Intent it=new Intent();
            if(ssEntity.getPoiTypeStr().equals("tiyan")){
                it.setClass(LineMapActivity.this, ExperienceDetailActivity.class);
            }else if(ssEntity.getPoiTypeStr().equals("gouwu")){
                it.setClass(LineMapActivity.this, ShoppingDetailActivity.class);
            }else if(ssEntity.getPoiTypeStr().equals("meishi")){
                it.setClass(LineMapActivity.this, CateDetailActivity.class);
            }else{
                it.setClass(LineMapActivity.this,RecreationDetailActivity.class);
            }
            it.putExtra("id",ssEntity.getId());
            it.putExtra("from",mIsFromRoute?1:-1);
            startActivity(it);
        }

    }

    //点击列表项时选中对应的标记
    private LineMapAdapter.OnLineItemClickListener onLineItemClickListener = new LineMapAdapter.OnLineItemClickListener() {
        @Override
        public void onItemClicked(int section, int position) {
            System.out.println("section" + section);
            System.out.println("position" + position);
            // Handles a tap on a stop in the list, with section as the day and position as the
            // stop index. As with a map tap, the previous marker is reset before
            // findMarkerPosition moves the selection fields to this marker, but here the map is
            // centred on the marker instead of the list being scrolled.
            Marker marker = mMarkerList.get(section).get(position);
            marker.setToTop();
            mRlInfo.setBackgroundColor(getResources().getColor(R.color.white));
            mRlInfo.setVisibility(View.VISIBLE);
            setupMakerStatus(mMarkerList.get(mLastMarkerGroup).get(mLastMarkerPos), false, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
            mSSList.get(mLastMarkerGroup).get(mLastMarkerPos).setSelected(false);

            findMarkerPosition(marker);
            setupMakerStatus(marker, true, mSSList.get(mLastMarkerGroup).get(mLastMarkerPos));
            setupTopInfo(mLastMarkerGroup, mLastMarkerPos);
            mSSList.get(section).get(position).setSelected(true);
            mAdapter.notifyDataSetChanged();

            // Centres the map on the stop at the current zoom.
            mAmap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            for (int i = 0; i < mPolylineList.size(); ++i) {
                mPolylineList.get(i).setVisible(false);
            }
            mPolylineList.get(mLastMarkerGroup).setVisible(true);
        }
    };

    /**
     * 获取recyclerview的跳转位置
     *
     * @param section
     * @param position
     * @return
     */
    private int getScrollPosition(int section, int position) {

        // Converts a day and stop index to a list position: all stops of earlier days, plus
        // section + 1 extra positions, plus the stop index. With days of 3 and 2 stops, section 1
        // and position 0 give 3 + 1 + 1 + 0 = 5.
        int tempCount = 0;
        for (int i = 0; i < section; ++i) {
            tempCount += mSSList.get(i).size();
        }
        int pos = section + 1 + tempCount + position;

        System.out.println("select pos " + pos);
        return pos;

    }

    /**
     * 根据标记获取标记所在组别的位置
     *
     * @param marker
     */
    private void findMarkerPosition(Marker marker) {
        // Linear search over every day's markers using equals. If the marker is not found, both
        // fields keep their previous values.
        for (int i = 0; i < mMarkerList.size(); ++i) {
            for (int j = 0; j < mMarkerList.get(i).size(); ++j) {

                if (marker.equals(mMarkerList.get(i).get(j))) {
                    mLastMarkerPos = j;
                    mLastMarkerGroup = i;
                    break;
                }
            }
        }
    }

    /**
     * Fills the info panel for one stop: an icon by type, the name, the experience tag, the
     * recommended time prefixed with 游玩, and a picture row. The guide text's click listener is
     * replaced on each call and captures this stop, so it opens the most recent selection.
     */
    private void setupTopInfo(int groupPos, int childPos) {
        final LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssEntity = mSSList.get(groupPos).get(childPos);
        int type;
        // The type string is first mapped to 1 through 5, with any unknown value falling to 5, and
        // then the switch picks the icon.
        if (ssEntity.getPoiTypeStr().equals("ss")) {
            type = 1;
        } else if (ssEntity.getPoiTypeStr().equals("tiyan")) {
            type = 2;
        } else if (ssEntity.getPoiTypeStr().equals("meishi")) {
            type = 3;
        } else if (ssEntity.getPoiTypeStr().equals("gouwu")) {
            type = 4;
        } else {
            type = 5;
        }
        switch (type) {
            case 1:
                mIvIcon.setImageResource(R.drawable.ic_fav_spot);
                break;
            case 2:
                mIvIcon.setImageResource(R.drawable.ic_fav_exp);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.ic_fav_meishi);
                break;
            case 4:
                mIvIcon.setImageResource(R.drawable.ic_fav_shopping);
                break;
            case 5:
                mIvIcon.setImageResource(R.drawable.ic_fav_ent);
                break;
        }

        mTvName.setText(ssEntity.getName());
        mTvSubTitle.setText(ssEntity.getExperienceTag());
        // UNSPECIFIED specs measure each text at its natural width; the results are only logged.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mTvName.measure(w, h);
        mTvSubTitle.measure(w, h);
        System.out.println("tvName width" + mTvName.getMeasuredWidth());
        System.out.println("tvSub width" + mTvSubTitle.getMeasuredWidth());

        System.out.println("tvName left" + mTvName.getX());
        System.out.println("tvSub left" + mTvSubTitle.getTotalPaddingLeft());

        mTvTourTime.setText("游玩" + ssEntity.getRecomTimeStr());
        // A new layout manager and adapter on each call replace the previous stop's pictures.
        mRvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvPic.setAdapter(new SSPicAdapter(ssEntity.getImgList(), this));

        mTvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterDetail(ssEntity);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the map.
        if (mMvLine != null) {
            mMvLine.onResume();
        }
        // These run only on the first resume, so mMarkerList and mPolylineList keep one group per
        // day, as the index-based lookups assume.
        if (mMarkerList.isEmpty()) {
            // addPoiMarker must come first, because addPolyLine builds each day's line from the
            // markers it creates.
            addPoiMarker();
            addPolyLine();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMvLine != null) {
            mMvLine.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMvLine != null) {
            mMvLine.onDestroy();
        }
    }

    /**
     * 添加Marker点
     */
    private void addPoiMarker() {
        // Adds one marker per stop, grouped by day in stop order, using the unselected icon for
        // its type string. These are the same icons getMarkerDecriptor returns when isClicked is
        // false.
        for (int i = 0; i < mLineDetailModel.getRoute().getDayList().size(); ++i) {
            List<Marker> markers = new ArrayList<>();
            for (int j = 0; j < mLineDetailModel.getRoute().getDayList().get(i).getSsList().size(); ++j) {
                LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssEntity = mLineDetailModel.getRoute().getDayList().get(i).getSsList().get(j);
                LatLng latLng = new LatLng(ssEntity.getLatitude(), ssEntity.getLongitude());
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                BitmapDescriptor bitmapDescriptor;
                if (ssEntity.getPoiTypeStr().equals("ss")) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                } else if (ssEntity.getPoiTypeStr().equals("tiyan")) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                } else if (ssEntity.getPoiTypeStr().equals("meishi")) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                } else if (ssEntity.getPoiTypeStr().equals("gouwu")) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                } else {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                }
                options.icon(bitmapDescriptor);
                Marker marker = mAmap.addMarker(options);
                markers.add(marker);
            }
            mMarkerList.add(markers);
        }

    }

    /**
     * 添加线段
     */
    private void addPolyLine() {
        // Builds one hidden polyline per day through that day's markers in stop order, then shows
        // the first day's line and fits the camera to its markers. The get(0) calls require the
        // route to have at least one day.
        for (int i = 0; i < mMarkerList.size(); ++i) {
            List<Marker> markers = mMarkerList.get(i);
            List<LatLng> latLngs = new ArrayList<>();
            for (int j = 0; j < markers.size(); j++) {
                latLngs.add(markers.get(j).getOptions().getPosition());
            }
            mPolylineList.add(mAmap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(3).color(Color.argb(255, 1, 1, 1)).visible(false)));
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < mMarkerList.get(0).size(); ++i) {
            builder.include(mMarkerList.get(0).get(i).getPosition());
        }
        LatLngBounds latLntBounds = builder.build();
        mPolylineList.get(0).setVisible(true);
        mAmap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLntBounds, 50, 50, 350, 350));

    }

    /**
     * Swaps a marker's icon between the selected and unselected variant for the stop's type.
     */
    private void setupMakerStatus(Marker marker, boolean isClicked, LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssListEntity) {
        marker.setIcon(getMarkerDecriptor(isClicked, ssListEntity.getPoiTypeStr()));
    }

    /**
     * 获取对应的Marker
     *
     * @param isClicked Marker是否被点击了，true:被点击，false:默认
     * @param type
     */
    private BitmapDescriptor getMarkerDecriptor(boolean isClicked, String type) {
        // Each known type string has a pair of drawables; any other string uses the ic_marker_ent
        // pair, as addPoiMarker does.
        BitmapDescriptor bitmapDescriptor;
        if (type.equals("ss")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_spot_clicked :
                    R.drawable.ic_marker_spot);
        } else if (type.equals("tiyan")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_exp_clicked :
                    R.drawable.ic_marker_exp);
        } else if (type.equals("meishi")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_food_clicked :
                    R.drawable.ic_marker_food);
        } else if (type.equals("gouwu")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_shopping_clicked :
                    R.drawable.ic_marker_shopping);
        } else {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(isClicked ? R.drawable.ic_marker_ent_clicked :
                    R.drawable.ic_marker_ent);
        }
        return bitmapDescriptor;
    }

    /**
     * Mirrors scroll deltas both ways between two lists. Only a list whose own scroll state is not
     * idle, meaning it is being dragged or flung, forwards its delta. scrollBy leaves the other
     * list idle, so that list's listener does not send the movement back and the two do not loop.
     */
    private void syncScroll(final RecyclerView leftList, final RecyclerView rightList) {
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightList.scrollBy(dx, dy);
                }
            }
        });

        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                System.out.println("Right dx" + dx + "dy" + dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(dx, dy);
                }
            }
        });

    }

    /**
     * Computes the straight-line distance between each pair of consecutive stops in a day and
     * appends the results day by day to mDistanceList. Days with zero or one stop add nothing,
     * since size() - 1 bounds the inner loop.
     */
    private void caluateDistance() {
        for (int i = 0; i < mSSList.size(); ++i) {
            for (int j = 0; j < mSSList.get(i).size() - 1; ++j) {
                LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssListEntityFirst = mSSList.get(i).get(j);
                LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssListEntitySecond = mSSList.get(i).get(j + 1);
                LatLng firstLatLng = new LatLng(ssListEntityFirst.getLatitude(), ssListEntityFirst.getLongitude());
                LatLng secondLatLng = new LatLng(ssListEntitySecond.getLatitude(), ssListEntitySecond.getLongitude());
                // calculateLineDistance returns meters and the division gives kilometers, so
                // 1534.7 m becomes 1.5347 and is formatted as 1.53公里.
                float distanceKilometer = AMapUtils.calculateLineDistance(firstLatLng, secondLatLng);
                distanceKilometer = distanceKilometer / 1000;
                String result = String.format("%.2f公里", distanceKilometer);
                mDistanceList.add(result);
            }
        }
    }
}
