/*
 * Shows the routes fetched for the current region and lets the user select or unselect each route
 * for the plan being built. Each time the page becomes visible it registers a local broadcast
 * receiver and, if nothing has loaded yet, fetches routes. The response is kept in mLineModel,
 * shared through ExploreDataManager and listed by an adapter over the first route group. A
 * selection change, whether from the adapter's listener or from a "line" broadcast, updates
 * SelectFavManager's selected map and point list, flags the shared model entry, redraws the list
 * and asks the hosting AddPlanPointActivity to recount. The receiver is unregistered when the page
 * is hidden or its view is destroyed.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.AddPlanPointActivity;
import com.peltadex.wuyuan.route.activity.LineDetailActivity;
import com.peltadex.wuyuan.route.adapter.LineListAdapter;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class LineListFragment extends BaseFragment {

    /**
     * Data from the last successful fetch; while it is null, every transition to visible starts a
     * new request.
     */
    private LineModel mLineModel;
    private View mView;
    /**
     * Static, so shared by every instance; it is sent as the request cursor and is not changed in
     * this class, so each fetch sends 1.
     */
    private static int page=1;

    @BindView(R.id.rvLineList)
    RecyclerView mRvLineList;
    Unbinder unbinder;
    /**
     * Created only by a successful fetch; the null checks elsewhere cover the time before that.
     */
    public LineListAdapter adapter;
    private LocalBroadcastManager broadcastManager;



    /**
     * Each position indexes the first route group's rlist, the list the adapter shows, so one
     * index addresses the row, the selected map entry and the shared model entry.
     */
    private LineListAdapter.OnRouteSelectListener onRouteSelectListener = new LineListAdapter.OnRouteSelectListener() {

        @Override
        public void onSelected(int position) {
            // The selected map is keyed by row position, so selecting the same row again replaces
            // its entry instead of adding a second one.
            SelectFavManager.getInstance().getSelectedLineList().put(position, mLineModel.getRouteList().get(0).getRlist().get(position));
            // The route's stops are turned into SelectedFavModel entries and added to the plan
            // selection.
            SelectFavManager.getInstance().addLineSelect(covertData(mLineModel.getRouteList().get(0).getRlist().get(position).getSsList(), true));
            // Flags the entry in the model held by ExploreDataManager; the adapter refresh below
            // then redraws the rows.
            ExploreDataManager.getInstance().getmLineModel().getRouteList().get(0).getRlist().get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onUnselected(int position) {
            // Undoes onSelected step for step, so the map, the point list and the flag stay in
            // agreement.
            SelectFavManager.getInstance().getSelectedLineList().remove(position);
            SelectFavManager.getInstance().removeLine(covertData(mLineModel.getRouteList().get(0).getRlist().get(position).getSsList(), false));
            ExploreDataManager.getInstance().getmLineModel().getRouteList().get(0).getRlist().get(position).setSelected(false);
            adapter.notifyDataSetChanged();
            ((AddPlanPointActivity) getActivity()).setupCount();
        }

        @Override
        public void onItemClicked(int position) {

            // The detail screen gets the route id, its current selection state and the row
            // position.
            Intent it = new Intent(getActivity(), LineDetailActivity.class);
            it.putExtra("id", mLineModel.getRouteList().get(0).getRlist().get(position).getId());
            it.putExtra("isSelected", mLineModel.getRouteList().get(0).getRlist().get(position).isSelected());
            it.putExtra("position", position);
            it.putExtra("fromRoute", true);
            startActivity(it);

        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        mView = inflater.inflate(R.layout.fragment_fav_route, null);
        // Fills mRvLineList; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);

        initUI();



        return mView;
    }

    private void initUI() {

        // The divider is set up here; the layout manager and adapter are attached when the
        // first fetch succeeds, or here again when the view is recreated after loading.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.spot_poi_divider));
        mRvLineList.addItemDecoration(dividerItemDecoration);
        if (adapter != null) {
            mRvLineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRvLineList.setAdapter(adapter);
        }

    }

    /**
     * The only place a fetch starts, so nothing loads until the page is first shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("isVisibleToUser" + isVisibleToUser);
        if (isVisibleToUser) {
            // Registered each time the page is shown and unregistered in the else branch, so
            // "line" broadcasts are handled only while visible.
            registerReceiver();
            if (mLineModel == null) {

                getLineList();

            }else {
                if(adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }else {
            if(broadcastManager!=null&&receiver!=null) {
                broadcastManager.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Asks for up to 100 routes for RegionIdManager's region; the loading indicator shown first is
     * hidden by each of the three callbacks.
     */
    private void getLineList() {
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("cursor", String.valueOf(page));
        params.put("fixRegionId", "0");
        params.put("limit", "100");
        params.put("regionIds", String.valueOf(RegionIdManager.getInstance().getRegionId()));
        params.put("userId", "0");

        MyNetwork.getInstance().getLineList(params, new ResponseCallBack<BaseResponse<LineModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<LineModel>> response) {

                hideLoading();
                // If the isVisable flag from BaseFragment is not set, the response is dropped and
                // mLineModel stays null, so the next transition to visible fetches again.
                if (isVisable) {
                    mLineModel = response.body().getData();
                    ExploreDataManager.getInstance().setmLineModel(mLineModel);

                    System.out.println(mLineModel.getRouteList().size());
                    // Only the first route group is listed; the code expects the response to hold
                    // at least one group.
                    adapter = new LineListAdapter(getActivity(), mLineModel.getRouteList().get(0).getRlist());
                    adapter.setmOnRouteSelectListener(onRouteSelectListener);

                    // The layout manager is attached here on first load; initUI attaches it again
                    // when the view is recreated later.
                    mRvLineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    mRvLineList.setAdapter(adapter);

                }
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

    @Override
    public void onDestroyView() {
        // Unbinding clears mRvLineList, while adapter and mLineModel survive, which lets initUI
        // reattach them to a new view.
        super.onDestroyView();
        unbinder.unbind();
        if(broadcastManager!=null&&receiver!=null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Builds one SelectedFavModel per stop in list order, copying id, recommended time text,
     * importance text as tags, POI type and name; an empty stop list gives an empty result.
     */
    private List<SelectedFavModel> covertData(List<LineModel.RouteListEntity.RlistEntity.SsListEntity> orgList, boolean isAdd) {

        List<SelectedFavModel> dataList = new ArrayList<>();

        for (int i = 0; i < orgList.size(); i++) {
            SelectedFavModel selectedFavModel = new SelectedFavModel();
            LineModel.RouteListEntity.RlistEntity.SsListEntity entity = orgList.get(i);

            selectedFavModel.setId(entity.getId());
            selectedFavModel.setRecomm_time_str(entity.getRecomTimeStr());
            selectedFavModel.setTags(entity.getImportantStr());
            selectedFavModel.setType(entity.getPoiType());
            selectedFavModel.setName(entity.getName());

            dataList.add(selectedFavModel);
        }

        return dataList;
    }

    /**
     * Redraws on return from another screen so selection flags changed meanwhile appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        System.out.println("line pause");
        super.onPause();

    }

    /**
     * Uses the application's LocalBroadcastManager, so only in-process broadcasts with action
     * "line" arrive.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(MyApp.getInstance());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("line");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * A "line" broadcast carries a row position (default 0) and an isAdd flag (default false,
     * which unselects); both branches repeat the listener's steps and check the activity for null
     * before recounting.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null&&intent.getAction().equals("line")) {
                boolean isAdd = intent.getBooleanExtra("isAdd", false);
                int position = intent.getIntExtra("position",0);

                if(isAdd) {
                    SelectFavManager.getInstance().getSelectedLineList().put(position, mLineModel.getRouteList().get(0).getRlist().get(position));
                    SelectFavManager.getInstance().addLineSelect(covertData(mLineModel.getRouteList().get(0).getRlist().get(position).getSsList(),true));
                    ExploreDataManager.getInstance().getmLineModel().getRouteList().get(0).getRlist().get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                    if(getActivity()!=null) {
                        ((AddPlanPointActivity)getActivity()).setupCount();
                    }
                }else {
                    SelectFavManager.getInstance().getSelectedLineList().remove(position);
                    SelectFavManager.getInstance().removeLine(covertData(mLineModel.getRouteList().get(0).getRlist().get(position).getSsList(), false));
                    ExploreDataManager.getInstance().getmLineModel().getRouteList().get(0).getRlist().get(position).setSelected(false);
                    adapter.notifyDataSetChanged();
                    if(getActivity()!=null) {
                        ((AddPlanPointActivity) getActivity()).setupCount();
                    }
                }
            }
        }
    };
}
