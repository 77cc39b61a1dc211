/*
 * Loads the places of one category and keeps a map and a card pager in step. onCreate binds the
 * views, forwards creation to the map view and reads the category. The places come from
 * ExploreDataManager's map, keyed by that category, or from initNet, which stores its result there
 * before showing it. setupData fills mDataList, adds one marker per place to mMarkerList in the
 * same order, and gives the pager an adapter over mDataList, so these lists must stay
 * index-aligned. Page changes and marker taps move the highlight through mLastMarker, and a card
 * click goes through selectListener to a detail screen.
 */
package com.peltadex.wuyuan.explore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.explore.adapter.ExploreMapAdapter;
import com.peltadex.wuyuan.explore.adapter.MapOnSelectListener;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The places of one explore category (the "type" extra) on a map, with a pager of place cards
 * under it. Card i, marker i and place i share the index; the shown card's marker is highlighted,
 * and a tapped marker turns the pager to its card. The places come from the explore cache, or are
 * loaded and cached when the category's list was not opened yet.
 */
public class ExploreMapActivity extends BaseFragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; Butter Knife needs these fields non-private.
     */
    @BindView(R.id.exploreMapNavBar)
    RDNaviBar mExploreMapNavBar;
    @BindView(R.id.exploreMapView)
    MapView mExploreMapView;
    @BindView(R.id.exploreMapVp)
    ViewPager mExploreMapVp;

    /**
     * The category key from the intent. It also keys the cache, picks the marker icons and picks
     * the detail screen.
     */
    private String mType;
    private AMap mAMap;
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * The marker drawn with the highlighted icon; it is reset to the plain icon when another
     * marker is selected.
     */
    private Marker mLastMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_map);
        ButterKnife.bind(this);
        // The map view gets onCreate with the saved state before getMap is called; the lifecycle
        // methods below forward the matching calls.
        mExploreMapView.onCreate(savedInstanceState);
        mAMap = mExploreMapView.getMap();
        mType = getIntent().getStringExtra("type");
        // With no type the screen closes. The return also keeps initUI and getMarkerIcon from
        // running, since a switch on a null String throws.
        if (mType == null || mType.isEmpty()) {
            finish();
            return;
        }
        initUI();
        // A cached model that has a result is reused as it is, with no network call.
        PoiModel model = ExploreDataManager.getInstance().getmPoiDataMap().get(mType);
        if (model != null && model.getResult() != null) {
            setupData(model);
        } else {
            initNet();
        }
    }

    private void initUI() {
        mExploreMapNavBar.setLeftImage(R.drawable.ic_back_black);
        mExploreMapNavBar.setNaviBarColor(R.color.transparency);
        mExploreMapNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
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
        mExploreMapVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is also the marker index because both are built from mDataList in
                // order.
                Marker marker = mMarkerList.get(position);
                if (mLastMarker != null) {
                    mLastMarker.setIcon(BitmapDescriptorFactory.fromResource(getMarkerIcon(false)));
                }
                marker.setIcon(BitmapDescriptorFactory.fromResource(getMarkerIcon(true)));
                // Draws the highlighted marker above any overlapping ones.
                marker.setToTop();
                mLastMarker = marker;
                // Recenters on the marker without animation and without changing the zoom.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Turning the pager fires onPageSelected, which does the highlighting; smooth
                // scrolling is off so the card jumps at once.
                mExploreMapVp.setCurrentItem(mMarkerList.indexOf(marker), false);
                // Returns false, so this listener does not report the tap as consumed.
                return false;
            }
        });
    }

    /**
     * The category's first 100 places, as the explore list asks for them.
     */
    private void initNet() {
        HashMap<String, String> params = new HashMap<>();
        // The same query as the category's list uses, limited to the first 100 places from offset
        // 0.
        params.put("limit", "100");
        params.put("regionIds", Constants.REGIONID);
        params.put("start", "0");
        params.put("type", mType);
        // Today's date as yyyy-MM-dd in the device's default time zone.
        params.put("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        showLoading();
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                hideLoading();
                // mIsVisiable is inherited; when it is false the result is neither cached nor
                // shown.
                if (mIsVisiable) {
                    PoiModel model = response.body().getData();
                    if (model != null && model.getResult() != null) {
                        // Cached under the category so a later opening skips the request.
                        ExploreDataManager.getInstance().getmPoiDataMap().put(mType, model);
                        setupData(model);
                    }
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                // Shows the server's message, and the map stays empty.
                MyToast.showToast(ExploreMapActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                // A network error only hides the loading indicator and shows no message.
                hideLoading();
            }
        });
    }

    /**
     * One marker per place in list order, the first one highlighted to match the first card.
     */
    private void setupData(PoiModel model) {
        // Cleared first so a second call replaces the places instead of appending to them.
        mDataList.clear();
        if (model.getResult().getPoiList() != null) {
            mDataList.addAll(model.getResult().getPoiList());
        }
        // With no places nothing is added: no markers and no pager adapter.
        if (mDataList.isEmpty()) {
            return;
        }
        ArrayList<MarkerOptions> optionsList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(mDataList.get(i).getLatitude(), mDataList.get(i).getLongitude()));
            // Only index 0 gets the highlighted icon. With 3 places, marker 0 is highlighted and
            // markers 1 and 2 are plain, which matches card 0 being shown first, since setting the
            // adapter fires no page selection.
            options.icon(BitmapDescriptorFactory.fromResource(getMarkerIcon(i == 0)));
            optionsList.add(options);
        }
        // Removes earlier markers so places from a previous call do not stay on the map.
        mAMap.clear();
        mMarkerList.clear();
        // The code relies on the returned markers following the options' order, which keeps marker
        // i at place i.
        mMarkerList.addAll(mAMap.addMarkers(optionsList, true));
        // Tracked as highlighted so the first page change turns it back to plain.
        mLastMarker = mMarkerList.get(0);
        mLastMarker.setToTop();

        // The adapter receives mDataList itself, so card i shows place i.
        ExploreMapAdapter adapter = new ExploreMapAdapter(this, mDataList);
        adapter.setOnSelectListener(selectListener);
        mExploreMapVp.setAdapter(adapter);
    }

    /**
     * Created with the instance, before onCreate reaches setupData. Only onClicked acts, because
     * selection is handled by the pager listener.
     */
    private MapOnSelectListener selectListener = new MapOnSelectListener() {
        @Override
        public void onSelected(int postition) {

        }

        @Override
        public void onUnselected(int postition) {

        }

        /**
         * Opens the place's detail screen by category, with its rank position.
         */
        @Override
        public void onClicked(int postition) {
            Intent it = new Intent();
            // Each listed type has its own detail screen; any other type, "ss" included, opens
            // ScenicSpotDetailActivity.
            if (mType.equals("tiyan")) {
                it.setClass(ExploreMapActivity.this, ExperienceDetailActivity.class);
            } else if (mType.equals("gouwu")) {
                it.setClass(ExploreMapActivity.this, ShoppingDetailActivity.class);
            } else if (mType.equals("meishi")) {
                it.setClass(ExploreMapActivity.this, CateDetailActivity.class);
            } else if (mType.equals("yule")) {
                it.setClass(ExploreMapActivity.this, RecreationDetailActivity.class);
            } else if (mType.equals("zhusu")) {
                it.setClass(ExploreMapActivity.this, StayDetailActivity.class);
            } else {
                it.setClass(ExploreMapActivity.this, ScenicSpotDetailActivity.class);
            }
            // The detail screen gets the place id and its list index as "position".
            it.putExtra("id", mDataList.get(postition).getPoi_id());
            it.putExtra("position", postition);
            startActivity(it);
        }
    };

    /**
     * Returns the highlighted drawable when clicked is true and the plain one otherwise; "zhusu"
     * and any unlisted type use the hotel pair.
     */
    private int getMarkerIcon(boolean clicked) {
        switch (mType) {
            case "ss":
                return clicked ? R.drawable.ic_marker_spot_clicked : R.drawable.ic_marker_spot;
            case "tiyan":
                return clicked ? R.drawable.ic_marker_exp_clicked : R.drawable.ic_marker_exp;
            case "meishi":
                return clicked ? R.drawable.ic_marker_food_clicked : R.drawable.ic_marker_food;
            case "gouwu":
                return clicked ? R.drawable.ic_marker_shopping_clicked : R.drawable.ic_marker_shopping;
            case "yule":
                return clicked ? R.drawable.ic_marker_ent_clicked : R.drawable.ic_marker_ent;
            default:
                return clicked ? R.drawable.ic_marker_hotel_clicked : R.drawable.ic_marker_hotel;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mExploreMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mExploreMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the map view is destroyed along with the activity.
        mExploreMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state into the same bundle that onCreate later passes back to it.
        mExploreMapView.onSaveInstanceState(outState);
    }
}
