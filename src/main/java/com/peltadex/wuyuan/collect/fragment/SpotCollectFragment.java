/*
 * Lists the user's collected points of interest and sends each tap to the detail screen for that
 * item's category. Each resume requests the first 100 collected items with the stored token and
 * hands the returned list to SpotCollectListAdapter. The same response model is kept so the click
 * listener can read the tapped item's category string, type and id. An empty view retries the
 * request on tap, and failures show a toast.
 */
package com.peltadex.wuyuan.collect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.collect.adapter.SpotCollectListAdapter;
import com.peltadex.wuyuan.collect.model.SpotCollectModel;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.detail.SubScenicSpotDetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.HashMap;

import retrofit2.Response;

public class SpotCollectFragment extends BaseFragment {

    @BindView(R.id.rvCollect)
    EmptyRecyclerView mRvCollect;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Assigned in onCreateView; onDestroyView calls unbind, which nulls the bound views.
     */
    Unbinder unbinder;

    private View mView;
    private SpotCollectListAdapter mAdapter;
    /**
     * Kept from the last successful response so that tap positions resolve to the same items the
     * adapter displays.
     */
    private SpotCollectModel mCollectModel;

    private SpotCollectListAdapter.SpotClickListener clickListener = new SpotCollectListAdapter.SpotClickListener() {
        @Override
        public void onClicked(int position) {
            SpotCollectModel.ListEntity listEntity = mCollectModel.getList().get(position);
            // "ss" items split on getType: 1 opens the scenic spot screen with an id extra, 2
            // builds its intent through SubScenicSpotDetailActivity.getIntent, and any other type
            // value does nothing on tap.
            if (listEntity.getPoiTypeStr().equals("ss")) {
                if (listEntity.getType() == 1) {
                    Intent it = new Intent(getActivity(), ScenicSpotDetailActivity.class);
                    it.putExtra("id", listEntity.getId());
                    startActivity(it);
                } else if (listEntity.getType() == 2) {
                    // Reads the id through mCollectModel again; it is the same item as listEntity.
                    startActivity(SubScenicSpotDetailActivity.getIntent(getContext(), mCollectModel.getList().get(position)
                            .getId()));
                }
            } else {
                // Every other category shares one intent, whose target class is chosen below and
                // which always carries the id extra.
                Intent it = new Intent();
                if (listEntity.getPoiTypeStr().equals("tiyan")) {
                    it.setClass(getActivity(), ExperienceDetailActivity.class);
                } else if (listEntity.getPoiTypeStr().equals("gouwu")) {
                    it.setClass(getActivity(), ShoppingDetailActivity.class);
                } else if (listEntity.getPoiTypeStr().equals("meishi")) {
                    it.setClass(getActivity(), CateDetailActivity.class);
                } else if (listEntity.getPoiTypeStr().equals("zhusu")) {
                    // Strings other than the four matched here, such as "yule", fall to the last
                    // branch and open RecreationDetailActivity.
                    it.setClass(getActivity(), StayDetailActivity.class);
                } else {
                    it.setClass(getActivity(), RecreationDetailActivity.class);
                }
                it.putExtra("id", listEntity.getId());
                startActivity(it);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collect, container, false);
        // Must run before initUI, which touches the bound views.
        unbinder = ButterKnife.bind(this, mView);

        initUI();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user comes back from a detail
        // screen.
        getCollect();
    }

    private void initUI() {
        mAdapter = new SpotCollectListAdapter(getActivity());
        mAdapter.setSpotClickListener(clickListener);

        mEmptyView.setData(R.drawable.bg_route_empty, "没有收藏兴趣点", "");
        mEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                // Tapping the empty view repeats the same request.
                getCollect();
            }
        });

        mRvCollect.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRvCollect.setAdapter(mAdapter);
        mRvCollect.setEmptyView(mEmptyView);
    }

    private void getCollect() {
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtil.getToken());
        param.put("start", "0");
        // Always asks for the first 100 items from offset 0; there is no further paging.
        param.put("count", "100");

        MyNetwork.getInstance().getSpotCollect(param, new ResponseCallBack<BaseResponse<SpotCollectModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<SpotCollectModel>> response) {
                hideLoading();
                // On a missing body or data the old model and list stay, and no message is shown.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                mCollectModel = response.body().getData();
                mAdapter.setData(mCollectModel.getList());
                // setData only swaps the reference, so the full refresh is required here.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorMsg, String errorCode) {
                hideLoading();
                // Only the toast here; unlike onNetworkError, the empty view is not refreshed.
                MyToast.showToast(getActivity(), errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError(String errorMsg) {
                hideLoading();
                MyToast.showToast(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                // Null once the view is destroyed and unbound, since the reply can arrive later.
                if (mEmptyView != null) {
                    mEmptyView.refresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
