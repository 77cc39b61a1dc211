/*
 * Shows the user's collected themes in a vertical list and fetches them from the network again
 * each time the fragment resumes. onCreateView inflates the layout, binds the views and builds the
 * adapter and empty view. onResume then runs getCollect, whose callback stores the result in
 * mCollectModel and hands its list to the adapter. Tapping a row looks the item up by position in
 * that same stored list and opens its detail page, and tapping the empty view retries the load.
 * The view bindings made in onCreateView are released in onDestroyView.
 */
package com.peltadex.wuyuan.collect.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.collect.adapter.ThemeCollectListAdapter;
import com.peltadex.wuyuan.collect.model.ThemeCollectModel;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.HashMap;

import retrofit2.Response;

/**
 * ThemeCollectFragment
 * 主题
 */
public class ThemeCollectFragment extends BaseFragment {
    @BindView(R.id.rvCollect)
    EmptyRecyclerView mRvCollect;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    private View mView;
    private ThemeCollectListAdapter mAdapter;
    /**
     * Holds the last successful response; a failed load leaves it and the shown list unchanged.
     */
    private ThemeCollectModel mCollectModel;
    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collect, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the detail page, so the list is fetched
        // again each time.
        getCollect();
    }

    private void initUI() {
        mAdapter = new ThemeCollectListAdapter(getActivity());
        // clickListener is a field initializer, so it already exists when initUI runs here.
        mAdapter.setThemeClickListener(clickListener);
        mRvCollect.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mEmptyView.setData(R.drawable.bg_route_empty, "没有收藏文章", "");
        mEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                getCollect();
            }
        });
        mRvCollect.setAdapter(mAdapter);
        mRvCollect.setEmptyView(mEmptyView);
    }

    private void getCollect() {
        // Each of the three callbacks below calls hideLoading to pair this call.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        // Requests a single page from offset 0 with a count of 100; no later page is ever
        // requested.
        params.put("start", "0");
        params.put("count", "100");
        MyNetwork.getInstance().getThemeCollect(params, new ResponseCallBack<BaseResponse<ThemeCollectModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<ThemeCollectModel>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null) {
                    mCollectModel = response.body().getData();
                    mAdapter.setData(mCollectModel.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                MyToast.showToast(getActivity(),message,Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
                MyToast.showToast(getActivity(),message,Toast.LENGTH_SHORT);
                // The bindings are cleared in onDestroyView, so a callback that arrives after that
                // finds this view null.
                if (mEmptyView != null) {
                    mEmptyView.refresh();
                }
            }
        });
    }

    private ThemeCollectListAdapter.ThemeClickListener clickListener = new ThemeCollectListAdapter.ThemeClickListener() {
        @Override
        public void onClicked(int position) {
            // position indexes mCollectModel's list, which is the same list handed to the adapter
            // in onSucceed.
            ThemeCollectModel.ListEntity listEntity = mCollectModel.getList().get(position);
            startActivity(H5DetailActivity.getIntent(getActivity(), listEntity.getId(), listEntity.getTitle(), listEntity.getImg()));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
