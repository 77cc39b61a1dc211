/*
 * Shows a list of hotels, passed in through the intent, as markers on an AMap map paired with a
 * ViewPager of hotel cards. initData reads the intent extras first. initUI then forwards onCreate
 * to the MapView, adds one marker per hotel and links the views: tapping a marker selects the
 * matching page, selecting a page highlights its marker and centres the camera, and tapping the
 * map shows or hides the cards. Marker index and page index both follow mDataList order, and
 * mLastMarker tracks which marker has the highlighted icon. Tapping a card opens the hotel detail
 * screen, and any data it returns is passed back to this screen's caller.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.peltadex.wuyuan.hotel.adapter.HotelListMapAdapter;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelListMapActivity extends Activity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.mpHotelList)
    MapView mMpHotelList;
    @BindView(R.id.vpHotelMap)
    ViewPager mVpHotelMap;

    private AMap mAMap;

    /**
     * Markers in the same order as mDataList, so a page position is also an index into this list.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    private List<HotelModel.ListEntity> mDataList;
    /**
     * Id of the first hotel when that hotel is flagged initSelected == 1, otherwise empty; passed
     * unchanged to every detail screen opened from here.
     */
    private String mSelectHotelId = "";

    /**
     * Marker that currently has the clicked icon; it gets its normal icon back when another page
     * is selected, and starts as the first marker.
     */
    private Marker mLastMarker;

    private String mCheckInDate;
    private String mCheckOutDate;
    /**
     * Number of nights; defaults to 1 when the caller supplied none.
     */
    private int mDayCount;

    public static final int REQUEST_DETAIL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list_map);
        ButterKnife.bind(this);

        // Data must be read before initUI, because adding markers and building the pager adapter
        // both iterate mDataList.
        initData();
        initUI(savedInstanceState);
    }

    private void initData() {
        mDataList = (List<HotelModel.ListEntity>) getIntent().getSerializableExtra("data");
        if (mDataList != null && mDataList.size() > 0) {
            // Only the first entry's flag is checked: a first hotel with id 42 and initSelected 1
            // gives "42", and any other first hotel gives "".
            mSelectHotelId = mDataList.get(0).getInitSelected() == 1 ? String.valueOf(mDataList.get(0).getId())
                    : "";
        }
        mCheckInDate = getIntent().getStringExtra("checkInDate");
        mCheckOutDate = getIntent().getStringExtra("checkOutDate");
        mDayCount = getIntent().getIntExtra("dayCount", 1);
    }

    private void initUI(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMpHotelList.onCreate(savedInstanceState);

        //初始化地图控制器对象
        mAMap = mMpHotelList.getMap();

        mRdNaviBar.setNaviBarColor(R.color.transparency);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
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

        addMarker();

        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Each tap on the map, away from a marker, switches the cards between shown and
                // hidden.
                mVpHotelMap.setVisibility(mVpHotelMap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // The adapter shares the same list object, so page positions line up with mMarkerList.
        mVpHotelMap.setAdapter(new HotelListMapAdapter(mDataList, this).setItemClickListener(itemClickListener));
        mVpHotelMap.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Brings the cards back if a map tap had hidden them, since a marker tap also ends
                // up here.
                mVpHotelMap.setVisibility(View.VISIBLE);
                Marker currentMarker = mMarkerList.get(position);
                // Lifts the selected marker above any overlapping ones.
                currentMarker.setToTop();

                // The previous marker's icon is chosen from its own hotel's flag, so a flagged
                // hotel goes back to the selected-normal variant rather than the plain one.
                BitmapDescriptor normalBit = BitmapDescriptorFactory.fromResource(
                        (mDataList.get(mMarkerList.indexOf(mLastMarker)).getInitSelected() == 1) ?
                                R.drawable.ic_hotel_map_selected_normal : R.drawable.ic_hotel_map_normal);
                BitmapDescriptor clickBit = BitmapDescriptorFactory.fromResource(
                        (mDataList.get(position).getInitSelected() == 1) ? R.drawable.ic_hotel_map_selected_clicked : R.drawable.ic_hotel_map_clicked);
                if (mLastMarker != null) {
                    mLastMarker.setIcon(normalBit);
                }
                // Moving from page 0 to page 2, for example, restores marker 0 and gives marker 2
                // the clicked icon.
                currentMarker.setIcon(clickBit);
                mLastMarker = currentMarker;

                // Centres on the marker without changing the zoom level.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(currentMarker.getPosition()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Selecting the page triggers onPageSelected, which does the highlighting; if that
                // page is already current, ViewPager fires no callback and the icons stay as they
                // are.
                mVpHotelMap.setCurrentItem(mMarkerList.indexOf(marker),
                        false);
                // Returning false keeps AMap's default marker-click handling as well.
                return false;
            }
        });
    }

    /**
     * Opens the detail screen for the tapped card's hotel, with the stay dates from this screen's
     * intent; the answer comes back through onActivityResult.
     */
    private HotelListMapAdapter.OnItemClickListener itemClickListener = new HotelListMapAdapter.OnItemClickListener() {
        @Override
        public void onClick(int pos) {
            HotelModel.ListEntity listEntity = mDataList.get(pos);
            Intent intent = HotelDetailActivity.getIntent(HotelListMapActivity.this,
                    String.valueOf(listEntity.getId()), listEntity.getVendor_id(), mSelectHotelId,
                    mCheckInDate, mCheckOutDate, mDayCount);
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    };

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMpHotelList != null) {
            // Forwards the activity lifecycle to the MapView so the map resumes along with the
            // screen; the null check covers a view that was never bound.
            mMpHotelList.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMpHotelList != null) {
            mMpHotelList.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMpHotelList != null) {
            // Lets the MapView release its map resources when the screen is destroyed.
            mMpHotelList.onDestroy();
        }
    }

    /**
     * Builds the intent this screen expects, and its extra keys must match those read in initData.
     * The list is cast to Serializable, so its runtime class has to implement it or the cast
     * throws ClassCastException.
     */
    public static Intent getIntent(Context context,
                                   List<HotelModel.ListEntity> data, String checkInDate,
                                   String checkOutDate, int dayCount) {
        Intent intent = new Intent(context, HotelListMapActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("checkInDate", checkInDate);
        intent.putExtra("checkOutDate", checkOutDate);
        intent.putExtra("dayCount", dayCount);
        return intent;
    }

    /**
     * Adds one marker per hotel, in list order. Hotels with initSelected == 1 get the "selected"
     * icon variant. An empty list leaves mLastMarker null.
     */
    private void addMarker() {
        ArrayList<MarkerOptions> list = new ArrayList<>();
        MarkerOptions options;
        BitmapDescriptor icon;
        //在地图上添加Marker，并显示
        for (int i = 0; i < mDataList.size(); i++) {
            HotelModel.ListEntity entity = mDataList.get(i);
            LatLng latLng = new LatLng(entity.getGcjLat(), entity.getGcjLon());
            options = new MarkerOptions();
            options.position(latLng);
            if (entity.getInitSelected() == 1) {
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_hotel_map_selected_normal);
            } else {
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_hotel_map_normal);
            }
            options.icon(icon);
            list.add(options);
        }
        // The true flag asks the map to change its view so that all added markers are visible.
        mMarkerList.addAll(mAMap.addMarkers(list, true));
        if (!mMarkerList.isEmpty()) {
            // Starting with the first marker means the first page change restores marker 0's icon.
            mLastMarker = mMarkerList.get(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_DETAIL:
                if (data != null) {
                    // Any returned data, whatever the result code, goes to the caller with result
                    // code 1 and this screen closes; null data leaves the map open.
                    setResult(1, data);
                    finish();
                }
                break;
        }
    }
}
