/*
 * Reads the region id from the intent, sets up the navigation bar and a divided vertical list,
 * then asks the server for that region's spot list. The list is filled only if the screen still
 * exists when the answer comes. The right bar icon opens the map screen for the same region id.
 */
package com.peltadex.wuyuan.destination.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.destination.adapter.RegionSpotListRvAdapter;
import com.peltadex.wuyuan.detail.PoiMapDetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Response;

/**
 * The scenic spots of one region (the "regionId" extra) as a ranked list; the map icon shows the
 * same spots on the map.
 */
public class RegionSpotListActivity extends BaseFragmentActivity {

    @BindView(R.id.regionSpotListNavBar)
    RDNaviBar mRegionSpotListNavBar;
    @BindView(R.id.regionSpotListRv)
    RecyclerView mRegionSpotListRv;

    /**
     * -1 when the intent has no "regionId", and that -1 is sent as is in the request.
     */
    private int mRegionId;
    private RegionSpotListRvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_spot_list);
        ButterKnife.bind(this);
        mRegionId = getIntent().getIntExtra("regionId", -1);
        initUI();
        initNet();
    }

    private void initUI() {
        mRegionSpotListNavBar.setLeftImage(R.drawable.ic_back_black);
        mRegionSpotListNavBar.setTitle(getResources().getString(R.string.home_spot_list));
        mRegionSpotListNavBar.setTvTitleColor(R.color.textColor3);
        mRegionSpotListNavBar.setRightImage(R.drawable.ic_navi_map_press);
        mRegionSpotListNavBar.setNaviBarColor(R.color.white);
        mRegionSpotListNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {
                // The map screen gets the same region id, so it shows the same region as the list.
                startActivity(PoiMapDetailActivity.getIntent(RegionSpotListActivity.this, mRegionId));
            }

            @Override
            public void onRightTextClick() {

            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the divider's default drawable with the app's own divider.
        divider.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRegionSpotListRv.addItemDecoration(divider);
        mRegionSpotListRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RegionSpotListRvAdapter(this);
        mRegionSpotListRv.setAdapter(mAdapter);
    }

    /**
     * The region's first 100 spots, with today's opening information.
     */
    private void initNet() {
        // Every value is sent as a string, numbers included.
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(mRegionId));
        params.put("start", "0");
        params.put("token", SPUtil.getToken());
        params.put("type", "ss");
        // Today's date in the device's default time zone and locale, which the server uses for the
        // opening information.
        params.put("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Skipped when the activity's state is already saved, and at most one dialog is shown at a
        // time.
        showLoading();
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                // The dialog is dropped before the visibility check, so it goes away even if the
                // screen is closing.
                hideLoading();
                // False after onDestroy, so a late answer does not touch the adapter of a
                // destroyed screen.
                if (mIsVisiable) {
                    // Expects a body with data, result and poiList at every step; the adapter
                    // takes the list as given.
                    mAdapter.setList(response.body().getData().getResult().getPoiList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                // The server's message is shown as is, with no visibility check.
                MyToast.showToast(RegionSpotListActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                // A network error only hides the dialog and leaves the list empty.
                hideLoading();
            }
        });
    }

    /**
     * An Integer argument picks the Serializable overload of putExtra. The stored value is still
     * an Integer, which getIntExtra reads back in onCreate, and a null falls back to -1.
     */
    public static Intent getIntent(Context context, Integer regionId) {
        Intent intent = new Intent(context, RegionSpotListActivity.class);
        intent.putExtra("regionId", regionId);
        return intent;
    }
}
