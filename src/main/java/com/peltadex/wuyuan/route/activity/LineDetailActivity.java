/*
 * Reads the route id and flags from the intent, then loads the route detail with the stored token.
 * It fills the title, the collect icon and an all-open day list whose stops open their detail
 * screens by type. mIsSelected holds whether the route is in the trip; the add button flips it,
 * broadcasts the new state with mPosition, and relabels itself. Collecting calls collect or
 * uncollect by the current flag, and flips the flag only on success. mModel is null until the load
 * succeeds, and everything that reads it runs after that.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.adapter.LineDetailAdapter;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyExpandableListView;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.ShareNavBar;

import java.util.HashMap;

import retrofit2.Response;

/**
 * A recommended route day by day. It can be collected, and, when opened from the route list of
 * the trip being built ("fromRoute"), added to or taken out of that trip through the "line"
 * broadcast that LineListFragment listens for. A day's title opens the route's map at that day.
 */
public class LineDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.rvRouteList)
    MyExpandableListView mRvRouteList;
    @BindView(R.id.tvAdd)
    TextView mTvAdd;
    @BindView(R.id.shareNavBar)
    ShareNavBar mShareNavBar;

    /**
     * -1 when the extra is missing; sent as the request id and the collect id.
     */
    private int mId;
    private boolean mFromRoute;
    /**
     * True while the route is in the trip being built; starts from the caller's extra.
     */
    private boolean mIsSelected;
    /**
     * Row of the route in LineListFragment, sent back with the broadcast.
     */
    private int mPosition;
    private LineDetailModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_detail);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("id", -1);
        mFromRoute = getIntent().getBooleanExtra("fromRoute", false);
        // isSelected and position default to false and 0 when the caller omits them.
        mIsSelected = getIntent().getBooleanExtra("isSelected", false);
        mPosition = getIntent().getIntExtra("position", 0);
        // initUI runs before initNet, so the button and its state exist before data arrives; the
        // day list stays empty until then.
        initUI();
        initNet();
    }

    private void initUI() {
        mShareNavBar.setImageBlack();
        // There is no share form for routes.
        mShareNavBar.setShareVisbility(View.GONE);
        mShareNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onCollectImageClick() {
                collect();
            }

            @Override
            public void onShareImageClick() {

            }
        });
        // No arrow on day rows, since days cannot be folded.
        mRvRouteList.setGroupIndicator(null);
        mRvRouteList.setOnGroupClickListener(new android.widget.ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(android.widget.ExpandableListView parent, View v, int groupPosition, long id) {
                // Days stay open.
                return true;
            }
        });
        // Only the trip being built can take the route.
        mTvAdd.setVisibility(mFromRoute ? View.VISIBLE : View.GONE);
        // Labels the button from the incoming flag before any tap.
        setupAddText();
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before the broadcast so isAdd carries the new state: true asks
                // LineListFragment to add row mPosition, false to remove it.
                mIsSelected = !mIsSelected;
                Intent intent = new Intent("line");
                intent.putExtra("isAdd", mIsSelected);
                intent.putExtra("position", mPosition);
                // A local broadcast, delivered only inside this app's process.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
                // Relabels from the flipped flag, e.g. after adding it reads 移出行程.
                setupAddText();
                MyToast.showToast(LineDetailActivity.this, mIsSelected ? "已加入行程" : "已移出行程");
            }
        });
    }

    private void setupAddText() {
        mTvAdd.setText(mIsSelected ? "移出行程" : "加入行程");
    }

    private void initNet() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        params.put("token", SPUtil.getToken());
        MyNetwork.getInstance().getRouteDetail(params, new ResponseCallBack<BaseResponse<LineDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<LineDetailModel>> response) {
                hideLoading();
                // If the screen is no longer shown, the data is dropped and mModel stays null, so
                // collect does nothing.
                if (mIsVisiable) {
                    mModel = response.body().getData();
                    initData();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                MyToast.showToast(LineDetailActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
            }
        });
    }

    private void initData() {
        mShareNavBar.setShareNavBarTitle(mModel.getRoute().getTitle());
        mShareNavBar.setCollectImage(mModel.getRoute().getIsCollect(), false);
        LineDetailAdapter adapter = new LineDetailAdapter(mModel, this, new LineDetailAdapter.OnLineDetailClickListener() {
            @Override
            public void onImageClick(int groupPosition, int childPosition) {
                // Tapping a stop's image and its guide both open the same detail screen, picking
                // the stop by day index and stop index.
                enterDetail(mModel.getRoute().getDayList().get(groupPosition).getSsList().get(childPosition));
            }

            @Override
            public void onGuideClick(int groupPosition, int childPosition) {
                enterDetail(mModel.getRoute().getDayList().get(groupPosition).getSsList().get(childPosition));
            }

            @Override
            public void onDayClick(int groupPosition) {
                // Passes the whole model and the tapped day index, so the map can show that day.
                Intent intent = new Intent(LineDetailActivity.this, LineMapActivity.class);
                intent.putExtra("data", mModel);
                intent.putExtra("currentDay", groupPosition);
                intent.putExtra("fromroute", mFromRoute);
                startActivity(intent);
            }
        });
        mRvRouteList.setAdapter(adapter);
        // Every day is expanded once after the adapter is set; with group clicks consumed, they
        // stay that way.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mRvRouteList.expandGroup(i);
        }
    }

    /**
     * Opens a stop's detail screen by its type; from is 1 while the trip is being built, so the
     * detail can add the stop to it.
     */
    private void enterDetail(LineDetailModel.RouteEntity.DayListEntity.SsListEntity ssEntity) {
        Intent it = new Intent();
        // Type codes ss, tiyan, gouwu and meishi pick their own screens; any other code, such as
        // yule, falls to the recreation screen.
        if (ssEntity.getPoiTypeStr().equals("ss")) {
            it.setClass(this, ScenicSpotDetailActivity.class);
        } else if (ssEntity.getPoiTypeStr().equals("tiyan")) {
            it.setClass(this, ExperienceDetailActivity.class);
        } else if (ssEntity.getPoiTypeStr().equals("gouwu")) {
            it.setClass(this, ShoppingDetailActivity.class);
        } else if (ssEntity.getPoiTypeStr().equals("meishi")) {
            it.setClass(this, CateDetailActivity.class);
        } else {
            it.setClass(this, RecreationDetailActivity.class);
        }
        it.putExtra("id", ssEntity.getId());
        it.putExtra("from", mFromRoute ? 1 : -1);
        startActivity(it);
    }

    private void collect() {
        // Nothing happens before the detail has loaded or when checkLogin returns false.
        if (mModel == null || !LoginUtils.checkLogin(this)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        ResponseCallBack<BaseResponse> callBack = new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                // The flag flips only on success, e.g. 0 becomes 1 after collectRoute, so a failed
                // call leaves the icon as it was.
                mModel.getRoute().setIsCollect(mModel.getRoute().getIsCollect() == 0 ? 1 : 0);
                mShareNavBar.setCollectImage(mModel.getRoute().getIsCollect(), false);
                MyToast.showToast(LineDetailActivity.this, response.body().getMsg());
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(LineDetailActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {

            }
        };
        // 0 means not collected and calls collectRoute; any other value calls uncollectRoute.
        if (mModel.getRoute().getIsCollect() == 0) {
            MyNetwork.getInstance().collectRoute(params, callBack);
        } else {
            MyNetwork.getInstance().uncollectRoute(params, callBack);
        }
    }

    /**
     * For screens that show a route outside the trip being built.
     */
    public static Intent getIntent(Context context, int id, boolean fromRoute) {
        // Only id and fromRoute are set, so the add button starts as 加入行程 and any broadcast
        // carries position 0.
        Intent intent = new Intent(context, LineDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromRoute", fromRoute);
        return intent;
    }
}
