/*
 * Shows a travel plan's detail: a map header with one marker per stop and a line joining them,
 * above an expandable list with one day per group, all groups kept open. The plan either arrives
 * ready in the "data" extra (the route state, with Done shown and back presses ignored) or is
 * fetched over the network by the "id" extra. Both paths end in initData, which builds the
 * adapter, then the markers, then the line, from mModel. The Adjust button, the Done sheet,
 * sharing and the hotel-change result all read that same mModel. A hotel change reloads it and
 * switches the screen into the route state.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.home.manager.BackMainManager;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.adapter.PlanDetailElvAdapter;
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.route.manager.PlanLoadManager;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.share.Model.ShareModel;
import com.peltadex.wuyuan.share.builder.PlanShareBuilder;
import com.peltadex.wuyuan.share.dialog.ShareDialog;
import com.peltadex.wuyuan.utils.DataConvertUtils;
import com.peltadex.wuyuan.widgets.BottomSheet;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.ShareNavBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The injected views below are filled by ButterKnife.bind in onCreate, so they stay null until
 * setContentView and bind have both run.
 */
@SuppressWarnings("FieldCanBeLocal")
public class PlanDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.planDetailNavBar)
    ShareNavBar mPlanDetailNavBar;
    @BindView(R.id.planDetailListElv)
    ExpandableListView mPlanDetailListElv;
    @BindView(R.id.planDetailTvAdjust)
    TextView mPlanDetailTvAdjust;
    @BindView(R.id.planDetailTvDone)
    TextView mPlanDetailTvDone;


    /**
     * Inflated once in onCreate and added as the list header, so the map scrolls with the day
     * list; the map view is looked up inside it rather than bound.
     */
    private View headerView;
    private TextureMapView mMap;
    private AMap mAMap;
    /**
     * Plan id used for the detail request and the share link; it is -1 when no "id" extra is
     * given, and it is replaced by the plan's own id in the route state.
     */
    private int mId;
    /**
     * Markers currently on the map, in day order and then stop order; addPolyLine joins them in
     * this order and fits the camera to them.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    private Polyline mPolyline;
    private PlanDetailModel mModel;
    private PlanDetailElvAdapter mAdapter;
    private BottomSheet mBottomSheet;
    private Bundle mBundle;
    /**
     * Set to 1 when the plan came in the "data" extra or after a hotel change, and -1 otherwise;
     * it gates back presses and is passed on to the per-day map screen.
     */
    private int mIsFromRoute = -1;
    /**
     * Set from the "example" extra only on the network path; it hides Adjust and is handed to the
     * adapter.
     */
    private boolean mIsExample = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        ButterKnife.bind(this);
        headerView = getLayoutInflater().inflate(R.layout.activity_plan_detail_header, null);
        mMap = headerView.findViewById(R.id.planDetailMapView);
        // The map view needs its lifecycle forwarded by hand: onCreate here before getMap, then
        // onResume, onPause and onDestroy in the matching callbacks below.
        mMap.onCreate(savedInstanceState);
        mAMap = mMap.getMap();
        // initParams must run first, because initUi reads mBundle to choose between the passed-in
        // plan and a network load.
        initParams();
        initUi();
    }

    private void initParams() {
        mId = getIntent().getIntExtra("id", -1);
        mBundle = getIntent().getExtras();
    }

    @Override
    public void onBackPressed() {
        // Back presses reach the default handling only outside the route state; when mIsFromRoute
        // is 1, the nav bar's back icon is also hidden.
        if (mIsFromRoute != 1) {
            super.onBackPressed();
        }
    }

    private void initUi() {
        mPlanDetailNavBar.setCollectVisbility(View.GONE);
        mPlanDetailNavBar.setImageBlack();
        mPlanDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onShareImageClick() {
                share();
            }

            @Override
            public void onCollectImageClick() {

            }
        });
        mPlanDetailTvAdjust.setOnClickListener(this);
        mPlanDetailTvDone.setOnClickListener(this);
        mPlanDetailListElv.setGroupIndicator(null);//去除数组指示器
        // The header is not selectable (false), and it is added here, before initData calls
        // setAdapter.
        mPlanDetailListElv.addHeaderView(headerView, null, false);
        // Returning true consumes group clicks, so tapping cannot collapse the days that initData
        // expanded.
        mPlanDetailListElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        mPlanDetailListElv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ExpandableListView listView = (ExpandableListView) absListView;
                // Finds the list row at the top-left corner; -1 means no row is under that point,
                // and the title is then left unchanged.
                int npos = absListView.pointToPosition(0, 0);
                if (npos != -1) {
                    long pos = listView.getExpandableListPosition(npos);
                    int childPos = ExpandableListView.getPackedPositionChild(pos);
                    // For the header row the packed position has no group, so groupPos is -1 and
                    // the title shows the plan name; otherwise it shows the 1-based day, e.g.
                    // group 0 gives "DAY 1".
                    int groupPos = ExpandableListView.getPackedPositionGroup(pos);
                    System.out.println("groupPos" + groupPos);
                    mPlanDetailNavBar.setShareNavBarTitle(groupPos == -1 ? mModel.getPlan().getName() : ("DAY " + (groupPos + 1)));
                }
            }
        });
        // The header map is a static preview: zoom buttons and gestures are off, and a tap opens
        // the full map screen for the whole plan.
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setAllGesturesEnabled(false);//禁止地图操作
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = PlanMapActivity.getIntent(PlanDetailActivity.this, mModel);
                startActivity(intent);
            }
        });
        // A PlanDetailModel under "data" means the caller already holds the plan, so no request is
        // made, Done stays visible and the back icon is hidden.
        if (mBundle != null && mBundle.get("data") != null) {
            mModel = (PlanDetailModel) mBundle.get("data");
            mPlanDetailNavBar.setBackIvVisbility(View.GONE);
            mIsFromRoute = 1;
            // mId is taken from the plan, so sharing uses this plan's own id rather than the
            // intent's "id".
            mId = mModel.getPlan().getId();
            initData(mModel.getPlan());
        } else {
            // Network path: Done belongs only to the route state, and example plans also hide
            // Adjust before the request starts.
            mIsFromRoute = -1;
            mPlanDetailTvDone.setVisibility(View.GONE);
            mIsExample = getIntent().getBooleanExtra("example", false);
            if (mIsExample) {
                mPlanDetailTvAdjust.setVisibility(View.GONE);
            }
            initNet();
        }

    }

    private void initNet() {
        showLoading();
        // Loading is hidden in all three outcomes. The model is stored and shown only on success,
        // and only while mIsVisiable is true.
        MyNetwork.getInstance().getPlanDetail(mId, 2, new ResponseCallBack<BaseResponse<PlanDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PlanDetailModel>> response) {
                hideLoading();
                if (mIsVisiable) {
                    mModel = response.body().getData();
                    initData(mModel.getPlan());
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

    private void initData(PlanDetailModel.PlanBean plan) {
        // Replaces the fixed region name inside the plan name with the subtitle. This changes the
        // plan object itself, so the scroll title and the share text read the changed name too.
        plan.setName(plan.getName().replace("内蒙古", plan.getSubTitle()));
        mPlanDetailNavBar.setShareNavBarTitle(plan.getName());
        // Each call builds a fresh adapter. Its per-day map icon opens the map screen for that day
        // and passes along the route flag.
        mAdapter = new PlanDetailElvAdapter(plan.getDayList(), this, mIsExample, plan.getFromCity());
        mAdapter.setListener(new PlanDetailElvAdapter.OnMapIconClickListener() {
            @Override
            public void onMapIconClick(int days) {
                Intent intent = PlanMapActivity.getIntent(PlanDetailActivity.this, mModel, days, mIsFromRoute);
                startActivity(intent);
            }
        });
        mPlanDetailListElv.setAdapter(mAdapter);
        // Every day group is expanded up front; because group clicks are consumed above, the
        // groups stay open.
        for (int i = 0; i < plan.getDayList().size(); i++) {
            mPlanDetailListElv.expandGroup(i);
        }
        // Order matters here: addPolyLine reads mMarkerList, which addPoiMarker has just rebuilt.
        addPoiMarker();
        addPolyLine();
    }


    private void addPoiMarker() {
        // Removes the previous load's markers from the map before the list is emptied.
        for (Marker old : mMarkerList) {
            old.remove();
        }
        mMarkerList.clear();
        for (int i = 0; i < mModel.getPlan().getDayList().size(); i++) {
            for (int j = 0; j < mModel.getPlan().getDayList().get(i).getDayLine().size(); j++) {
                PlanDetailModel.PlanBean.DayListBean.DayLineBean sdEntity = mModel.getPlan().getDayList().get(i).getDayLine().get(j);
                // Transfer legs and hotels get no marker, so they are also left out of the line
                // and the camera bounds.
                if (sdEntity.getType().equals("smallTraffic") || sdEntity.getType().equals("hotel")) continue;
                LatLng latLng = new LatLng(sdEntity.getLatitude(), sdEntity.getLongitude());
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                BitmapDescriptor bitmapDescriptor = null;
                // Each remaining stop type picks its own pin image from the drawables.
                switch (sdEntity.getType()) {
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
                }
                options.icon(bitmapDescriptor);
                Marker marker = mAMap.addMarker(options);
                // mMarkerList is cleared at the start of each call, so after a reload only the new
                // markers are on the map and in the list, and the new line includes only them.
                mMarkerList.add(marker);
            }
        }
    }

    private void addPolyLine() {
        // Only one line is kept: the previous line is removed before the new one is drawn.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> latLngs = new ArrayList<>();
        // Each marker both widens the bounds and adds a vertex, so the line runs through the stops
        // in day and visit order, e.g. day 1's stops and then day 2's.
        for (int i = 0; i < mMarkerList.size(); i++) {
            builder.include(mMarkerList.get(i).getPosition());
            latLngs.add(mMarkerList.get(i).getOptions().getPosition());
        }
        // An opaque, almost-black line (RGB 1,1,1) with width 3.
        mPolyline = mAMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(3).color(Color.argb(255, 1, 1, 1)));

        LatLngBounds latLntBounds = builder.build();
        // Animates the camera to fit all markers; AMap's newLatLngBoundsRect takes the padding as
        // left 0, right 0, top 100, bottom 50.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLntBounds, 0, 0, 100, 50));
    }

    private LatLng caluateCenterMap(List<Marker> markers) {
        LatLng latLng = null;
        if (markers.size() > 0) {
            double maxLng = markers.get(0).getPosition().longitude;
            double minLng = markers.get(0).getPosition().longitude;
            double maxLat = markers.get(0).getPosition().latitude;
            double minLat = markers.get(0).getPosition().latitude;
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                if (marker.getPosition().longitude > maxLng) {
                    maxLng = marker.getPosition().longitude;
                }
                if (marker.getPosition().longitude < minLng) {
                    minLng = marker.getPosition().longitude;
                }
                if (marker.getPosition().latitude > maxLat) {
                    maxLat = marker.getPosition().latitude;
                }
                if (marker.getPosition().latitude < minLat) {
                    minLat = marker.getPosition().latitude;
                }
            }
            double cenLng = (maxLng + minLng) / 2;
            double cenLat = (maxLat + minLat) / 2;
            latLng = new LatLng(cenLat, cenLng);
        }
        return latLng;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMap != null) {
            mMap.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            mMap.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Adjust turns every stop that is neither a transfer nor a hotel into a
            // SelectedFavModel and opens the point editor with them; nothing happens before a plan
            // is loaded.
            case R.id.planDetailTvAdjust:
                if (mModel != null) {
                    List<SelectedFavModel> list = new ArrayList<>();
                    for (int i = 0; i < mModel.getPlan().getDayList().size(); i++) {
                        for (int j = 0; j < mModel.getPlan().getDayList().get(i).getDayLine().size(); j++) {
                            if (!mModel.getPlan().getDayList().get(i).getDayLine().get(j).getType().equals("smallTraffic") && !mModel.getPlan().getDayList().get(i).getDayLine().get(j).getType().equals("hotel")) {
                                SelectedFavModel model = new SelectedFavModel();
                                model.setId(mModel.getPlan().getDayList().get(i).getDayLine().get(j).getId());
                                model.setName(mModel.getPlan().getDayList().get(i).getDayLine().get(j).getName());
                                model.setType(typeChange(mModel.getPlan().getDayList().get(i).getDayLine().get(j).getType()));
                                // Duration is in minutes, and only its largest non-zero unit is
                                // shown. For 1500, day is 1, hour is 1 and minute is 0, so only
                                // "1" with the day suffix appears; 90 gives "1" with the hour
                                // suffix; 0 leaves an empty string.
                                String time = "";
                                int temp = mModel.getPlan().getDayList().get(i).getDayLine().get(j).getDuration();
                                int day = temp / 24 / 60;
                                int hour = (temp - day * 24 * 60) / 60;
                                int minute = temp - day * 24 * 60 - hour * 60;
                                if (day > 0) {
                                    time = time + day + "天";
                                } else if (hour > 0) {
                                    time = time + hour + "小时";
                                } else if (minute > 0) {
                                    time = time + minute + "分钟";
                                }
                                model.setRecomm_time_str(time);
                                list.add(model);
                            }
                        }
                    }
                    // The start date and the auto flag are stored on the PlanConfig singleton
                    // before the editor opens, and the first region id is passed along with the
                    // list.
                    PlanConfig.getInstance().setStartDate(mModel.getPlan().getFromDateStr());
                    PlanConfig.getInstance().setAuto(false);
                    Intent intent = ModifyFavPointActivity.getIntent(this, DataConvertUtils.convertData(list), mModel.getPlan().getRegionIds().get(0));
                    startActivity(intent);
                }
                break;
            case R.id.planDetailTvDone:
                // Done offers save or don't-save in a bottom sheet; item positions follow the
                // addTitle order, so 0 is save and 1 is don't save.
                mBottomSheet = new BottomSheet();
                mBottomSheet.addTitle("保存").addTitle("不保存").setItemClickListener(new BottomSheet.onSheetItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        switch (position) {
                            case 0:
                                // Save sends this plan's id, plus the id held by PlanIdManager as
                                // invalidPlanId. On success it returns to the main screen at
                                // position 1 and flags the plan list for reload.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("planId", "" + mModel.getPlan().getId());
                                params.put("appKey", Constants.APP_KEY);
                                params.put("invalidPlanId", PlanIdManager.getInstance().getId());
                                MyNetwork.getInstance().savePlan(params, new ResponseCallBack<BaseResponse>() {
                                    @Override
                                    public void onSucceed(Response<BaseResponse> response) {
                                        MyToast.showToast(PlanDetailActivity.this, "保存成功");
                                        Intent intent = new Intent(PlanDetailActivity.this, MainActivity.class);
                                        intent.putExtra("position", 1);
                                        startActivity(intent);
                                        PlanLoadManager.getInstance().setNeedReload(true);
                                    }

                                    @Override
                                    public void onFailed(String message, String responseCode) {
                                        MyToast.showToast(PlanDetailActivity.this, "保存失败");
                                    }

                                    @Override
                                    public void onNetworkError(String message) {
                                        MyToast.showToast(PlanDetailActivity.this, "网络错误");
                                    }
                                });
                                break;
                            case 1:
                                // Not saving returns to the main screen position recorded by
                                // BackMainManager and resets PlanIdManager, without sending any
                                // request.
                                Intent intent = new Intent(PlanDetailActivity.this, MainActivity.class);
                                intent.putExtra("position", BackMainManager.getInstance().getFrom());
                                startActivity(intent);
                                PlanIdManager.getInstance().reset();
                                break;
                        }
                    }

                    @Override
                    public void onCancleClicked() {

                    }
                });
                mBottomSheet.show(getSupportFragmentManager(), "");
                break;
        }
    }

    //类型编号
//    1:游玩
//    2:体验
//    3:美食
//    4:购物
//    5:其他
    private int typeChange(String type) {
        // Starts at 1, but every branch assigns a value. Only "ss" through "gouwu" have their own
        // codes; any other type, such as "yule", maps to 5.
        int result = 1;
        switch (type) {
            case "ss":
                result = 1;
                break;
            case "tiyan":
                result = 2;
                break;
            case "meishi":
                result = 3;
                break;
            case "gouwu":
                result = 4;
                break;
            default:
                result = 5;
                break;
        }
        return result;
    }

    private void share() {
        // Sharing needs a loaded plan; the share uses mId, the plan's current name and its cover
        // image.
        if (mModel != null) {
            ShareModel shareModel = new PlanShareBuilder(this).setPlanName(mModel.getPlan().getName()).setId(String.valueOf(mId)).setImageUrl(mModel.getPlan().getSetCoverImg()).build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The hotel change returns a chosen hotel id under "id". A successful change switches
            // the screen into the edited-plan state.
            case Constants.CHANGE_HOTEL:
                // Needs data with an "id" extra. The request sends this plan's id and algo id, the
                // previous hotel id held by PlanIdManager and the target hotel, together with
                // fixed region, state, pr and ver values.
                if (data != null) {
                    String hotelId = data.getStringExtra("id");
                    if (hotelId != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("planId", "" + mModel.getPlan().getId());
                        params.put("origPlanId", "" + mModel.getPlan().getAlgoId());
                        params.put("origHotelId", "" + PlanIdManager.getInstance().getOldHotelId());
                        params.put("targetHotelId", hotelId);
                        params.put("regionInfo", Constants.REGIONID);
                        params.put("state", "0");
                        params.put("pr", "1");
                        params.put("ver", "2");
                        showLoading();
                        MyNetwork.getInstance().changeHotel(params, new ResponseCallBack<BaseResponse<PlanDetailModel>>() {
                            @Override
                            public void onSucceed(Response<BaseResponse<PlanDetailModel>> response) {
                                hideLoading();
                                if (mIsVisiable) {
                                    mPlanDetailNavBar.setBackIvVisbility(View.GONE);
                                    mIsFromRoute = 1;
                                    mModel = response.body().getData();
                                    initData(mModel.getPlan());
                                    mPlanDetailTvDone.setVisibility(View.VISIBLE);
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
                }
                break;
        }
    }
}
