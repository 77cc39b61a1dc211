/*
 * Shows the user's trip plans as swipeable cards and offers entry points for creating a plan. When
 * logged in it loads the user's plans with the saved token, otherwise it loads example plans;
 * either result becomes one RouteCard per plan in the ViewPager, with an empty-state image when
 * there are none. onResume loads only when PlanLoadManager reports a pending reload or a changed
 * token; a successful logged-in load clears the flag and stores the token, and onDestroyView sets
 * the flag again so a recreated view reloads. Cards open the plan detail, share the plan, or, for
 * non-example plans, delete it after confirmation and reload the list.
 */
package com.peltadex.wuyuan.route.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.home.manager.BackMainManager;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.ManualSelectActivity;
import com.peltadex.wuyuan.route.activity.PlanDetailActivity;
import com.peltadex.wuyuan.route.activity.PlanTypeSelectActivity;
import com.peltadex.wuyuan.route.activity.RegionSelectActivity;
import com.peltadex.wuyuan.route.adapter.PlanVpAdapter;
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.route.manager.PlanLoadManager;
import com.peltadex.wuyuan.route.model.PlanListModel;
import com.peltadex.wuyuan.route.viewpagerTransformer.MyPageTransformer;
import com.peltadex.wuyuan.share.Model.ShareModel;
import com.peltadex.wuyuan.share.builder.PlanShareBuilder;
import com.peltadex.wuyuan.share.dialog.ShareDialog;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.peltadex.wuyuan.widgets.RouteCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PlanFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.routeClickArea)
    ImageView mRouteClickArea;
    @BindView(R.id.routeVp)
    ViewPager mRouteVp;
    @BindView(R.id.routeNaviBar)
    RDNaviBar mRouteNaviBar;
    @BindView(R.id.routeTvHow)
    TextView mRouteTvHow;
    @BindView(R.id.routeEmptyViewIv)
    ImageView mRouteEmptyViewIv;
    Unbinder unbinder;
    @BindView(R.id.routeTvCreatePlanBg)
    ImageView mRouteTvCreatePlanBg;

    private View mView;

    /**
     * Holds the delete confirmation so its cancel button can dismiss it; a new dialog replaces it
     * on each delete click.
     */
    private AlertDialog mDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated against the container without attaching, so the parent's layout parameters
        // apply and the fragment manager adds the view.
        mView = inflater.inflate(R.layout.fragment_plan, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initUI();

        return mView;
    }

    /**
     * Builds one card per plan in list order and replaces the pager adapter on every call; a null
     * list gives a pager with no cards.
     */
    private void initVp(final List<PlanListModel.ResultBean.DataListBean> dataList) {
        ArrayList<RouteCard> list = new ArrayList<>();

        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            RouteCard card = new RouteCard(getContext());
            // Rewrites the plan name in the model itself, replacing a fixed substring with the
            // plan's sub-title, so the changed name is both displayed and later shared.
            dataList.get(i).setPlan_name(dataList.get(i).getPlan_name().replace("内蒙古", dataList.get(i).getSub_title()));
            card.setTitle(dataList.get(i).getPlan_name());
            String days;
            // Pads single-digit day counts to two characters, e.g. 7 becomes "07" while 12 stays
            // "12".
            if (dataList.get(i).getDay_count() < 10) {
                days = "0" + dataList.get(i).getDay_count();
            } else {
                days = "" + dataList.get(i).getDay_count();
            }
            card.setDays(days);
            card.setStartDate(dataList.get(i).getFrom_date_str() + "出发");
            card.setImage(dataList.get(i).getSet_cover_img() + "-panjin.glo");

            // A null or "0" isExample marks the user's own plan, which shows delete; any other
            // value, e.g. "1", marks an example with delete hidden.
            if (dataList.get(i).getIsExample() != null && !"0".equals(dataList.get(i).getIsExample())) {
                card.setExampleVisibility(View.VISIBLE);
                card.setDeleteVisbility(View.GONE);

            } else {
                card.setExampleVisibility(View.GONE);
                card.setDeleteVisbility(View.VISIBLE);

            }
            // Copies the loop index into a final local so each card's listener addresses its own
            // plan.
            final int finalI = i;
            card.setRouteCardClickListener(new RouteCard.RouteCardClickListener() {
                @Override
                public void onDeleteClick() {
                    mDialog = new AlertDialog.Builder(getActivity()).setMessage("确认删除该行程吗？").setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            HashMap<String, String> params = new HashMap<>();
                            params.put("id", "" + dataList.get(finalI).getPlan_id());
                            params.put("appKey", Constants.APP_KEY);

                            MyNetwork.getInstance().deletePlan(params, new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSucceed(Response<BaseResponse> response) {
                                    // After a successful delete the whole list is fetched again
                                    // instead of removing the card locally; failures leave the
                                    // card in place.
                                    initNet();
                                    MyToast.showToast(getContext(), "删除成功");
                                }

                                @Override
                                public void onFailed(String message, String responseCode) {

                                }

                                @Override
                                public void onNetworkError(String message) {

                                }
                            });
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mDialog.dismiss();
                        }
                    }).create();

                    mDialog.show();
                }

                @Override
                public void onShareClick() {
                    // Shares the rewritten name, the plan id and the cover URL without the suffix
                    // added for display.
                    share(dataList.get(finalI).getPlan_name(), dataList.get(finalI).getPlan_id(), dataList.get(finalI).getSet_cover_img());
                }

                @Override
                public void onBackgroundClick() {
                    // The plan id is stored in PlanIdManager as a string and also passed as an int
                    // extra; example plans additionally get example=true.
                    PlanIdManager.getInstance().setId("" + dataList.get(finalI).getPlan_id());
                    Intent intent = new Intent(getContext(), PlanDetailActivity.class);
                    intent.putExtra("id", dataList.get(finalI).getPlan_id());
                    if (dataList.get(finalI).getIsExample() != null && !"0".equals(dataList.get(finalI).getIsExample())) {
                        intent.putExtra("example", true);
                    }
                    startActivity(intent);
                }
            });
            list.add(card);
        }
        mRouteVp.setAdapter(new PlanVpAdapter(list));
        mRouteVp.setPageTransformer(false, new MyPageTransformer());

    }

    /**
     * LoginUtils.justCheckLogin picks between the user's plans and the example plans; both
     * requests pass 0 and 100.
     */
    private void initNet() {
        if (LoginUtils.justCheckLogin(getContext())) {
            showLoading();
            MyNetwork.getInstance().getRouteHomeModel(Constants.APP_KEY, SPUtil.getToken(), 0, 100, new ResponseCallBack<BaseResponse<PlanListModel>>() {
                @Override
                public void onSucceed(Response<BaseResponse<PlanListModel>> response) {
                    hideLoading();
                    if (isVisable) {
                        // Clears the reload flag and records the token only when the list is
                        // shown, so a failed or discarded request is tried again on the next
                        // onResume.
                        PlanLoadManager.getInstance().setNeedReload(false);
                        PlanLoadManager.getInstance().setToken(SPUtil.getToken());

                        // Both branches call initVp, so a null or empty list still replaces the
                        // pager adapter and removes old cards; only the empty-state image differs.
                        if (response.body().getData().getResult().getDataList() != null && response.body().getData().getResult().getDataList().size() > 0) {
                            initVp(response.body().getData().getResult().getDataList());
                            mRouteEmptyViewIv.setVisibility(View.GONE);
                        } else {
                            initVp(response.body().getData().getResult().getDataList());
                            mRouteEmptyViewIv.setVisibility(View.VISIBLE);
                        }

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
        } else {
            // This path shows no loading indicator and does not touch PlanLoadManager, so a reload
            // flag already set stays set and every onResume loads the examples again.
            MyNetwork.getInstance().getRouteHomeExampleModel(Constants.APP_KEY, 0, 100, new ResponseCallBack<BaseResponse<PlanListModel>>() {
                @Override
                public void onSucceed(Response<BaseResponse<PlanListModel>> response) {
                    // As in the logged-in path, a response arriving while isVisable is unset is
                    // dropped.
                    if (isVisable) {
                        if (response.body().getData().getResult().getDataList() != null && response.body().getData().getResult().getDataList().size() > 0) {
                            initVp(response.body().getData().getResult().getDataList());
                            mRouteEmptyViewIv.setVisibility(View.GONE);
                        } else {
                            initVp(response.body().getData().getResult().getDataList());
                            mRouteEmptyViewIv.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailed(String message, String responseCode) {

                }

                @Override
                public void onNetworkError(String message) {

                }
            });
        }
    }

    private void initUI() {
        mRouteClickArea.setOnClickListener(this);
        mRouteTvHow.setOnClickListener(this);
        mRouteEmptyViewIv.setOnClickListener(this);

        // Keeps two pages on each side of the current card built.
        mRouteVp.setOffscreenPageLimit(2);
        mRouteNaviBar.setTvRightColor(R.color.colorPrimary);
        mRouteNaviBar.setTvTitleColor(R.color.textColor3);
        mRouteNaviBar.setTitle("创建行程");
        // The region choice (left) and the one-key or manual choice (right) lead into the same
        // planning flows as the create button.
        mRouteNaviBar.setLeftImage(R.drawable.ic_region);
        mRouteNaviBar.setRightText("一键规划");
        mRouteNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                // Every planning entry here hands its target screen to LoginUtils.isLogin and then
                // sets BackMainManager's from value to 1.
                LoginUtils.isLogin(getActivity(), new Intent(getContext(), RegionSelectActivity.class));
                BackMainManager.getInstance().setFrom(1);
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {
                LoginUtils.isLogin(getActivity(), new Intent(getContext(), PlanTypeSelectActivity.class));
                BackMainManager.getInstance().setFrom(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when a reload is pending or the saved token differs from the one used by the
        // last logged-in load.
        if (PlanLoadManager.getInstance().isNeedReload() || PlanLoadManager.getInstance().isTokenChanged(SPUtil.getToken())) {
            initNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Set after the view is gone so the next view's onResume fetches into its new ViewPager.
        PlanLoadManager.getInstance().setNeedReload(true);
    }

    @Override
    public void onClick(View view) {
        // The click area and the empty-state image both start plan creation; the how-to text opens
        // a web detail page.
        switch (view.getId()) {
            case R.id.routeClickArea:
                createPlan();
                break;
            case R.id.routeEmptyViewIv:
                createPlan();
                break;
            case R.id.routeTvHow:
                Intent intent = H5DetailActivity.getIntent(getActivity(), 87, "智能行程","https://assets.travel-app.example/1497952500429.jpg");
                startActivity(intent);
                break;
        }
    }

    private void createPlan() {
        LoginUtils.isLogin(getActivity(), new Intent(getContext(), ManualSelectActivity.class));
        BackMainManager.getInstance().setFrom(1);
    }

    /**
     * Builds the share content from the plan's name, id as text and cover image, and shows it in a
     * ShareDialog.
     */
    private void share(String name, int id, String imgUrl) {
        ShareModel shareModel = new PlanShareBuilder(getContext())
                .setPlanName(name)
                .setId(String.valueOf(id))
                .setImageUrl(imgUrl)
                .build();

        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareModel(shareModel);
        shareDialog.show(getFragmentManager(), "");
    }
}
