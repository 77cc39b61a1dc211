/*
 * Shows the signed-in user's collected routes as one page of the collection pager. On every resume
 * it requests the first 100 collected routes with the stored token, keeps the response model and
 * feeds its list to the adapter. Tapping a row opens the route detail screen with the id taken
 * from that same model. An empty view retries the request when tapped, and network errors show a
 * toast and refresh that view.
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
import com.peltadex.wuyuan.collect.adapter.LineCollectListAdapter;
import com.peltadex.wuyuan.collect.model.LineCollectModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.LineDetailActivity;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.HashMap;

import retrofit2.Response;

public class LineCollectFragment extends BaseFragment {

    @BindView(R.id.rvCollect)
    EmptyRecyclerView mRvCollect;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * Set in onCreateView and released in onDestroyView; releasing it clears the bound view
     * fields.
     */
    Unbinder unbinder;

    private View mView;
    private LineCollectListAdapter mAdapter;
    /**
     * Latest successful response; row taps index into its list, so it must match what the adapter
     * shows.
     */
    private LineCollectModel mCollectModel;

    private LineCollectListAdapter.OnLineClickListener clickListener = new LineCollectListAdapter.OnLineClickListener() {
        @Override
        public void onClicked(int position) {
            Intent it = new Intent(getActivity(), LineDetailActivity.class);
            // The position is looked up in mCollectModel, which holds the same list the adapter
            // was given in onSucceed.
            it.putExtra("id", mCollectModel.getList().get(position).getId());
            it.putExtra("fromRoute", false);
            startActivity(it);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collect, container, false);
        // Binding must come before initUI, which uses mRvCollect and mEmptyView.
        unbinder = ButterKnife.bind(this, mView);

        initUI();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the page comes back into view, so
        // changes made elsewhere appear when the user returns.
        getCollect();
    }

    private void initUI() {
        mAdapter = new LineCollectListAdapter(getActivity());
        mAdapter.setLineClickListener(clickListener);

        mEmptyView.setData(R.drawable.bg_route_empty, "没有收藏线路", "");
        mEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                getCollect();
            }
        });

        mRvCollect.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRvCollect.setAdapter(mAdapter);
        // Registers mEmptyView with the list; the tap handler set above calls getCollect again.
        mRvCollect.setEmptyView(mEmptyView);
    }

    private void getCollect() {
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtil.getToken());
        // Requests offset 0 and count 100, so only one page is ever asked for.
        param.put("start", "0");
        param.put("count", "100");

        MyNetwork.getInstance().getLineCollect(param, new ResponseCallBack<BaseResponse<LineCollectModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<LineCollectModel>> response) {
                hideLoading();
                // A missing body or data leaves the previous model and list in place.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                mCollectModel = response.body().getData();
                mAdapter.setData(mCollectModel.getList());
                // Needed because setData only swaps the list reference.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorMsg, String errorCode) {
                hideLoading();
                MyToast.showToast(getActivity(), errorMsg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError(String errorMsg) {
                hideLoading();
                MyToast.showToast(getActivity(), errorMsg, Toast.LENGTH_SHORT);
                // The callback can arrive after onDestroyView, when unbind has already cleared
                // mEmptyView, so the field is checked for null.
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
