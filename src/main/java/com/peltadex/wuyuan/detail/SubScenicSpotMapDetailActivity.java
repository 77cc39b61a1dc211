/*
 * Shows one map location on an AMap MapView. It reads a latitude and longitude from the launching
 * intent, places a marker there and centres the camera on it. Views are bound by ButterKnife. The
 * MapView receives each of the activity's lifecycle callbacks so the map's own state follows the
 * screen's.
 */
package com.peltadex.wuyuan.detail;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class SubScenicSpotMapDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.subScenicSpotMapDetailMapView)
    MapView mSubScenicSpotMapDetailMapView;
    @BindView(R.id.subScenicSpotMapDetailNavBar)
    RDNaviBar mSubScenicSpotMapDetailNavBar;

    private double lat;
    private double lon;

    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_scenic_spot_map_detail);
        ButterKnife.bind(this);

        // MapView.onCreate has to receive the saved state before getMap is used, and initParams
        // has to run before initUi because initUi reads lat and lon.
        mSubScenicSpotMapDetailMapView.onCreate(savedInstanceState);
        mAMap = mSubScenicSpotMapDetailMapView.getMap();
        initParams();
        initUi();
    }

    private void initParams() {
        // When an extra is missing, the default of -1 fails the check below, and finish() is
        // requested.
        lat = getIntent().getDoubleExtra("lat", -1);
        lon = getIntent().getDoubleExtra("lon", -1);

        if (lat < 0 || lon < 0) {
            finish();
        }
    }

    private void initUi() {
        mSubScenicSpotMapDetailNavBar.setLeftImage(R.drawable.ic_back_black);
        mSubScenicSpotMapDetailNavBar.setNaviBarColor(R.color.transparency);
        // Only the left image does anything (it closes the screen), so the right-side callbacks
        // are left empty.
        mSubScenicSpotMapDetailNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        MarkerOptions markerOption = new MarkerOptions();
        LatLng target = new LatLng(lat, lon);
        markerOption.position(target);
        BitmapDescriptor des = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_spot_clicked);
        markerOption.icon(des);
        mAMap.addMarker(markerOption);
        // The camera moves straight to the marker with no animation, at zoom 13.
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(target, 13.0F)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume, onPause, onDestroy and onSaveInstanceState each pass the matching call on to
        // the MapView after the activity's own super call.
        mSubScenicSpotMapDetailMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSubScenicSpotMapDetailMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubScenicSpotMapDetailMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSubScenicSpotMapDetailMapView.onSaveInstanceState(outState);
    }
}
