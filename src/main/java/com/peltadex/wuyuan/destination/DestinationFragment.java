/*
 * Shows the scenic spots of one fixed region as a vertical list and lets the user open a map of
 * that region. onCreateView inflates the layout, binds the views, sets up the navigation bar and
 * adapter, then starts a single request for the POI list, whose success callback hands the result
 * to the adapter. initUI must run before initNet because that callback writes into mAdapter. The
 * bound views are released in onDestroyView.
 */
package com.peltadex.wuyuan.destination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.destination.adapter.RegionSpotListRvAdapter;
import com.peltadex.wuyuan.detail.PoiMapDetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DestinationFragment extends BaseFragment {

    @BindView(R.id.destinationNavBar)
    RDNaviBar mDestinationNavBar;
    @BindView(R.id.destinationRv)
    RecyclerView mDestinationRv;

    RegionSpotListRvAdapter mAdapter;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_destination, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initNet();
        return view;
    }

    private void initUI() {
        mDestinationNavBar.setTvTitleColor(R.color.textColor3);
        mDestinationNavBar.setTitle(getResources().getString(R.string.destination));
        mDestinationNavBar.setRightImage(R.drawable.ic_navi_map_press);
        mDestinationNavBar.setNaviBarColor(R.color.transparency);
        // Only the right image does anything; clicks on the left image and the right text are
        // ignored.
        mDestinationNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {

            }

            @Override
            public void onRightImageClick() {
                // Constants.REGIONID is a String, since it is also sent as a request parameter.
                // Integer.valueOf converts it here and throws NumberFormatException if it is not
                // numeric.
                Intent intent = PoiMapDetailActivity.getIntent(getActivity(), Integer.valueOf(Constants.REGIONID));
                startActivity(intent);
            }

            @Override
            public void onRightTextClick() {

            }
        });
        mAdapter = new RegionSpotListRvAdapter(getActivity());
        mDestinationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDestinationRv.setAdapter(mAdapter);
    }

    private void initNet() {
        showLoading();
        // Asks for the first page of the region's type "ss" entries: start 0, at most 100 items,
        // sent with the saved token.
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("regionIds", Constants.REGIONID);
        params.put("start", "0");
        params.put("token", SPUtil.getToken());
        params.put("type", "ss");
        // Today's date in the device's default time zone, written as a four-digit year, then a
        // two-digit month and a two-digit day, joined by dashes.
        params.put("beginDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                // All three outcomes call hideLoading, so the indicator started by showLoading
                // goes away on success, on a rejected request and on a network error. Only success
                // fills the list.
                initList(response.body().getData().getResult().getPoiList());
                hideLoading();
            }

            @Override
            public void onFailed(String msg, String code) {
                hideLoading();
            }

            @Override
            public void onNetworkError(String msg) {
                hideLoading();
            }
        });
    }

    private void initList(List<PoiModel.ResultEntity.PoiListEntity> poiList) {
        // Replaces the adapter's whole list at once and redraws every row.
        mAdapter.setList(poiList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
