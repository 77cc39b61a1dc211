/*
 * A single category page of the explore screen. fetchData reads the "type" argument and checks a
 * per-type cache in ExploreDataManager. On a miss, getPoiData requests up to 100 POIs from the
 * network, stores the result in the cache and then fills the list. On a hit, the cached model is
 * used directly. setupPoiList adds the POIs to mDataList, the list given to mPoiAdapter, and
 * notifies it. A row click opens the detail screen for the page's type, passing the POI id taken
 * from the cached model. getSpotList can swap the RecyclerView to an ExploreSpotAdapter.
 */
package com.peltadex.wuyuan.explore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BasePagerFragment;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.explore.adapter.ExploreListAdapter;
import com.peltadex.wuyuan.explore.adapter.ExploreSpotAdapter;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SpotModel;
import com.peltadex.wuyuan.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ExploreListFragment extends BasePagerFragment {

    private View mView;
    RecyclerView mRvExporeList;
    private String mType = "";
    private boolean isLoaded = false;
    /**
     * Handed to mPoiAdapter when it is created; setupPoiList adds to it and does not clear it
     * first.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    private SpotModel mSpotModel;
    private PoiModel mPoiModel;
    private ExploreSpotAdapter mSpotAdapter;
    private ExploreListAdapter mPoiAdapter;

    /**
     * Attached only when setupSpotList installs the spot adapter; every callback is empty.
     */
    ExploreSpotAdapter.OnSelectListener selectListener = new ExploreSpotAdapter.OnSelectListener() {
        @Override
        public void onSelected(int postition) {

        }

        @Override
        public void onUnselected(int postition) {

        }

        @Override
        public void onClicked(int postition) {

        }
    };

    ExploreListAdapter.OnPoiSelectListener poiSelectListener = new ExploreListAdapter.OnPoiSelectListener() {
        @Override
        public void onSelected(int postition) {

        }

        @Override
        public void onUnselected(int postition) {

        }

        @Override
        public void onClicked(int postition) {
            Intent it = new Intent();
            // Each known type picks its detail screen. "ss", and any unmatched type, falls through
            // to ScenicSpotDetailActivity.
            if (mType.equals("tiyan")) {
                it.setClass(getActivity(), ExperienceDetailActivity.class);
            } else if (mType.equals("gouwu")){
                it.setClass(getActivity(), ShoppingDetailActivity.class);
            } else if (mType.equals("meishi")){
                it.setClass(getActivity(), CateDetailActivity.class);
            } else if (mType.equals("yule")){
                it.setClass(getActivity(), RecreationDetailActivity.class);
            } else if (mType.equals("zhusu")){
                it.setClass(getActivity(), StayDetailActivity.class);
            } else {
                it.setClass(getActivity(), ScenicSpotDetailActivity.class);
            }
            // The id comes from the cached model for mType at the clicked index. For example,
            // "meishi" at position 2 opens CateDetailActivity with the third POI's id. The cache
            // entry for mType must already exist, which getData ensures before the list is filled.
            it.putExtra("id", ExploreDataManager.getInstance().getmPoiDataMap().get(mType).getResult().getPoiList().get(postition).getPoi_id());
            it.putExtra("position", postition);
            startActivity(it);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the container for layout params only; false leaves attaching to the
        // framework.
        mView = inflater.inflate(R.layout.fragment_explore_poi, container, false);
        initUI();
        return mView;
    }

    private void initUI(){
        mRvExporeList = mView.findViewById(R.id.rvExporeList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with spot_poi_divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvExporeList.addItemDecoration(dividerItemDecoration);
        mRvExporeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty mDataList; rows appear only after setupPoiList adds data
        // and notifies.
        mPoiAdapter = new ExploreListAdapter(getContext(), mDataList);
        mPoiAdapter.setmOnPoiListener(poiSelectListener);
        mRvExporeList.setAdapter(mPoiAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("setUserVisibleHint" + isVisibleToUser);
    }

    @Override
    public void fetchData() {
        getData();
    }

    private void getData(){
        // The creator must set the "type" argument; a missing bundle would fail here.
        mType = getArguments().getString("type");
        // A cached model for this type skips the request, so returning to a page reuses the
        // earlier result.
        if (ExploreDataManager.getInstance().getmPoiDataMap().get(mType) == null){
            getPoiData();
        } else {
            mPoiModel = ExploreDataManager.getInstance().getmPoiDataMap().get(mType);
            setupPoiList();
            System.out.println("resetup");
        }
    }

    /**
     * Sends fixed parameters: the first cursor, up to 100 results, a single day from a fixed begin
     * date, and no search ids. On success, the model is stored in ExploreDataManager and the list
     * switches to spot rows. Failure and network-error callbacks do nothing.
     */
    public void getSpotList(){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("regionIds", Constants.REGIONID);
        params.put("limit", "100");
        params.put("cursor", "1");
        params.put("beginDate", "2017-08-07");
        params.put("dayCount", "1");
        params.put("fixRegionId", "0");
        params.put("searchSSIds", "");

        MyNetwork.getInstance().getSpotList(params, new ResponseCallBack<BaseResponse<SpotModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<SpotModel>> response) {
                isLoaded = true;
                mSpotModel = response.body().getData();
                ExploreDataManager.getInstance().setmSpotModel(mSpotModel);
                setupSpotList();
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }

    private void getPoiData(){
        showLoading();
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();//获取系统当前时间
        // The request date is today, formatted as zero-padded year-month-day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String checkinDate = sdf.format(date);
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("regionIds", Constants.REGIONID);
        params.put("start", "0");
        params.put("type", mType);
        params.put("beginDate", checkinDate);
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                // The loading indicator is hidden on success, failure and network error alike, so
                // it cannot stay on after a reply.
                hideLoading();
                isLoaded = true;
                mPoiModel = response.body().getData();
                // Cached under mType before the list is filled, so the click handler and later
                // getData calls find this model.
                ExploreDataManager.getInstance().getmPoiDataMap().put(mType, mPoiModel);
                setupPoiList();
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


    private void setupSpotList(){
        mRvExporeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Uses the first region's spot list, so getRegionDetail must return at least one entry.
        mSpotAdapter = new ExploreSpotAdapter(getContext(), mSpotModel.getRegionDetail().get(0).getSsList());
        mSpotAdapter.setOnSelectListener(selectListener);
        mRvExporeList.setAdapter(mSpotAdapter);
    }

    private void setupPoiList(){
        // A null model or result adds nothing, but the adapter is still notified.
        if (mPoiModel != null &&mPoiModel.getResult() != null) {
            mDataList.addAll(mPoiModel.getResult().getPoiList());
        }
        mPoiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        System.out.println("onResume");
        super.onResume();
    }
}
