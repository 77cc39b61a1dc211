/*
 * Shows the discover list. When its view is created, the fragment binds views, styles the
 * navigation bar and the list, and then requests the list over the network. On success, the
 * response data becomes the shared model, which both the new adapter and the click listener read.
 * Failures and network errors only hide the loading indicator and show the message as a toast.
 * Tapping a row opens a detail page built from the entry at that position in the first group of
 * the model's result.
 */
package com.peltadex.wuyuan.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BasePagerFragment;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.discover.adapter.DiscoverListAdapter;
import com.peltadex.wuyuan.discover.model.DiscoverModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import retrofit2.Response;

public class DiscoverFragment extends BasePagerFragment {

    @BindView(R.id.rdDiscoverNavi)
    RDNaviBar mRdDiscoverNavi;
    @BindView(R.id.rvDiscover)
    RecyclerView mRvDiscover;
    Unbinder unbinder;
    private View mView;
    private DiscoverModel mDiscoverModel;
    private DiscoverListAdapter mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_discover,container,false);
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        // The request is made each time a view is created, so a recreated view fetches again. The
        // reply arrives asynchronously and may come after the view is gone.
        getData();
        return mView;
    }

    @Override
    public void fetchData() {

    }

    private void initUI() {
        mRdDiscoverNavi.setNaviBarColor(R.color.white);
        mRdDiscoverNavi.setTvTitleColor(R.color.textColor3);
        mRdDiscoverNavi.setTitle("发现");

        DividerItemDecoration divider = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvDiscover.addItemDecoration(divider);
        mRvDiscover.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mView is what tells the success callback to drop results that arrive after the
        // view is destroyed.
        mView = null;
    }

    private void getData(){
        showLoading();
        MyNetwork.getInstance().getDiscoverList(new ResponseCallBack<BaseResponse<DiscoverModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<DiscoverModel>> response) {
                // Loading is hidden before the guard, so the indicator goes away even when the
                // result is dropped.
                hideLoading();
                if (mView == null || getActivity() == null) {
                    return;
                }
                // Relies on body() being present. A fresh adapter is built for each response
                // instead of updating an existing one.
                mDiscoverModel = response.body().getData();
                mAdapter = new DiscoverListAdapter(mDiscoverModel,getActivity());
                mAdapter.setOnDiscoverClickListener(clickListener);
                mRvDiscover.setAdapter(mAdapter);
            }

            @Override
            public void onFailed(String message, String responseCode) {
                hideLoading();
                MyToast.showToast(getContext(),message,Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
                MyToast.showToast(getContext(),message,Toast.LENGTH_SHORT);
            }
        });
    }

    private DiscoverListAdapter.OnDiscoverClickListener clickListener = new DiscoverListAdapter.OnDiscoverClickListener() {
        @Override
        public void OnItemClick(int position) {
            // The position counts only within the first group's inner list. For example, position
            // 2 opens the third entry of getDataList().get(0), passing its id, title and image.
            // mDiscoverModel is only set after a successful load.
            Intent it = H5DetailActivity.getIntent(getActivity(),mDiscoverModel.getResult().getDataList().get(0).getDataList().get(position).getDataId(),mDiscoverModel.getResult().getDataList().get(0).getDataList().get(position).getTitle(),mDiscoverModel.getResult().getDataList().get(0).getDataList().get(position).getTImg());
            startActivity(it);
        }
    };
}
