/*
 * Loads the places of one type from ExploreDataManager's per-type cache, or fetches and caches
 * them. It then builds a list adapter, a card pager and one map marker per place, all from the
 * same mList. mCurrent is the card shown and, with each place's selected flag, picks every
 * marker's icon. Adds and removes from cards or list go through select, which updates
 * SelectFavManager, the place's flag and its marker; onResume re-reads the flags and rebuilds
 * cards, list and icons. The MapView is passed onCreate, onResume, onPause, onDestroy and
 * onSaveInstanceState.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.explore.adapter.MapOnSelectListener;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.adapter.PlanPoiMapAdapter;
import com.peltadex.wuyuan.route.adapter.PoiListMapAdapter;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The places of one type ("type" extra) of the trip being built, on a map with a card pager, or
 * as a list (the navigation bar's right text switches). Adding or removing a place changes the
 * shared selection, and a "refresh" broadcast on leaving lets the list pages show the change.
 * Marker, card and list row i are place i of the list.
 */
public class PoiMapActivity extends BaseFragmentActivity {

    @BindView(R.id.poiMapNavBar)
    RDNaviBar mPoiMapNavBar;
    @BindView(R.id.poiMapMapView)
    MapView mPoiMapMapView;
    @BindView(R.id.poiMapVp)
    ViewPager mPoiMapVp;
    @BindView(R.id.poiMapRv)
    RecyclerView mPoiMapRv;

    protected String mType = "";
    /**
     * Stays empty until setupData runs, which also creates mListAdapter, so a non-empty list means
     * the adapter exists.
     */
    protected List<PoiModel.ResultEntity.PoiListEntity> mList = new ArrayList<>();
    private AMap mAMap;
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * Index of the card shown; 0 at start and kept across card rebuilds.
     */
    private int mCurrent = 0;
    /**
     * False shows map and cards, true the list.
     */
    private boolean mIsList = false;
    private PoiListMapAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_map);
        ButterKnife.bind(this);
        // The MapView needs onCreate with the saved state before getMap is used.
        mPoiMapMapView.onCreate(savedInstanceState);
        mAMap = mPoiMapMapView.getMap();
        // The type code from the caller; it picks the title, marker icons, detail screen and
        // query.
        mType = getIntent().getStringExtra("type");
        initUI();
        loadData();
    }

    private void initUI() {
        mPoiMapNavBar.setLeftImage(R.drawable.ic_back_black);
        mPoiMapNavBar.setTvTitleColor(R.color.textColor3);
        mPoiMapNavBar.setTitle(getTypeName());
        mPoiMapNavBar.setRightText("列表");
        mPoiMapNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {
                switchMode();
            }
        });
        mPoiMapVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mCurrent is updated before redrawing, since getMarkerRes compares with it: going
                // from card 2 to 5, marker 2 gets its plain or add icon and marker 5 its clicked
                // or selected one.
                int last = mCurrent;
                mCurrent = position;
                setMarkerIcon(last);
                setMarkerIcon(position);
                // Raises the marker above any it overlaps, then centres the camera on it with
                // animation.
                mMarkerList.get(position).setToTop();
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(mMarkerList.get(position).getPosition()));
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // -1 for a marker not in mMarkerList, which is then ignored.
                int index = mMarkerList.indexOf(marker);
                if (index != -1) {
                    // Moving the pager fires onPageSelected, which does the icon and camera work;
                    // tapping the marker of the card already shown changes nothing.
                    mPoiMapVp.setCurrentItem(index);
                }
                // Returning true consumes the tap, so the map's own marker handling does not run.
                return true;
            }
        });
        // Rows are split by the spot_poi_divider drawable in a vertical list.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mPoiMapRv.addItemDecoration(divider);
        mPoiMapRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts in map mode, matching mIsList false and the 列表 label.
        mPoiMapRv.setVisibility(View.GONE);
    }

    private String getTypeName() {
        // Any code other than the four listed, including ss, is titled as scenic spots (景点).
        switch (mType) {
            case "tiyan":
                return "体验";
            case "gouwu":
                return "购物";
            case "meishi":
                return "美食";
            case "yule":
                return "娱乐";
            default:
                return "景点";
        }
    }

    private void switchMode() {
        // Toggles between the two views; the right text names the view a tap will switch to.
        mIsList = !mIsList;
        mPoiMapRv.setVisibility(mIsList ? View.VISIBLE : View.GONE);
        mPoiMapMapView.setVisibility(mIsList ? View.GONE : View.VISIBLE);
        mPoiMapVp.setVisibility(mIsList ? View.GONE : View.VISIBLE);
        mPoiMapNavBar.setRightText(mIsList ? "地图" : "列表");
        // The other view may show stale add states.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
        // Cards are rebuilt on return to the map, but only once data has loaded and a pager
        // adapter exists.
        if (!mIsList && mPoiMapVp.getAdapter() != null) {
            setupCards();
        }
    }

    /**
     * The places the list page of this type shows (ExploreDataManager keeps them), fetched and
     * kept there the same way when that page has not loaded them yet.
     */
    private void loadData() {
        // A cached model for this type is used as is, without a request.
        PoiModel model = ExploreDataManager.getInstance().getmPoiDataMap().get(mType);
        if (model != null) {
            setupData(model);
            return;
        }
        showLoading();
        MyNetwork.getInstance().getPoiList(getQuery(), new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                hideLoading();
                // A null result, or a screen no longer shown, leaves nothing cached and the views
                // empty.
                if (mIsVisiable && response.body().getData().getResult() != null) {
                    PoiModel model = response.body().getData();
                    // Flags are set before caching, so later readers of the cache see the same
                    // selected states.
                    prepare(model.getResult().getPoiList());
                    ExploreDataManager.getInstance().getmPoiDataMap().put(mType, model);
                    setupData(model);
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
     * The query of the list page of a new trip (PoiListFragment).
     */
    protected HashMap<String, String> getQuery() {
        HashMap<String, String> params = new HashMap<>();
        // One page of up to 100 places from offset 0; places beyond that are not shown.
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(RegionIdManager.getInstance().getRegionId()));
        params.put("start", "0");
        params.put("type", mType);
        params.put("beginDate", PlanConfig.getInstance().getStartDate());
        params.put("entry", "p");
        return params;
    }

    /**
     * Marks the fetched places that are in the selection.
     */
    protected void prepare(List<PoiModel.ResultEntity.PoiListEntity> list) {
        for (PoiModel.ResultEntity.PoiListEntity entity : list) {
            // Membership is tested with contains on a freshly built SelectedFavModel, so it
            // depends on how SelectedFavModel defines equality.
            entity.setSelected(SelectFavManager.getInstance().getSelectedList().contains(toSelectModel(entity)));
        }
    }

    private void setupData(PoiModel model) {
        mList = model.getResult().getPoiList();
        // The list rows report add and remove through select, like the cards.
        mListAdapter = new PoiListMapAdapter(this, mList);
        mListAdapter.setmOnPoiListener(new PoiListMapAdapter.OnPoiSelectListener() {
            @Override
            public void onSelected(int position) {
                select(position, true);
            }

            @Override
            public void onUnselected(int position) {
                select(position, false);
            }
        });
        mPoiMapRv.setAdapter(mListAdapter);
        // Cards and markers are built after the list adapter, all from the same mList.
        setupCards();
        addMarkers();
    }

    private void setupCards() {
        // A new card adapter on every call, bound to mList, with select for add and remove and
        // openDetail for a tap.
        PlanPoiMapAdapter adapter = new PlanPoiMapAdapter(this, mList);
        adapter.setOnSelectListener(new MapOnSelectListener() {
            @Override
            public void onSelected(int position) {
                select(position, true);
            }

            @Override
            public void onUnselected(int position) {
                select(position, false);
            }

            @Override
            public void onClicked(int position) {
                openDetail(mList.get(position).getPoi_id(), position);
            }
        });
        mPoiMapVp.setAdapter(adapter);
        // Keeps the shown card when the pager adapter is replaced.
        mPoiMapVp.setCurrentItem(mCurrent);
    }

    private void addMarkers() {
        // Removes everything drawn on the map before redrawing; with no places the map stays empty
        // and the camera is not moved.
        mAMap.clear();
        mMarkerList.clear();
        if (mList.size() == 0) {
            return;
        }
        ArrayList<MarkerOptions> options = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < mList.size(); i++) {
            LatLng latLng = new LatLng(mList.get(i).getLatitude(), mList.get(i).getLongitude());
            // Every place widens the bounds used to frame the camera.
            builder.include(latLng);
            options.add(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(getMarkerRes(i))));
        }
        // false keeps this call from moving the camera; the next line fits it to all places with
        // 100 pixels of padding.
        mMarkerList.addAll(mAMap.addMarkers(options, false));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private void setMarkerIcon(int index) {
        // Indexes outside the markers, such as before they are added, are ignored.
        if (index >= 0 && index < mMarkerList.size()) {
            mMarkerList.get(index).setIcon(BitmapDescriptorFactory.fromResource(getMarkerRes(index)));
        }
    }

    /**
     * The type's marker: "clicked" for the card shown, "selected"/"add" once in the trip.
     */
    private int getMarkerRes(int index) {
        // Two flags choose among four icons per type. For example, meishi, current and selected
        // gives ic_marker_food_selected; not current and not selected gives ic_marker_food; any
        // unlisted type uses the spot icons.
        boolean selected = mList.get(index).isSelected();
        boolean current = index == mCurrent;
        switch (mType) {
            case "tiyan":
                return current ? (selected ? R.drawable.ic_marker_exp_selected : R.drawable.ic_marker_exp_clicked) : (selected ? R.drawable.ic_marker_exp_add : R.drawable.ic_marker_exp);
            case "meishi":
                return current ? (selected ? R.drawable.ic_marker_food_selected : R.drawable.ic_marker_food_clicked) : (selected ? R.drawable.ic_marker_food_add : R.drawable.ic_marker_food);
            case "gouwu":
                return current ? (selected ? R.drawable.ic_marker_shopping_selected : R.drawable.ic_marker_shopping_clicked) : (selected ? R.drawable.ic_marker_shopping_add : R.drawable.ic_marker_shopping);
            case "yule":
                return current ? (selected ? R.drawable.ic_marker_ent_selected : R.drawable.ic_marker_ent_clicked) : (selected ? R.drawable.ic_marker_ent_add : R.drawable.ic_marker_ent);
            default:
                return current ? (selected ? R.drawable.ic_marker_spot_selected : R.drawable.ic_marker_spot_clicked) : (selected ? R.drawable.ic_marker_spot_add : R.drawable.ic_marker_spot);
        }
    }

    private void select(int position, boolean isAdd) {
        PoiModel.ResultEntity.PoiListEntity entity = mList.get(position);
        // The shared selection is changed first, then the place's flag, then its marker; the cards
        // and list are not rebuilt here.
        if (isAdd) {
            SelectFavManager.getInstance().addSingleSelect(toSelectModel(entity));
        } else {
            SelectFavManager.getInstance().removeSingleSelect(toSelectModel(entity));
        }
        entity.setSelected(isAdd);
        setMarkerIcon(position);
    }

    /**
     * Copies id, recommended time, tags, type, name and season tag; this is the form added to
     * SelectFavManager and compared against it.
     */
    protected SelectedFavModel toSelectModel(PoiModel.ResultEntity.PoiListEntity poiEntity) {
        SelectedFavModel result = new SelectedFavModel();
        result.setId(poiEntity.getPoi_id());
        result.setRecomm_time_str(poiEntity.getRecom_time_str());
        result.setTags(poiEntity.getTag());
        result.setType(poiEntity.getPoi_type());
        result.setName(poiEntity.getPoi_name());
        result.setSeasontag(poiEntity.getImportantStr());
        return result;
    }

    /**
     * Picks the detail screen by mType with the same codes as the title; unknown codes open the
     * scenic spot screen.
     */
    private void openDetail(int id, int position) {
        Intent it = new Intent();
        switch (mType) {
            case "tiyan":
                it.setClass(this, ExperienceDetailActivity.class);
                break;
            case "gouwu":
                it.setClass(this, ShoppingDetailActivity.class);
                break;
            case "meishi":
                it.setClass(this, CateDetailActivity.class);
                break;
            case "yule":
                it.setClass(this, RecreationDetailActivity.class);
                break;
            default:
                it.setClass(this, ScenicSpotDetailActivity.class);
                break;
        }
        it.putExtra("id", id);
        it.putExtra("position", position);
        // from 1 tells the detail screen it was opened while building a trip; position is the
        // place's index.
        it.putExtra("from", 1);
        startActivity(it);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPoiMapMapView.onResume();
        // A detail screen may have changed the selection.
        if (mList.size() > 0) {
            for (PoiModel.ResultEntity.PoiListEntity entity : mList) {
                // The same test as prepare, run on every place shown.
                entity.setSelected(SelectFavManager.getInstance().getSelectedList().contains(toSelectModel(entity)));
            }
            // Rebuilt so the cards show the new flags; mCurrent keeps the card.
            setupCards();
            mListAdapter.notifyDataSetChanged();
            // Every marker is redrawn from the refreshed flags.
            for (int i = 0; i < mMarkerList.size(); i++) {
                setMarkerIcon(i);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPoiMapMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiMapMapView.onDestroy();
        // Sent on every destroy, whether or not the selection changed.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(new Intent("refresh"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPoiMapMapView.onSaveInstanceState(outState);
    }
}
