/*
 * Shows one type of point of interest for one region on a map, with a swipeable row of cards, one
 * card per point. onCreate reads the type, focus id, origin and region extras and wires the pager
 * and map listeners. It then requests up to 100 points; the reply becomes cards and markers
 * through initData, or through initDataRoute when from equals ROUTE. Cards, markers and pager
 * pages share one index, so swiping or tapping a marker recolors markers and recenters the camera
 * in onPageSelected. In route mode, an add button on each card toggles the point in
 * SelectFavManager.
 */
package com.peltadex.wuyuan.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.detail.adapter.PoiMapDetailVpAdapter;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MapDetailCard;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Screen that owns both the map and the card pager. The list returned by the network, cardList and
 * mMarkerList are all built in the same loop order, so position i in one is position i in the
 * others; the listeners rely on that to move between a card and its marker.
 */
public class PoiMapDetailActivity extends BaseFragmentActivity {

    /**
     * Value of the "from" extra that selects route mode: favourite-aware marker icons, add buttons
     * on cards and a refresh in onResume. Any other value, including the default -1, gives the
     * plain behaviour.
     */
    private static final int ROUTE = 1;

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them earlier in onCreate.
     */
    @BindView(R.id.poiMapDetailMapView)
    MapView mPoiMapDetailMapView;
    @BindView(R.id.poiMapDetailNavBar)
    RDNaviBar mPoiMapDetailNavBar;
    @BindView(R.id.poiMapDetailVp)
    ViewPager mPoiMapDetailVp;

    /**
     * POI type key sent to the server and used as the switch key for icons and card layouts. "ss",
     * "meishi", "tiyan", "yule" and "gouwu" have their own icon branches, and any other value,
     * such as "zhusu", falls into the default hotel-icon branch.
     */
    private String mType = "";
    /**
     * poi_id of the point the screen is focused on, or -1 when none was given. The marker whose
     * poi_id equals it gets the "_black" icon variants and is the page the pager jumps to after
     * loading.
     */
    private int mId;
    /**
     * Origin code from the intent, -1 by default. It is compared to ROUTE and is also passed on in
     * the "from" extra to every detail screen opened from a card.
     */
    private int from;
    /**
     * Region id sent as the regionIds request parameter, -1 when the extra is missing.
     */
    private int mRegionId;
    /**
     * Map controller taken from the MapView right after MapView.onCreate; all markers, listeners
     * and camera moves go through it.
     */
    private AMap mAMap;
    /**
     * Last successful server reply. It stays null until the network callback runs, which is why
     * onResume checks it before calling updateSelected.
     */
    private PoiModel mModel;
    /**
     * Marker shown with a "clicked" icon for the current pager page. onPageSelected sets it back
     * to its normal icon before highlighting the new one. It is null before the first highlight.
     */
    private Marker mLastMarker;
    /**
     * Markers in the same order as the POI list and the cards, so mMarkerList.get(position) is the
     * marker for pager page position. It is cleared and refilled from addMarkers in both
     * data-building methods.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * Marker options built in list order and handed to AMap.addMarkers in one batch; that order is
     * what keeps mMarkerList aligned with the cards.
     */
    private ArrayList<MarkerOptions> markerOptionsList;
    /**
     * Card views in list order, also handed to the pager adapter. updateSelected reaches into it
     * by index, so it must match the POI list size.
     */
    private List<MapDetailCard> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_map_detail);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mPoiMapDetailMapView.onCreate(savedInstanceState);
        //获取地图对象
        mAMap = mPoiMapDetailMapView.getMap();
        // Fills mType, mId, from and mRegionId from the intent extras before anything reads them.
        initParams();
        // A missing or empty type leads to finish(), because the type is required both for the
        // request and for every icon and card switch.
        if (CommonUtils.isStrNullOrEmpty(mType)){
            finish();
        }
        // Attaches listeners before any data exists; they only read mMarkerList and mModel when a
        // page or marker event fires, which can happen only after the data arrives.
        initUi();
        initNet();
    }

    /**
     * Reads the four extras set by the static getIntent helpers. The int extras default to -1 when
     * absent, and getStringExtra returns null for a missing type, which the check in onCreate
     * catches.
     */
    private void initParams() {
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getIntExtra("id", -1);
        from = getIntent().getIntExtra("from", -1);
        mRegionId = getIntent().getIntExtra("regionId", -1);
    }

    /**
     * Sets up the transparent navigation bar, one of two pager listeners chosen by "from", a
     * marker-click listener that opens the matching card, and a map-click listener that shows or
     * hides the card row.
     */
    private void initUi() {
        mPoiMapDetailNavBar.setLeftImage(R.drawable.ic_back_black);
        mPoiMapDetailNavBar.setNaviBarColor(R.color.transparency);
        // Only the left back image does anything; it closes the screen. The two right-side
        // callbacks are empty.
        mPoiMapDetailNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        // The choice is made once, in onCreate, so "from" cannot switch modes later. The route
        // listener also asks SelectFavManager about each marker, so favourite points keep their
        // "add"/"selected" look while the user pages.
        if (from == ROUTE) {
            mPoiMapDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Stays null when there is no previous marker; it is then never applied,
                    // because the setIcon for mLastMarker is also guarded by a null check.
                    BitmapDescriptor lastBitmapDescriptor = null;
                    BitmapDescriptor bitmapDescriptor;
                    // Position and marker index agree because cards and markers were built from
                    // the same list in the same order.
                    Marker marker = mMarkerList.get(position);
                    // Draws the new page's marker above overlapping neighbours.
                    marker.setToTop();
                    // Icon rule in route mode. The previous marker goes back to a resting icon:
                    // "current_selected" if it is the focus point and a favourite, the type's
                    // "_black" icon if it is the focus point only, "_add" if it is a favourite
                    // only, otherwise the plain type icon. The new marker gets the matching
                    // "clicked" forms: "current_selected_clicked", "_clicked_black", "_selected"
                    // or "_clicked".
                    switch (mType) {
                        case "ss":
                            // mMarkerList.indexOf(mLastMarker) gives the list index of the
                            // previous marker, so its poi_id can be looked up; mLastMarker always
                            // comes from mMarkerList, so the index is valid.
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                                    }
                                }
                            }
                            // Picks the highlighted icon for the page just selected, using the
                            // same focus and favourite tests applied to position.
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked);
                                }
                            }
                            break;
                        // Same four-way rule as above, using the food icon set.
                        case "meishi":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                                    }
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked);
                                }
                            }
                            break;
                        // Same four-way rule, using the experience icon set.
                        case "tiyan":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                                    }
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked);
                                }
                            }
                            break;
                        // Same four-way rule, using the entertainment icon set.
                        case "yule":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                                    }
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked);
                                }
                            }
                            break;
                        // Same four-way rule, using the shopping icon set.
                        case "gouwu":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                                    }
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked);
                                }
                            }
                            break;
                        // Any type without its own case, "zhusu" among them, uses the hotel icon
                        // set.
                        default:
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_black);
                                    }
                                } else {
                                    if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id())) {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_add);
                                    } else {
                                        lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel);
                                    }
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked_black);
                                }
                            } else {
                                if (SelectFavManager.getInstance().isSelected(mModel.getResult().getPoiList().get(position).getPoi_id())) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_selected);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked);
                                }
                            }
                            break;
                    }
                    // The previous marker is reset before the new one is set. When both are the
                    // same marker, for example after initData sets mLastMarker to the focus marker
                    // and then posts the jump, the marker first gets its resting icon and then the
                    // clicked one, so it ends up highlighted.
                    if (mLastMarker != null) {
                        mLastMarker.setIcon(lastBitmapDescriptor);
                    }
                    mLastMarker = marker;
                    marker.setIcon(bitmapDescriptor);
                    // changeLatLng only recenters on the marker and keeps the current zoom.
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Plain-mode listener. It follows the same reset-then-highlight order but ignores
            // favourites: the previous marker gets "_black" if it is the focus point, otherwise
            // the plain icon, and the new one gets "_clicked_black" or "_clicked".
            mPoiMapDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    BitmapDescriptor lastBitmapDescriptor = null;
                    BitmapDescriptor bitmapDescriptor;
                    // As in route mode, the page position indexes mMarkerList directly.
                    Marker marker = mMarkerList.get(position);
                    marker.setToTop();
                    // Example: type "meishi", mId 42, moving from a page whose poi_id is 42 to any
                    // other page. The old marker gets ic_marker_food_black and the new one gets
                    // ic_marker_food_clicked.
                    switch (mType) {
                        case "ss":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked);
                            }
                            break;
                        case "meishi":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked);
                            }
                            break;
                        case "tiyan":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked);
                            }
                            break;
                        case "yule":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked);
                            }
                            break;
                        case "gouwu":
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked);
                            }
                            break;
                        // Types without a case, such as "zhusu", again fall back to the hotel
                        // icons.
                        default:
                            if (mLastMarker != null) {
                                if (mId == mModel.getResult().getPoiList().get(mMarkerList.indexOf(mLastMarker)).getPoi_id()) {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_black);
                                } else {
                                    lastBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel);
                                }
                            }
                            if (mId == mModel.getResult().getPoiList().get(position).getPoi_id()) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked);
                            }
                            break;
                    }
                    // Same order as the route listener: reset the old marker, record the new one,
                    // highlight it, then recenter.
                    if (mLastMarker != null) {
                        mLastMarker.setIcon(lastBitmapDescriptor);
                    }
                    mLastMarker = marker;
                    marker.setIcon(bitmapDescriptor);
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Tapping a marker shows the card row and jumps straight to that marker's card. The page
        // change then runs onPageSelected, which recolors the markers and moves the camera.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mPoiMapDetailVp.setVisibility(View.VISIBLE);
                // Passing false switches pages without the scroll animation. If the tapped marker
                // is already the current page, the page does not change and no recolor happens.
                mPoiMapDetailVp.setCurrentItem(mMarkerList.indexOf(marker), false);
                // Returning false leaves the event unconsumed, so the map's own marker-click
                // handling still runs after this listener.
                return false;
            }
        });
        // Tapping empty map toggles the card row between VISIBLE and GONE; GONE also frees the
        // space the row took in the layout.
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mPoiMapDetailVp.getVisibility() == View.VISIBLE) {
                    mPoiMapDetailVp.setVisibility(View.GONE);
                } else {
                    mPoiMapDetailVp.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends one list request for the region and type and routes the reply into initData or
     * initDataRoute. The loading indicator shown here is hidden in all three callbacks.
     */
    private void initNet() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the first page, starting at 0, of at most 100 points. Any points past 100 are
        // not shown, and the markers and cards are sized by what comes back.
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(mRegionId));
        params.put("start", "0");
        // The saved token and the type from the intent go with the request; mType is the same key
        // later used by the icon switches.
        params.put("token", SPUtil.getToken());
        params.put("type", mType);
        // beginDate is today's local date as a four-digit year, two-digit month and two-digit day
        // joined by hyphens.
        params.put("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        showLoading();
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                hideLoading();
                // The base-class flag mIsVisiable gates the update, so a reply that arrives when
                // the flag is false is dropped and mModel stays as it was.
                if (mIsVisiable) {
                    // Stores the payload in the field shared by the listeners and by
                    // updateSelected before the build methods read it.
                    mModel = response.body().getData();
                    // Route mode builds favourite-aware cards and icons; otherwise the plain
                    // version is used.
                    if (from == ROUTE) {
                        initDataRoute();
                    } else {
                        initData();
                    }
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
            }
        });
    }

    /**
     * Builds the plain-mode screen: one card per point, given type-specific fields and a click
     * that opens the matching detail screen, then one marker per point with the focus point drawn
     * highlighted. Finally it schedules the pager jump to the focus point, or to the first point
     * when mId is -1.
     */
    private void initData() {
        final List<PoiModel.ResultEntity.PoiListEntity> list = mModel.getResult().getPoiList();
        // With no points there is nothing to page or mark, so the map and pager keep their initial
        // visibility and mMarkerList stays as it was.
        if (list.size() == 0) {
            return;
        }
        cardList = new ArrayList<>();

        // Loop index i is the card's pager position. The same i later picks the marker and appears
        // in the rank text.
        for (int i = 0; i < list.size(); i++) {
            final MapDetailCard card = new MapDetailCard(this);
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getCover_img())) {
                // A fixed suffix is appended to the cover image URL before loading. The image view
                // is shown only when a cover URL exists.
                ImageUtils.loadImage(card.getMapDetailCardBackgroundIv(), list.get(i).getCover_img() + "-panjin.glo");
                card.getMapDetailCardBackgroundIv().setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getPoi_name())) {
                card.getMapDetailCardTvName().setText(list.get(i).getPoi_name());
                card.getMapDetailCardTvName().setVisibility(View.VISIBLE);
            }
            // Each optional text field becomes visible only when it has content, so empty fields
            // leave their views as the card layout set them.
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getImportantStr())) {
                card.getMapDetailCardTvTag1().setText(list.get(i).getImportantStr());
                card.getMapDetailCardTvTag1().setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getBd_prefer_str())) {
                card.getMapDetailCardTvTag2().setText(list.get(i).getBd_prefer_str());
                card.getMapDetailCardTvTag2().setVisibility(View.VISIBLE);
            }
            // The description and its tag icon are shown together, both driven by the one
            // description field.
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getPoi_description_15())) {
                card.getMapDetailCardTvDes().setText(list.get(i).getPoi_description_15());
                card.getMapDetailCardTvDes().setVisibility(View.VISIBLE);
                card.getMapDetailCardIvTag().setVisibility(View.VISIBLE);
            }
            // Scenic spots show their list position as a rank: i = 0 shows "第1" and i = 4 shows
            // "第5". The order therefore comes from the server's list order.
            if (mType.equals("ss")) {
                card.getMapDetailCardTvRankPart4().setText("第" + (i + 1));
                card.getMapDetailCardTvRankPart3().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvRankPart4().setVisibility(View.VISIBLE);
                // A final copy of i is needed because the anonymous listener captures it; the
                // click opens the detail screen for that point's id and passes "from" on.
                final int finalI = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ScenicSpotDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Experiences show the rank text ("体验排名第" plus i + 1), the impress score with a fixed
            // suffix, the recommended time, and the dividers between those fields.
            if (mType.equals("tiyan")) {
                card.getMapDetailCardTvRank().setText("体验排名第" + (i + 1));
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvDate().setText(list.get(i).getRecom_time_str());
                card.getMapDetailCardTvDate().setVisibility(View.VISIBLE);
                card.getMapDetailCardIvDate().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                final int finalI1 = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ExperienceDetailActivity.class);
                        intent.putExtra("id", list.get(finalI1).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Food cards clear the rank text but keep its view visible. The poi_score string is
            // parsed by Float.valueOf for the rating bar and also shown as text, so it must be a
            // numeric string. The price line is guide_ticket after a fixed prefix.
            if (mType.equals("meishi")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvPrice().setText("人均 ￥" + list.get(i).getGuide_ticket());
                card.getMapDetailCardTvPrice().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                final int finalI = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, CateDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Lodging cards use the same layout as food, with a different price prefix; the click
            // opens StayDetailActivity.
            if (mType.equals("zhusu")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvPrice().setText("参考价 ￥" + list.get(i).getGuide_ticket());
                card.getMapDetailCardTvPrice().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                final int finalI1 = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, StayDetailActivity.class);
                        intent.putExtra("id", list.get(finalI1).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Entertainment cards show rating, score and count but no price line or second
            // divider.
            if (mType.equals("yule")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                final int finalI1 = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, RecreationDetailActivity.class);
                        intent.putExtra("id", list.get(finalI1).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Shopping cards match entertainment in layout; the click opens
            // ShoppingDetailActivity.
            if (mType.equals("gouwu")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                final int finalI1 = i;
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ShoppingDetailActivity.class);
                        intent.putExtra("id", list.get(finalI1).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Cards are appended in list order, which keeps card i matched with point i and marker
            // i.
            cardList.add(card);
        }

        // The adapter receives the full card list once; later changes to cards are made on these
        // same view objects.
        mPoiMapDetailVp.setAdapter(new PoiMapDetailVpAdapter(cardList));


        // Builds marker options in list order with each point's latitude and longitude and a type-
        // and focus-dependent icon.
        markerOptionsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MarkerOptions optionItem = new MarkerOptions();
            LatLng latLng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
            optionItem.position(latLng);
            BitmapDescriptor bitmapDescriptor;
            switch (mType) {
                case "ss":
                    // For scenic spots with no focus id, the first point starts with the clicked
                    // icon because the pager will be sent to page 0. The other points are compared
                    // to mId, which is -1 here, so they get the "_black" icon only if a poi_id
                    // equals -1.
                    if (mId == -1) {
                        if (i == 0) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked);
                        } else {
                            if (list.get(i).getPoi_id() == mId) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                            }
                        }
                    } else {
                        if (list.get(i).getPoi_id() == mId) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                        }
                    }
                    break;
                // Other types ignore the mId == -1 case: the point matching mId gets
                // "_clicked_black" and every other point the plain icon, so with mId -1 all start
                // plain.
                case "meishi":
                    if (list.get(i).getPoi_id() == mId) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked_black);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                    }
                    break;
                case "tiyan":
                    if (list.get(i).getPoi_id() == mId) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked_black);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                    }
                    break;
                case "yule":
                    if (list.get(i).getPoi_id() == mId) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked_black);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                    }
                    break;
                case "gouwu":
                    if (list.get(i).getPoi_id() == mId) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked_black);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                    }
                    break;
                // The default case again covers "zhusu" and any type without its own icon set.
                default:
                    if (list.get(i).getPoi_id() == mId) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked_black);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel);
                    }
                    break;
            }
            optionItem.icon(bitmapDescriptor);
            markerOptionsList.add(optionItem);
        }
        // Clearing the map first ensures that every marker on the map is one of the markers about
        // to be placed in mMarkerList, so indexOf in the click listener finds it.
        mAMap.clear();
        mMarkerList.clear();
        // The true flag has the map move its camera to take in the new markers. The returned
        // markers come back in option order, which keeps index alignment with the cards.
        mMarkerList.addAll(mAMap.addMarkers(markerOptionsList, true));
        // Finds the page to open first, records its marker as mLastMarker and posts the jump.
        // mLastMarker is set before the jump so that onPageSelected treats it as the previous
        // marker and redraws it correctly.
        for (int i = 0; i < mMarkerList.size(); i++) {
            // With no focus id, index 0 is chosen and the loop stops right away, so the per-id
            // comparison below never runs.
            if (mId == -1) {
                if (i == 0) {
                    mLastMarker = mMarkerList.get(0);
                    // arg1 carries the target page; mHandler turns it into setCurrentItem.
                    Message message = new Message();
                    message.arg1 = 0;
                    // The jump runs on the main thread about 300 ms later, after this method has
                    // finished, so the adapter and mMarkerList are complete when onPageSelected
                    // reads them.
                    mHandler.sendMessageDelayed(message, 300);
                    break;
                } else {
                    continue;
                }
            }
            // Example: if the third point's poi_id equals mId, i = 2 is posted, and page 2 and
            // marker 2 become current.
            if (mId == list.get(i).getPoi_id()) {
                mLastMarker = mMarkerList.get(i);
                Message message = new Message();
                message.arg1 = i;
                mHandler.sendMessageDelayed(message, 300);
                break;
            }
        }
        // The map and card row are made visible only once markers and cards exist.
        mPoiMapDetailMapView.setVisibility(View.VISIBLE);
        mPoiMapDetailVp.setVisibility(View.VISIBLE);
        // Lifts the chosen marker above its neighbours right away, before the delayed page switch
        // runs.
        if (mLastMarker != null) {
            mLastMarker.setToTop();
        }
    }

    /**
     * Route-mode counterpart of initData. Cards also get an add button whose icon and marker color
     * follow SelectFavManager, and the initial marker icons take favourite state into account. The
     * focus point is found only by matching mId, with no special case for -1.
     */
    private void initDataRoute() {
        final List<PoiModel.ResultEntity.PoiListEntity> list = mModel.getResult().getPoiList();
        if (list.size() == 0) {
            return;
        }
        cardList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            final MapDetailCard card = new MapDetailCard(this);
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getCover_img())) {
                // The image is shown only when cover_img is non-empty, but the URL loaded is
                // top_img, with no suffix.
                ImageUtils.loadImage(card.getMapDetailCardBackgroundIv(), list.get(i).getTop_img());
                card.getMapDetailCardBackgroundIv().setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getPoi_name())) {
                card.getMapDetailCardTvName().setText(list.get(i).getPoi_name());
                card.getMapDetailCardTvName().setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getImportantStr())) {
                card.getMapDetailCardTvTag1().setText(list.get(i).getImportantStr());
                card.getMapDetailCardTvTag1().setVisibility(View.VISIBLE);
            }
            // The second tag line shows the tag field here, where initData shows bd_prefer_str.
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getTag())) {
                card.getMapDetailCardTvTag2().setText(list.get(i).getTag());
                card.getMapDetailCardTvTag2().setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(list.get(i).getPoi_description_15())) {
                card.getMapDetailCardTvDes().setText(list.get(i).getPoi_description_15());
                card.getMapDetailCardTvDes().setVisibility(View.VISIBLE);
                card.getMapDetailCardIvTag().setVisibility(View.VISIBLE);
            }
            if (mType.equals("ss")) {
                card.getMapDetailCardTvRankPart4().setText("第" + (i + 1));
                card.getMapDetailCardTvRankPart3().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvRankPart4().setVisibility(View.VISIBLE);
                // The add button's starting icon shows whether the point is already in the shared
                // favourite selection: the type's "_add" icon if it is, the white add icon if not.
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_spot_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Toggles the point in SelectFavManager and updates both the button and the
                // marker. A SelectedFavModel is built from the point's id, name, int type from
                // CommonUtils.getIntType, recommended time and tag, and passed to add or remove.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("ss"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        // finalI indexes mMarkerList as well as the list, relying on the marker
                        // list having been filled from the same list.
                        Marker marker = mMarkerList.get(finalI);
                        // The state is read again at click time, so repeated taps alternate.
                        // Example: a point not yet chosen is added and its marker becomes
                        // ic_marker_spot_selected, or current_selected_clicked if it is the focus
                        // point; a second tap removes it and restores a "clicked" icon.
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_spot_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_selected);
                            }
                        }
                        // Clicked-style icons are used because the button sits on the visible
                        // card, whose marker is the current highlighted one.
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                // Tapping the card body, rather than the add button, opens the scenic detail
                // screen for the same point.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ScenicSpotDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Experience cards in route mode: the same fields as plain mode plus the add toggle
            // using the experience icon set.
            if (mType.equals("tiyan")) {
                card.getMapDetailCardTvRank().setText("体验排名第" + (i + 1));
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvDate().setText(list.get(i).getRecom_time_str());
                card.getMapDetailCardTvDate().setVisibility(View.VISIBLE);
                card.getMapDetailCardIvDate().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_exp_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Same toggle as the scenic branch, with type "tiyan" and the experience icons.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("tiyan"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        Marker marker = mMarkerList.get(finalI);
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_exp_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_selected);
                            }
                        }
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ExperienceDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Food cards in route mode: rating and price as in plain mode, plus the add toggle
            // with food icons.
            if (mType.equals("meishi")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvPrice().setText("人均 ￥" + list.get(i).getGuide_ticket());
                card.getMapDetailCardTvPrice().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_food_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Same toggle, with type "meishi" and the food icons.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("meishi"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        Marker marker = mMarkerList.get(finalI);
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_food_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_selected);
                            }
                        }
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, CateDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Lodging cards in route mode use the hotel icons for both the button and the marker.
            if (mType.equals("zhusu")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvPrice().setText("参考价 ￥" + list.get(i).getGuide_ticket());
                card.getMapDetailCardTvPrice().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterCount().setVisibility(View.VISIBLE);
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_hotel_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Same toggle, with type "zhusu" and the hotel icons.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("zhusu"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        Marker marker = mMarkerList.get(finalI);
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_hotel_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_selected);
                            }
                        }
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, StayDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Entertainment cards in route mode, with the add toggle using the entertainment
            // icons.
            if (mType.equals("yule")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_ent_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Same toggle, with type "yule" and the entertainment icons.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("yule"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        Marker marker = mMarkerList.get(finalI);
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_ent_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_selected);
                            }
                        }
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, RecreationDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            // Shopping cards in route mode, with the add toggle using the shopping icons.
            if (mType.equals("gouwu")) {
                card.getMapDetailCardTvRank().setText("");
                card.getMapDetailCardTvRank().setVisibility(View.VISIBLE);
                card.getMapDetailCardRatingBar().setRating(Float.valueOf(list.get(i).getPoi_score()));
                card.getMapDetailCardRatingBar().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvScore().setText(list.get(i).getPoi_score());
                card.getMapDetailCardTvScore().setVisibility(View.VISIBLE);
                card.getMapDetailCardTvCount().setText(list.get(i).getImpress_score() + "人去过");
                card.getMapDetailCardTvCount().setVisibility(View.VISIBLE);
                card.getMapDetailCardDivideAfterScore().setVisibility(View.VISIBLE);
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_shopping_add);
                } else {
                    card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                card.getMapDetailCardIvAdd().setVisibility(View.VISIBLE);
                final int finalI = i;
                // Same toggle, with type "gouwu" and the shopping icons.
                card.getMapDetailCardIvAdd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedFavModel model = new SelectedFavModel();
                        model.setId(list.get(finalI).getPoi_id());
                        model.setName(list.get(finalI).getPoi_name());
                        model.setType(CommonUtils.getIntType("gouwu"));
                        model.setRecomm_time_str(list.get(finalI).getRecom_time_str());
                        model.setTags(list.get(finalI).getTag());
                        BitmapDescriptor bitmapDescriptor;
                        Marker marker = mMarkerList.get(finalI);
                        if (SelectFavManager.getInstance().isSelected(list.get(finalI).getPoi_id())) {
                            SelectFavManager.getInstance().removeSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);

                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked_black);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked);
                            }
                        } else {
                            SelectFavManager.getInstance().addSingleSelect(model);
                            card.getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_shopping_add);
                            if (mId == list.get(finalI).getPoi_id()) {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                            } else {

                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_selected);
                            }
                        }
                        marker.setIcon(bitmapDescriptor);
                    }
                });
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PoiMapDetailActivity.this, ShoppingDetailActivity.class);
                        intent.putExtra("id", list.get(finalI).getPoi_id());
                        intent.putExtra("from", from);
                        startActivity(intent);
                    }
                });
            }
            cardList.add(card);
        }

        // Installs the route-mode cards in the pager; the add-button listeners captured these card
        // objects, so they update what the pager shows.
        mPoiMapDetailVp.setAdapter(new PoiMapDetailVpAdapter(cardList));


        markerOptionsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MarkerOptions optionItem = new MarkerOptions();
            LatLng latLng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
            optionItem.position(latLng);
            BitmapDescriptor bitmapDescriptor;
            // Starting icons follow the same four-way rule as the route pager listener's resting
            // and clicked states: the focus point gets "current_selected_clicked" or
            // "_clicked_black", and the others get "_add" or the plain icon depending on favourite
            // state.
            switch (mType) {
                case "ss":
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                        }
                    }
                    break;
                case "meishi":
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_food);
                        }
                    }
                    break;
                case "tiyan":
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_exp);
                        }
                    }
                    break;
                case "yule":
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ent);
                        }
                    }
                    break;
                case "gouwu":
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_shopping);
                        }
                    }
                    break;
                // The default case covers "zhusu" and any other unlisted type with the hotel
                // icons.
                default:
                    if (list.get(i).getPoi_id() == mId) {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_clicked_black);
                        }
                    } else {
                        if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel_add);
                        } else {
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_hotel);
                        }
                    }
                    break;
            }
            optionItem.icon(bitmapDescriptor);
            markerOptionsList.add(optionItem);
        }
        // As in initData, the map is cleared so that mMarkerList holds exactly the markers on the
        // map, in list order.
        mAMap.clear();
        mMarkerList.clear();
        mMarkerList.addAll(mAMap.addMarkers(markerOptionsList, true));
        // Only an exact mId match starts a highlight. When nothing matches, mLastMarker stays as
        // it was and no page jump is posted.
        for (int i = 0; i < mMarkerList.size(); i++) {
            if (mId == list.get(i).getPoi_id()) {
                mLastMarker = mMarkerList.get(i);
                Message message = new Message();
                message.arg1 = i;
                mHandler.sendMessageDelayed(message, 300);
                break;
            }
        }
        // As in initData, the map and pager are shown only after the build.
        mPoiMapDetailMapView.setVisibility(View.VISIBLE);
        mPoiMapDetailVp.setVisibility(View.VISIBLE);
        if (mLastMarker != null) {
            mLastMarker.setToTop();
        }
    }

    /**
     * Runs the delayed page switch posted by both build methods; setCurrentItem then drives
     * onPageSelected. onDestroy removes any jump still pending.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This call animates the scroll, unlike the marker-click jump.
            mPoiMapDetailVp.setCurrentItem(msg.arg1);
        }
    };

    /**
     * Re-reads favourite state for every point and redraws card add buttons and markers to match.
     * Only the "ss" type is handled, so other types keep the state drawn when built or last
     * toggled.
     */
    private void updateSelected() {
        List<PoiModel.ResultEntity.PoiListEntity> list = mModel.getResult().getPoiList();
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The marker icons below are the resting forms ("current_selected_clicked" and
            // "_clicked_black" for the focus point, "_add" or plain for others), so a non-focus
            // page that was highlighted loses its clicked look.
            if (mType.equals("ss")) {
                if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                    cardList.get(i).getMapDetailCardIvAdd().setImageResource(R.drawable.ic_marker_spot_add);
                } else {
                    cardList.get(i).getMapDetailCardIvAdd().setImageResource(R.drawable.ic_add_white);
                }
                BitmapDescriptor bitmapDescriptor;
                if (list.get(i).getPoi_id() == mId) {
                    if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_current_selected_clicked);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked_black);
                    }
                } else {
                    if (SelectFavManager.getInstance().isSelected(list.get(i).getPoi_id())) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_add);
                    } else {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot);
                    }
                }
                // Index i is valid in mMarkerList and cardList because onResume checks both are
                // non-empty, and both were built from this same list.
                mMarkerList.get(i).setIcon(bitmapDescriptor);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mPoiMapDetailMapView.onResume();
        // Each guard matters: mModel is null before the first reply, cardList is null until a
        // build has run, and empty lists would break the index loop in updateSelected.
        if (mModel != null && from == ROUTE && cardList != null && !cardList.isEmpty() && !mMarkerList.isEmpty()) {
            updateSelected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mPoiMapDetailMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mPoiMapDetailMapView.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mPoiMapDetailMapView.onSaveInstanceState(outState);
    }

    /**
     * Builds the intent for this screen with all four extras read by initParams. The name matches
     * Activity.getIntent, but these static overloads take parameters, so there is no clash.
     */
    public static Intent getIntent(Context context, String type, int id, int from, int regionId) {
        Intent intent = new Intent(context, PoiMapDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        intent.putExtra("regionId", regionId);
        return intent;
    }

    /**
     * Plain-mode entry point: from is set to -1, so the non-route listener and initData are used.
     */
    public static Intent getIntent(Context context, String type, int id, int regionId) {
        return getIntent(context, type, id, -1, regionId);
    }

    /**
     * Region-only entry point: scenic spots ("ss"), no focus id and plain mode, so the pager
     * starts on the first point.
     */
    public static Intent getIntent(Context context, int regionId) {
        return getIntent(context, "ss", -1, -1, regionId);
    }
}
