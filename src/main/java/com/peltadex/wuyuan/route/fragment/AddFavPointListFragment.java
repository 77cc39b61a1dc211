/*
 * Shows one category of points of interest for a region as a selectable list, so that picks can be
 * added as favourites. fetchData reads the category code and region id from the arguments. getData
 * then reuses a model cached per category in ExploreDataManager, or requests the first 100 entries
 * and caches the response. On both paths, entries already in the host activity's mCurrSelectedList
 * are removed before mDataList is filled for the adapter. Selecting a row records a
 * SelectedFavModel in both SelectFavManager and the activity's mTempAddList, and clicking a row
 * opens the detail screen for the category.
 */
package com.peltadex.wuyuan.route.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.peltadex.wuyuan.route.activity.AddFavPointActivity;
import com.peltadex.wuyuan.route.adapter.PoiListAdapter;
import com.peltadex.wuyuan.route.adapter.SpotListAdapter;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.route.model.SpotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AddFavPointListFragment extends BasePagerFragment {
    @BindView(R.id.rvPoiList)
    RecyclerView mRvPoiList;
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    private View mView;

    Unbinder unbinder;
    /**
     * Category code taken from the arguments; it stays empty until fetchData runs and is also the
     * cache key in ExploreDataManager.
     */
    private String mType = "";
    /**
     * Set once a network response arrives, even if the fragment has lost its activity by then.
     */
    private boolean isLoaded = false;
    private PoiModel mPoiModel;
    private SpotModel mSpotModel;
    private int mRegionId;
    private PoiListAdapter mPoiAdapter;
    private SpotListAdapter mSpotAdapter;
    /**
     * Backing list shared with mPoiAdapter; it is filled in place, so the adapter only needs
     * notifyDataSetChanged.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the root's own layout params are not applied.
        mView = inflater.inflate(R.layout.fragment_fav_poi, null);
        // Binding has to happen before initUI, which uses mRvPoiList.
        unbinder = ButterKnife.bind(this, mView);

        initUI();
        return mView;
    }

    private void initUI() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvPoiList.addItemDecoration(dividerItemDecoration);
        mRvPoiList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPoiAdapter = new PoiListAdapter(getContext(), mDataList);
        mPoiAdapter.setmOnPoiListener(poiSelectListener);
        mRvPoiList.setAdapter(mPoiAdapter);
    }

    @Override
    public void fetchData() {
        // Requires arguments holding "type"; a missing "regionId" reads as 0.
        mType = getArguments().getString("type");
        mRegionId = getArguments().getInt("regionId");

        getData();
    }

    private void getData() {

        // A cache hit skips the request. It reapplies selection flags from SelectFavManager and
        // filters again, because the cached model can be older than the current selection.
        if (ExploreDataManager.getInstance().getmPoiDataMap().get(mType) == null) {
            getPoiData();
        }else{
            mPoiModel = ExploreDataManager.getInstance().getmPoiDataMap().get(mType);
            resyncPoiStatus();
            removeExistPoiPoint();
            setupPoiList();
        }
    }

    private void getPoiData() {
        HashMap<String, String> params = new HashMap<>();
        // Always asks for the first page of up to 100 entries, so any further entries are never
        // listed.
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(mRegionId));
        params.put("start", "0");
        params.put("type", mType);
        params.put("entry", "p");

        MyNetwork.getInstance().getPoiList(params, new ResponseCallBack<BaseResponse<PoiModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PoiModel>> response) {
                isLoaded = true;
                // The response can arrive after the fragment is detached; the rest needs the
                // activity, which removeExistPoiPoint casts.
                if (getActivity() == null) {
                    return;
                }
                mPoiModel = response.body().getData();
                // With no data nothing is cached, and the list stays empty.
                if (mPoiModel == null || mPoiModel.getResult() == null) {
                    return;
                }

                // Filtering runs before caching, so the cached model already lacks the activity's
                // current picks.
                removeExistPoiPoint();

                ExploreDataManager.getInstance().getmPoiDataMap().put(mType, mPoiModel);

                setupPoiList();
            }

            // Failures and network errors leave the list empty and show nothing.
            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }

    private void setupPoiList() {
        if(mPoiModel!=null&&mPoiModel.getResult()!=null){
            // Appends rather than replaces, so mDataList copies the order of mPoiModel's list that
            // the listener positions index into.
            mDataList.addAll(mPoiModel.getResult().getPoiList());
            mPoiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    PoiListAdapter.OnPoiSelectListener poiSelectListener = new PoiListAdapter.OnPoiSelectListener() {
        @Override
        public void onSelected(int position) {
            // The adapter position is used directly as an index into mPoiModel's list, which
            // matches mDataList's order.
            PoiModel.ResultEntity.PoiListEntity poiListEntity = mPoiModel.getResult().getPoiList().get(position);
            SelectedFavModel selectedFavModel = geneSelectModelFromPoi(poiListEntity);

            // Records the pick in the activity's temporary list as well as in the shared
            // SelectFavManager.
            if(getActivity()!=null){
                ((AddFavPointActivity) getActivity()).mTempAddList.add(selectedFavModel);
            }

            SelectFavManager.getInstance().addSingleSelect(selectedFavModel);
            mPoiAdapter.notifyDataSetChanged();
        }

        @Override
        public void onUnselected(int position) {
            PoiModel.ResultEntity.PoiListEntity poiListEntity = mPoiModel.getResult().getPoiList().get(position);
            SelectFavManager.getInstance().removeSingleSelect(geneSelectModelFromPoi(poiListEntity));
            mPoiAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClicked(int position) {
            Intent it = new Intent();
            // Category codes choose the detail screen; an unknown code leaves the intent without a
            // target class.
            if (mType.equals("tiyan")) {
                it.setClass(getActivity(), ExperienceDetailActivity.class);
            } else if (mType.equals("gouwu")) {
                it.setClass(getActivity(), ShoppingDetailActivity.class);
            } else if (mType.equals("meishi")) {
                it.setClass(getActivity(), CateDetailActivity.class);
            } else if (mType.equals("yule")) {
                it.setClass(getActivity(), RecreationDetailActivity.class);
            } else if (mType.equals("ss")) {
                it.setClass(getActivity(), ScenicSpotDetailActivity.class);
            }
            // The id comes from the cached model; on both load paths that is the same object as
            // mPoiModel.
            it.putExtra("id", ExploreDataManager.getInstance().getmPoiDataMap().get(mType).getResult().getPoiList().get(position).getPoi_id());
            it.putExtra("position",position);
            it.putExtra("from", 1);
            startActivity(it);
        }
    };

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
     * Builds a selection entry from a POI: tag goes to tags, importantStr to seasontag, and the
     * POI's own type is kept.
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
    public void onResume() {
        super.onResume();

        if (mPoiAdapter != null) {
            // Redraws rows from their current selection flags each time the fragment resumes.
            mPoiAdapter.notifyDataSetChanged();
        }
        if (mSpotAdapter != null) {
            mSpotAdapter.notifyDataSetChanged();
        }
    }

    // Drops POIs that the activity already has in its current selection
    private void removeExistPoiPoint() {
        // Assumes the host is an AddFavPointActivity. For each current selection, only its first
        // matching id is removed: current [7] and list [3, 7, 9] leave [3, 9].
        List<SelectedFavModel> mCurr = ((AddFavPointActivity) getActivity()).mCurrSelectedList;

        for (int i = 0; i < mCurr.size(); i++) {
            SelectedFavModel model = mCurr.get(i);
            for (int j = 0; j < mPoiModel.getResult().getPoiList().size(); j++) {
                if (model.getId() == mPoiModel.getResult().getPoiList().get(j).getPoi_id()) {
                    mPoiModel.getResult().getPoiList().remove(j);
                    break;
                }
            }
        }
    }

    private void resyncPoiStatus() {
        // All flags are cleared first, so entries unselected elsewhere don't stay checked.
        for(int i=0;i<mPoiModel.getResult().getPoiList().size();i++){
            mPoiModel.getResult().getPoiList().get(i).setSelected(false);
        }
        if (SelectFavManager.getInstance().getSelectedList() != null && SelectFavManager.getInstance().getSelectedList().size() > 0) {
            for (int i = 0; i < SelectFavManager.getInstance().getSelectedList().size(); i++) {
                SelectedFavModel selectedModel = SelectFavManager.getInstance().getSelectedList().get(i);
                for (int j = 0; j < mPoiModel.getResult().getPoiList().size(); j++) {
                    // Only the first POI with a matching id is flagged per selected entry.
                    if (mPoiModel.getResult().getPoiList().get(j).getPoi_id() == selectedModel.getId()) {
                        mPoiModel.getResult().getPoiList().get(j).setSelected(true);
                        break;
                    }
                }
            }
        }
    }
}
