/*
 * Shows one category of places in a list where the user can tick entries to add to a plan. The
 * category comes from the "type" argument: "jingdian" loads a spot model and shows it with
 * SpotListAdapter, while any other value loads a POI model for that type and shows it with
 * PoiListAdapter. Loaded models are cached in ExploreDataManager and shared with other screens,
 * and the ticked set lives in SelectFavManager. Before each display, resync*Status rebuilds each
 * item's selected flag from that shared set. While the page is visible, a local "refresh"
 * broadcast reruns the load-or-cache path so selections made elsewhere show up.
 */
package com.peltadex.wuyuan.route.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BasePagerFragment;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.AddPlanPointActivity;
import com.peltadex.wuyuan.route.adapter.PoiListAdapter;
import com.peltadex.wuyuan.route.adapter.SpotListAdapter;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.route.model.SpotModel;
import com.peltadex.wuyuan.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiListFragment extends BasePagerFragment {
    private View mView;
    /**
     * Starts empty so getData's equals checks do not throw before fetchData has read the argument;
     * with "" it takes the POI branch.
     */
    private String mType = "";
    private boolean isLoaded = false;
    private LocalBroadcastManager broadcastManager;

    RecyclerView mRvPoiList;
    private PoiListAdapter mPoiAdapter;
    /**
     * The list the POI adapter was built with; setupPoiList refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList=new ArrayList<>();
    private PoiModel mPoiModel;
    private SpotListAdapter mSpotAdapter;
    private SpotModel mSpotModel;

    /**
     * Handles ticks on the spot list; positions index into the first region's ss list, the same
     * list the spot adapter was built from in setupSpotList.
     */
    SpotListAdapter.OnSelectListener selectListener = new SpotListAdapter.OnSelectListener() {
        @Override
        public void onSelected(int position) {
            SpotModel.RegionDetailEntity.SsListEntity spotEntity = mSpotModel.getRegionDetail().get(0).getSsList().get(position);
            // The shared selection gets a new SelectedFavModel built from the entity; the count on
            // the hosting AddPlanPointActivity is then refreshed, so this fragment must sit inside
            // that activity.
            SelectFavManager.getInstance().addSingleSelect(geneSelectModelFromSpot(spotEntity));
            mSpotAdapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onUnselected(int position) {
            SpotModel.RegionDetailEntity.SsListEntity spotEntity = mSpotModel.getRegionDetail().get(0).getSsList().get(position);
            SelectFavManager.getInstance().removeSingleSelect(geneSelectModelFromSpot(spotEntity));
            mSpotAdapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onClicked(int position) {
            Intent it=new Intent(getActivity(), ScenicSpotDetailActivity.class);
            it.putExtra("position",position);
            it.putExtra("from",1);
            // The detail screen receives the spot's id plus the list position and a "from" value
            // of 1.
            it.putExtra("id",mSpotModel.getRegionDetail().get(0).getSsList().get(position).getId());
            startActivity(it);
        }
    };

    /**
     * Handles ticks on the POI list; positions index into mPoiModel's poi list, whose items were
     * copied into mDataList for the adapter.
     */
    PoiListAdapter.OnPoiSelectListener poiSelectListener = new PoiListAdapter.OnPoiSelectListener() {

        @Override
        public void onSelected(int position) {
            PoiModel.ResultEntity.PoiListEntity poiListEntity = mPoiModel.getResult().getPoiList().get(position);
            SelectFavManager.getInstance().addSingleSelect(geneSelectModelFromPoi(poiListEntity));
            mPoiAdapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onUnselected(int position) {
            PoiModel.ResultEntity.PoiListEntity poiListEntity = mPoiModel.getResult().getPoiList().get(position);
            SelectFavManager.getInstance().removeSingleSelect(geneSelectModelFromPoi(poiListEntity));
            mPoiAdapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onClicked(int position) {
            Intent it=new Intent();
            // Chooses the detail screen by the category code; if mType matches none of these
            // codes, the intent keeps no target class.
            if (mType.equals("tiyan")){
                it.setClass(getActivity(),ExperienceDetailActivity.class);
            }else if (mType.equals("gouwu")){
                it.setClass(getActivity(),ShoppingDetailActivity.class);
            }else if (mType.equals("meishi")){
                it.setClass(getActivity(),CateDetailActivity.class);
            }else if (mType.equals("yule")){
                it.setClass(getActivity(),RecreationDetailActivity.class);
            }else if (mType.equals("ss")){
                it.setClass(getActivity(),ScenicSpotDetailActivity.class);
            }

            // The id is read from the cached model for mType, which getPoiData stored as the same
            // object held in mPoiModel.
            it.putExtra("id",ExploreDataManager.getInstance().getmPoiDataMap().get(mType).getResult().getPoiList().get(position).getPoi_id());
            it.putExtra("position",position);
            it.putExtra("from",1);
            startActivity(it);
        }
    };

    /**
     * Any "refresh" broadcast reruns getData, which uses the cached model when present and only
     * resyncs and redraws it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and initUI runs at once so the POI adapter exists
        // before any data arrives.
        mView = inflater.inflate(R.layout.fragment_fav_poi, null);
        initUI();
        return mView;
    }

    private void initUI() {
        mRvPoiList = ((RecyclerView) mView.findViewById(R.id.rvPoiList));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvPoiList.addItemDecoration(dividerItemDecoration);
        mRvPoiList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The POI adapter is set up even for the "jingdian" type; setupSpotList later swaps in the
        // spot adapter.
        mPoiAdapter = new PoiListAdapter(MyApp.getInstance(), mDataList);
        mPoiAdapter.setmOnPoiListener(poiSelectListener);
        mRvPoiList.setAdapter(mPoiAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("poi" + isVisibleToUser);
        // The receiver is registered only while the page is visible to the user and removed when
        // it is hidden or its view is destroyed.
        if (isVisibleToUser){
            registerReceiver();
        }else {
            if (broadcastManager != null && receiver != null) {
                broadcastManager.unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void fetchData() {
        // The category must be supplied in the "type" argument; getData depends on it.
        mType = getArguments().getString("type");
        getData();
    }

    private void getData() {
        if (mType.equals("jingdian")) {
            // A cached model skips the network; either way the selected flags are rebuilt from
            // SelectFavManager before the list is shown.
            if (ExploreDataManager.getInstance().getmSpotModel() == null) {
                getSpotList();
            } else {
                mSpotModel = ExploreDataManager.getInstance().getmSpotModel();
                resyncSpotStatus();
                setupSpotList();
            }
        }else {
            if (ExploreDataManager.getInstance().getmPoiDataMap().get(mType) == null) {
                getPoiData();
            } else {
                mPoiModel = ExploreDataManager.getInstance().getmPoiDataMap().get(mType);
                resyncPoiStatus();
                setupPoiList();
            }
        }

    }

    /**
     * 需要缓存列表数据，获取已选中列表
     */
    private void getPoiData() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // The request asks for up to 100 entries from offset 0, for the current region id and the
        // plan's start date.
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(RegionIdManager.getInstance().getRegionId()));
        params.put("start", "0");
        params.put("type", mType);
        params.put("beginDate", PlanConfig.getInstance().getStartDate());
        params.put("entry", "p");
        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(retrofit2.Response<BaseResponse<PoiModel>> response) {
                hideLoading();
                isLoaded = true;
                // Flags are resynced before the model is cached and shown, so the cache and the
                // screen both reflect the current selection.
                mPoiModel = response.body().getData();
                resyncPoiStatus();
                // The model is cached per category, so the next getData for this type skips the
                // request.
                ExploreDataManager.getInstance().getmPoiDataMap().put(mType, mPoiModel);
                setupPoiList();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                // On failure nothing is cached, so the next getData or refresh broadcast tries the
                // request again.
                hideLoading();
            }

            @Override
            public void onNetworkError(String message) {
                hideLoading();
            }
        });
    }

    /**
     * 需要缓存列表数据，获取已选中列表
     */
    public void getSpotList() {
        HashMap<String, String> params = new HashMap<>();
        // The spot request also sends the saved token, a 100-entry limit from cursor "1", and a
        // single day count.
        params.put("token", SPUtil.getToken());
        params.put("regionIds", String.valueOf(RegionIdManager.getInstance().getRegionId()));
        params.put("limit", "100");
        params.put("cursor", "1");
        params.put("beginDate", PlanConfig.getInstance().getStartDate());
        params.put("dayCount", "1");
        params.put("fixRegionId", "0");
        params.put("searchSSIds", "");
        MyNetwork.getInstance().getSpotList(params, new ResponseCallBack<BaseResponse<SpotModel>>() {
            @Override
            public void onSucceed(retrofit2.Response<BaseResponse<SpotModel>> response) {
                hideLoading();
                isLoaded = true;
                mSpotModel = response.body().getData();
                resyncSpotStatus();
                // A single spot model is cached for all spot pages, unlike POIs, which are cached
                // per type.
                ExploreDataManager.getInstance().setmSpotModel(mSpotModel);
                setupSpotList();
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

    private void setupPoiList() {
        // A model without a result leaves the list as it was.
        if (mPoiModel == null || mPoiModel.getResult() == null)
            return;
        mDataList.clear();
        mDataList.addAll(mPoiModel.getResult().getPoiList());
        mPoiAdapter.notifyDataSetChanged();

    }

    private void setupSpotList() {
        // A new layout manager and adapter are installed on every call, and the adapter reads the
        // first region's ss list directly instead of a copy.
        mRvPoiList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mSpotAdapter = new SpotListAdapter(getContext(), mSpotModel.getRegionDetail().get(0).getSsList());
        mSpotAdapter.setOnSelectListener(selectListener);
        mRvPoiList.setAdapter(mSpotAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcastManager != null && receiver != null)
            broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Spot entries are always recorded with type 1, and their important-string goes into the tags.
     */
    private SelectedFavModel geneSelectModelFromSpot(SpotModel.RegionDetailEntity.SsListEntity spotEntity) {
        SelectedFavModel result = new SelectedFavModel();
        result.setId(spotEntity.getId());
        result.setRecomm_time_str(spotEntity.getRecomTimeStr());
        result.setTags(spotEntity.getImportantStr());
        result.setType(1);
        result.setName(spotEntity.getName());
        return result;
    }

    /**
     * POI entries keep their own poi type, use their tag as tags, and store the important-string
     * as the season tag.
     */
    private SelectedFavModel geneSelectModelFromPoi(PoiModel.ResultEntity.PoiListEntity poiEntity) {
        SelectedFavModel result = new SelectedFavModel();
        result.setId(poiEntity.getPoi_id());
        result.setRecomm_time_str(poiEntity.getRecom_time_str());
        result.setTags(poiEntity.getTag());
        result.setType(poiEntity.getPoi_type());
        result.setName(poiEntity.getPoi_name());
        result.setSeasontag(poiEntity.getImportantStr());
        return result;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.out.println("lowMemory" + mType);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume");
        if (mPoiAdapter != null) {
            // Both adapters, if created, redraw from their current data; selected flags are only
            // rebuilt in getData.
            mPoiAdapter.notifyDataSetChanged();
        }
        if (mSpotAdapter != null) {
            mSpotAdapter.notifyDataSetChanged();
        }
    }

    private void resyncSpotStatus() {
        // Every flag is cleared first so items deselected elsewhere do not stay ticked.
        for (int i = 0; i < mSpotModel.getRegionDetail().get(0).getSsList().size(); i++) {
            mSpotModel.getRegionDetail().get(0).getSsList().get(i).setSelected(false);
        }
        if (SelectFavManager.getInstance().getSelectedList() != null &&
                SelectFavManager.getInstance().getSelectedList().size() > 0) {
            // For each selected entry, the first spot with the same id is ticked; for example,
            // selected ids 5 and 9 against list ids 3, 5, 7 leave only 5 ticked, and 9 matches
            // nothing.
            for (int i = 0; i < SelectFavManager.getInstance().getSelectedList().size(); i++) {
                SelectedFavModel selectedModel = SelectFavManager.getInstance().getSelectedList().get(i);
                //根据id在list中找到对应item并设为选中
                for (int j = 0; j < mSpotModel.getRegionDetail().get(0).getSsList().size(); j++) {
                    if (mSpotModel.getRegionDetail().get(0).getSsList().get(j).getId()==selectedModel.getId()) {
                        mSpotModel.getRegionDetail().get(0).getSsList().get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    private void resyncPoiStatus() {
        // Returns early on a missing model or result, unlike resyncSpotStatus, which assumes a
        // loaded model with at least one region.
        if (mPoiModel == null || mPoiModel.getResult() == null)
            return;
        for (int i = 0; i < mPoiModel.getResult().getPoiList().size(); i++) {
            mPoiModel.getResult().getPoiList().get(i).setSelected(false);
        }
        if (SelectFavManager.getInstance().getSelectedList() != null &&
                SelectFavManager.getInstance().getSelectedList().size() > 0) {
            for (int i = 0; i < SelectFavManager.getInstance().getSelectedList().size(); i++) {
                SelectedFavModel selectedModel = SelectFavManager.getInstance().getSelectedList().get(i);
                //根据id在list中找到对应item并设为选中
                for (int j = 0; j < mPoiModel.getResult().getPoiList().size(); j++) {
                    // POIs are matched on poi_id against the selection's id, the same field
                    // geneSelectModelFromPoi stores; only the first match is ticked.
                    if (mPoiModel.getResult().getPoiList().get(j).getPoi_id()==selectedModel.getId()) {
                        mPoiModel.getResult().getPoiList().get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
    }
    private void registerReceiver() {
        // The manager is bound to the application context, and the field lets the unregister calls
        // know whether registration has happened.
        broadcastManager = LocalBroadcastManager.getInstance(MyApp.getInstance());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }
}
