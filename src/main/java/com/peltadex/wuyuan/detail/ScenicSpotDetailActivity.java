/*
 * Shows the detail page for one scenic spot, identified by the "id" intent extra, with optional
 * "position", "date" and "from" extras that control the rank badge, the query date and the route
 * add/remove button. onCreate binds the views, sets up listeners in initUI, and then starts
 * independent requests for the main detail, the sub-spots and the first comments. When the detail
 * request succeeds, it stores mModel, triggers the nearby-spots request and fills every section
 * through initData. Most click handlers read mModel, so they do nothing until that first response
 * arrives. The embedded map view must receive each lifecycle callback, so every lifecycle override
 * forwards to it.
 */
package com.peltadex.wuyuan.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.comment.activity.CommentListActivity;
import com.peltadex.wuyuan.comment.activity.WriteCommentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.adapter.CommentListAdapter;
import com.peltadex.wuyuan.detail.adapter.NearbyVpAdapter;
import com.peltadex.wuyuan.detail.adapter.SubScenicSpotListAdapter;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.detail.model.NearbyScenicSpotListModel;
import com.peltadex.wuyuan.detail.model.ScenicSpotDetailModel;
import com.peltadex.wuyuan.detail.model.SubScenicSpotListModel;
import com.peltadex.wuyuan.gallery.activity.StaggerGridActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.share.Model.ShareModel;
import com.peltadex.wuyuan.share.builder.PoiShareBuilder;
import com.peltadex.wuyuan.share.dialog.ShareDialog;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.utils.NaviUtils;
import com.peltadex.wuyuan.utils.OtherUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.FoldTextviewIvBottom;
import com.peltadex.wuyuan.widgets.FoldTextviewIvRight;
import com.peltadex.wuyuan.widgets.FullLinearLayoutManager;
import com.peltadex.wuyuan.widgets.MyScrollView;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.PoiTitle;
import com.peltadex.wuyuan.widgets.ShareNavBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 景点
 */
public class ScenicSpotDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Derived in onCreate as the "position" extra plus one, so a missing extra (-1) gives 0 and
     * hides the rank, while position 0 gives rank 1, shown as "第1".
     */
    private int rank = 0;//如果rank不小于1，显示排名，否则不显示排名。
    @BindView(R.id.poiDetailBannerIv)
    ImageView mPoiDetailBannerIv;
    @BindView(R.id.poiDetailBannerIcon)
    ImageView mPoiDetailBannerIcon;
    @BindView(R.id.poiDetailBannerTv)
    TextView mPoiDetailBannerTv;
    @BindView(R.id.poiDetailSketchTitleTv)
    TextView mPoiDetailSketchTitleTv;
    @BindView(R.id.poiDetailSketchTagTv)
    TextView mPoiDetailSketchTagTv;
    @BindView(R.id.poiDetailSketchTag2Tv)
    TextView mPoiDetailSketchTag2Tv;
    @BindView(R.id.poiDetailSketchRankingTv)
    TextView mPoiDetailSketchRankingTv;
    @BindView(R.id.poiDetailSketchTvGoBeen)
    TextView mPoiDetailSketchTvGoBeen;
    @BindView(R.id.poiDetailSketchTvSatisfaction)
    TextView mPoiDetailSketchTvSatisfaction;
    @BindView(R.id.poiDetailSketchLlRank)
    LinearLayout mPoiDetailSketchLlRank;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
    @BindView(R.id.poiDetailLocationTitle)
    PoiTitle mPoiDetailLocationTitle;
    @BindView(R.id.poiDetailLocationAddressTv)
    TextView mPoiDetailLocationAddressTv;
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    @BindView(R.id.poiDetailSketchCountTv)
    TextView mPoiDetailSketchCountTv;
    @BindView(R.id.poiDetailSketchLlDescription_15)
    LinearLayout mPoiDetailSketchLlDescription15;
    @BindView(R.id.poiDetailSketchTvDescription_15)
    TextView mPoiDetailSketchTvDescription15;
    @BindView(R.id.poiDetailIntroTitle)
    PoiTitle mPoiDetailIntroTitle;
    @BindView(R.id.poiDetailIntroGuideIntro)
    FoldTextviewIvBottom mPoiDetailIntroGuideIntro;
    @BindView(R.id.poiDetailIntroDescription150Tv)
    TextView mPoiDetailIntroDescription150Tv;
    @BindView(R.id.poiDetailSketchTvTime)
    TextView mPoiDetailSketchTvTime;
    @BindView(R.id.poiDetailSketchTvRank)
    TextView mPoiDetailSketchTvRank;
    @BindView(R.id.poiDetailSketchTvRegionName)
    TextView mPoiDetailSketchTvRegionName;
    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;
    @BindView(R.id.scenicSpotDetailNavBar)
    ShareNavBar mScenicSpotDetailNavBar;
    @BindView(R.id.scenicSpotDetailScrollView)
    MyScrollView mScenicSpotDetailScrollView;
    @BindView(R.id.scenicSpotDetailAddTv)
    TextView mScenicSpotDetailAddTv;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.poiDetailNearbyTitle)
    PoiTitle mPoiDetailNearbyTitle;
    @BindView(R.id.poiDetailNearbyViewPager)
    ViewPager mPoiDetailNearbyViewPager;
    @BindView(R.id.poiDetailNearbyTitleTv)
    TextView mPoiDetailNearbyTitleTv;
    @BindView(R.id.poiDetailNearbyDistanceTv)
    TextView mPoiDetailNearbyDistanceTv;
    @BindView(R.id.poiDetailNearbyPointLl)
    LinearLayout mPoiDetailNearbyPointLl;
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;
    @BindView(R.id.poiDetailSubScenicSpotRv)
    RecyclerView mPoiDetailSubScenicSpotRv;
    @BindView(R.id.poiDetailSubScenicSpotTitle)
    PoiTitle mPoiDetailSubScenicSpotTitle;
    @BindView(R.id.poiDetailSubScenicSpotLl)
    LinearLayout mPoiDetailSubScenicSpotLl;
    /**
     * Stays null until the detail request succeeds. Click handlers, share() and onResume check it
     * before reading, but initData and the scroll listener assume it is set.
     */
    private ScenicSpotDetailModel mModel;
    /**
     * Starts true; the scroll listener sets it to false after switching the nav bar to black icons
     * and back to true after switching to white. It is also passed to setCollectImage so the
     * collect icon matches the current colour.
     */
    private boolean colorFlag = true;
    private CommentListAdapter mCommentListAdapter;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
    @BindView(R.id.poiDetailLocationNavi)
    TextView mPoiDetailLocationNavi;
    /**
     * The launching intent, kept from onCreate. Its extras are read only there.
     */
    private Intent mIntent;
    /**
     * Value of the "from" extra that turns on the add/remove-interest-point button and sends entry
     * "p" with the nearby request.
     */
    public static final int ROUTE = 1;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    /**
     * Begin date sent with the detail and sub-spot requests, in yyyy-MM-dd form. It defaults to
     * today when the extra is absent.
     */
    private String date;
    /**
     * Origin of the launch, compared with ROUTE. It is -1 when the extra is absent and is
     * forwarded to nearby-spot and map pages.
     */
    private int from;
    /**
     * Scenic spot id from the intent. -1 marks a missing extra, and onCreate then calls finish().
     */
    private int id;

    /**
     * Reads the extras, falls back to today's date when "date" is absent, then builds the UI and
     * fires three requests (detail, sub-spots, comments). The nearby-spots request is not sent
     * here. It waits for the detail response because it needs the spot's coordinates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_spot_detail);
        ButterKnife.bind(this);
        mIntent = getIntent();
        // getIntExtra defaults to -1, so a missing position becomes rank 0. For example, position
        // 4 gives rank 5.
        rank = mIntent.getIntExtra("position", -1) + 1;
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        // finish() only schedules the close, so the rest of onCreate still runs with id -1.
        if (id == -1) {
            finish();
        }
        // The map view must receive onCreate before getMap() is used in initData; the other
        // lifecycle overrides forward the matching calls.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        // initUI creates the comment adapter, so it must run before any comment response reaches
        // initCommentData.
        initUI();
        initNet(id, date, 1);
        initSubNet(id, date, 1);
        initCommentNet();
    }

    /**
     * Builds a launch intent with only the id, so the page uses today's date, shows no rank and
     * hides the add/remove button.
     */
    public static Intent getIntent(Context context,int id) {
        Intent intent = new Intent(context, ScenicSpotDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Adds a list position; the page shows it as rank position + 1 when the result is at least 1.
     */
    public static Intent getIntent(Context context,int id,int position) {
        Intent intent = new Intent(context, ScenicSpotDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position",position);
        return intent;
    }
    /**
     * Full variant. A null date falls back to today in onCreate. Passing -1 for position hides the
     * rank, and passing ROUTE as from enables the add/remove button.
     */
    public static Intent getIntent(Context context,int id,String date,int position,int from) {
        Intent intent = new Intent(context, ScenicSpotDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position",position);
        intent.putExtra("date",date);
        intent.putExtra("from",from);
        return intent;
    }

    /**
     * Wires the listeners that do not depend on server data: the map cover, the route add/remove
     * button, the comment empty view, the comment list and the nav bar actions.
     */
    private void initUI() {
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // Only when opened from a route does the add/remove button show. Its label reflects
        // whether SelectFavManager already holds this id, and onResume refreshes it.
        if (from == ROUTE){
            if (SelectFavManager.getInstance().isSelected(id)){
                mScenicSpotDetailAddTv.setText("移除此兴趣点");
            } else {
                mScenicSpotDetailAddTv.setText("添加此兴趣点");
            }
            mScenicSpotDetailAddTv.setVisibility(View.VISIBLE);
            mScenicSpotDetailAddTv.setOnClickListener(this);
        } else {
            mScenicSpotDetailAddTv.setVisibility(View.GONE);
        }

        // Tapping the empty view re-sends the comment request, which serves as a retry after a
        // network error.
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty,"还没有评论","快评论你去过的地方吧");
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });

        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_SCENIC_SPOT);
        // FullLinearLayoutManager is used for the list that sits inside the scroll view, and the
        // empty view takes its place when the adapter has no items.
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);

        mScenicSpotDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onShareImageClick() {
                share();
            }

            @Override
            public void onCollectImageClick() {
                // Collect toggling does nothing before the detail has loaded or when the user is
                // not logged in. checkLogin is evaluated only after the model check passes.
                if (mModel != null && LoginUtils.checkLogin(ScenicSpotDetailActivity.this)) {
                    // isCollect 0 means not yet collected, so this branch sends collect; any other
                    // value sends uncollect.
                    if (mModel.getSs().getIsCollect() == 0) {
                        //未收藏
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("id", "" + id);
                        MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // The local flag is updated only after the server confirms, and
                                // then the icon is redrawn with the current colorFlag. Failures
                                // and network errors leave the state unchanged.
                                mModel.getSs().setIsCollect(1);
                                mScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);
                                MyToast.showToast(ScenicSpotDetailActivity.this, response.body().getMsg());
                            }

                            @Override
                            public void onFailed(String message, String responseCode) {

                            }

                            @Override
                            public void onNetworkError(String message) {

                            }
                        });
                    } else {
                        //已收藏
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("id", "" + id);
                        MyNetwork.getInstance().uncollectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // Mirror of the collect branch: resets the flag to 0 on success
                                // and redraws the icon.
                                mModel.getSs().setIsCollect(0);
                                mScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);
                                MyToast.showToast(ScenicSpotDetailActivity.this, response.body().getMsg());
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
            }
        });
    }

    /**
     * Requests the first three comments for this spot (start 0, limit 3) and hands the result to
     * initCommentData. It runs at start-up, from the empty view and after returning from the write
     * or list pages.
     */
    private void initCommentNet() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("itemId", "" + id);
        // isCream "2" and qType "all" are sent as fixed filter values for this request.
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");
        // userId is sent as an empty string when no user is stored locally. quertUser() is called
        // a second time to read the id.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser() != null)
            userId = "" + UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId();
        params.put("userId", "" + userId);

        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Views are updated only while the base class's mIsVisiable flag is set; otherwise
                // the response is dropped.
                if (mIsVisiable)
                    initCommentData(response.body().getData());
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {
                // On a network error, the empty view is refreshed; a server-side failure is
                // ignored.
                if (mIsVisiable)
                    mPoiDetailCommentEmptyView.refresh();
            }
        });
    }

    /**
     * 附近景点
     * @param lat
     * @param lon
     * @param entry
     * @param ssId
     */
    private void initNearbyNet(double lat, double lon, String entry, int ssId) {

        // Called only from the detail response, with the spot's own coordinates and id. Entry is
        // "p" for route launches and "" otherwise. Results go to initNearByData while mIsVisiable
        // is set.
        MyNetwork.getInstance().getNearbyScenicSpotList(lat, lon, entry, ssId, new ResponseCallBack<BaseResponse<NearbyScenicSpotListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<NearbyScenicSpotListModel>> response) {
                if (mIsVisiable)
                    initNearByData(response.body().getData());
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }
    /**
     * Fetches sub-spots for the same id and date as the detail request, with a day count of 1.
     * Failures leave the section as the layout defines it.
     */
    private void initSubNet(int id,String beginDate,int dayCount){
        MyNetwork.getInstance().getSubScenicSpotList(id, beginDate, dayCount, new ResponseCallBack<BaseResponse<SubScenicSpotListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<SubScenicSpotListModel>> response) {
                if(mIsVisiable){
                    initSubData(response.body().getData());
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
    /**
     * Shows the loading indicator and requests the full detail. Every callback path hides it
     * again. It is re-run after the gallery returns RESULT_OK.
     */
    private void initNet(int id, String beginDate, int dayCount) {
        showLoading();
        MyNetwork.getInstance().getScenicSpotDetail(id, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<ScenicSpotDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<ScenicSpotDetailModel>> response) {
                hideLoading();
                if (mIsVisiable){
                    // The nearby request is chained here because it needs the coordinates that
                    // only this response carries.
                    if (from == ROUTE) {
                        //行程
                        initNearbyNet(response.body().getData().getSs().getLatitude(), response.body().getData().getSs().getLongitude(), "p", response.body().getData().getSs().getId());
                    } else {
                        initNearbyNet(response.body().getData().getSs().getLatitude(), response.body().getData().getSs().getLongitude(), "", response.body().getData().getSs().getId());
                    }
                    // mModel must be assigned before initData, because initData and its scroll
                    // listener read mModel rather than the model parameter.
                    mModel = response.body().getData();
                    initData(mModel);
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

    /**
     * Shows the sub-spot list when the response has a non-null list. A null response or list hides
     * the whole section, but a non-null empty list still shows it.
     */
    private void initSubData(SubScenicSpotListModel data) {
        if(data!= null && data.getSub()!= null){
            mPoiDetailSubScenicSpotTitle.setWidgetPoiTitleTv("子景点");
            List<SubScenicSpotListModel.SubBean> list = data.getSub();
            // A fresh layout manager and adapter are installed on each call, so a repeated
            // response replaces the list instead of appending to it.
            mPoiDetailSubScenicSpotRv.setLayoutManager(new FullLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            mPoiDetailSubScenicSpotRv.setAdapter(new SubScenicSpotListAdapter(list,this));
            mPoiDetailSubScenicSpotLl.setVisibility(View.VISIBLE);
        }else{
            mPoiDetailSubScenicSpotLl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a swipeable image pager of nearby spots, with one page and one indicator dot per
     * item. The section is hidden when the response is null or has no items.
     */
    private void initNearByData(NearbyScenicSpotListModel data) {
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            //当前没有附近景点或数据获取不成功
            mPoiDetailNearbyLl.setVisibility(View.GONE);
        } else {
            final List<NearbyScenicSpotListModel.ListBean> list = data.getList();
            mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近景点");
            // The caption starts on the first item because the pager opens on page 0. For example,
            // a distance string "1.2" is shown as "距离1.2km".
            mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
            mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");

            // Each iteration creates one page image and one dot, so the dot count in
            // mPoiDetailNearbyPointLl always matches list.size() for this call.
            final List<ImageView> imgList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ImageView image = new ImageView(this);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                image.setLayoutParams(params);
                image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // A fixed suffix is appended to each image URL before loading, in the same way as
                // the banner image in initData.
                ImageUtils.loadImage(image, list.get(i).getImg()+"-panjin.glo");
                // The index is copied into a final local so that the click listener can capture
                // it.
                final int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the nearby spot's own detail page with a null date (today),
                        // position -1 (no rank) and the current from value, so route mode carries
                        // over.
                        Intent intent = ScenicSpotDetailActivity.getIntent(ScenicSpotDetailActivity.this,list.get(finalI).getId(),null,-1,from);
                        startActivity(intent);
                    }
                });
                imgList.add(image);

                // Dots get their size and margin here but no image. An image is set only when
                // onPageScrolled first runs.
                ImageView point = new ImageView(this);
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6),
                        CommonUtils.dip2px(this, 6));
                pointParams.rightMargin = CommonUtils.dip2px(this, 8);
                point.setScaleType(ImageView.ScaleType.FIT_XY);
                point.setLayoutParams(pointParams);
                mPoiDetailNearbyPointLl.addView(point);
            }
            // Keeps two pages on each side of the current one alive while swiping.
            mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
            mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
            mPoiDetailNearbyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Updates on every scroll callback, not only on selection. position is the
                    // leftmost visible page, so the caption and black dot follow it during a drag,
                    // and all other dots turn gray.
                    mPoiDetailNearbyTitleTv.setText(list.get(position).getName());
                    mPoiDetailNearbyDistanceTv.setText("距离" + list.get(position).getDistanceStr() + "km");
                    for (int i = 0; i < mPoiDetailNearbyPointLl.getChildCount(); i++) {
                        if (i == position) {
                            ((ImageView) mPoiDetailNearbyPointLl.getChildAt(i)).setImageResource(R.drawable.ic_detail_dot_black);
                        } else {
                            ((ImageView) mPoiDetailNearbyPointLl.getChildAt(i)).setImageResource(R.drawable.ic_detail_dot_gray);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mPoiDetailNearbyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the comment list with up to three fetched comments and reveals the comment section. It
     * also enables the write and show-all actions.
     */
    private void initCommentData(CommentListModel model) {
        List<CommentListModel.ListBean> list = model.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();
        mPoiDetailCommentTitle.setWidgetPoiTitleTv("景点评论");
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);
        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);
        // Only three comments are fetched, so "show all" appears when the total count is 4 or
        // more. For example, a count of 3 keeps it hidden.
        if (model.getCount() >= 4)
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Populates every section from the detail response. It also sets up the map, the navigation
     * button and the scroll-driven nav bar fade. Finally it reveals the content container.
     */
    private void initData(final ScenicSpotDetailModel model) {
        ImageUtils.loadImage(mPoiDetailBannerIv, model.getSs().getTop_img()+"-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        // The photo count label and the gallery click work only when an image list is present. A
        // null list hides the count and icon, and the banner is then not clickable.
        if (model.getSs().getImgStrList() != null) {
            mPoiDetailBannerTv.setText(model.getSs().getImgStrList().size() + "张");
            mPoiDetailBannerIv.setOnClickListener(this);
            mPoiDetailBannerTv.setVisibility(View.VISIBLE);
            mPoiDetailBannerIcon.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailBannerTv.setVisibility(View.GONE);
            mPoiDetailBannerIcon.setVisibility(View.GONE);
        }

        mPoiDetailSketchTitleTv.setText(model.getSs().getName());
        if (CommonUtils.isStrNullOrEmpty(model.getSs().getImportantStr())) {
            mPoiDetailSketchTagTv.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchTagTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchTagTv.setText(model.getSs().getImportantStr());
        }
        if (CommonUtils.isStrNullOrEmpty(model.getSs().getBdPreferStr())) {
            mPoiDetailSketchTag2Tv.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchTag2Tv.setText(model.getSs().getBdPreferStr());
            mPoiDetailSketchTag2Tv.setVisibility(View.VISIBLE);
        }

        // rank comes from the launch position. A value below 1 hides all three rank views, and
        // otherwise both the ranking line and the region line show it.
        if (rank < 1) {
            mPoiDetailSketchRankingTv.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterRank.setVisibility(View.GONE);
            mPoiDetailSketchLlRank.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchRankingTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchRankingTv.setText("景点排名第" + rank);
            mPoiDetailSketchLlRank.setVisibility(View.VISIBLE);
            mPoiDetailSketchTvRegionName.setText(model.getSs().getRegionName());
            mPoiDetailSketchTvRank.setText("第" + rank);
        }

        // These two views are always hidden, whatever the response holds.
        mPoiDetailSketchTvGoBeen.setVisibility(View.GONE);
        mPoiDetailSketchTvSatisfaction.setVisibility(View.GONE);

        mPoiDetailSketchTvTime.setText("推荐游玩" + model.getSs().getRecomTimeStr());
        mPoiDetailSketchTvDescription15.setText(model.getSs().getDescription15());

        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getSs().getGuideIntro());
        // The description row is hidden when the text is null or empty. Otherwise it is prefixed
        // with a label whose first three characters are coloured.
        if (TextUtils.isEmpty(model.getSs().getDescription150()))
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        else {
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + model.getSs().getDescription150();
            // The span covers characters 0 to 3, which is exactly the three-character prefix
            // "印象：". With SPAN_EXCLUSIVE_EXCLUSIVE, the colour does not spread to text inserted at
            // either edge.
            int start = 0, end = 3;
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
        }
        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(model.getSs().getGuideAddress());
        // The map preview is static: the zoom buttons and scroll gestures are off, and a cover
        // view above it takes taps and opens the full map page.
        AMap aMap = mPoiDetailLocationMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        // The camera is centred on the spot at zoom 12 with zero tilt and bearing. The marker
        // below is anchored at its centre on the same point.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(model.getSs().getLatitude(), model.getSs().getLongitude()), 12, 0, 0)));
        aMap.addMarker(new MarkerOptions().
                position(new LatLng(model.getSs().getLatitude(), model.getSs().getLongitude())).
                anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_spot)))
        );
        mPoiDetailLocationNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation is handed to an external map app only if its package is installed.
                // Otherwise a toast asks the user to install it.
                if (OtherUtils.checkAppIsInstalled("com.autonavi.minimap")) {
                    NaviUtils.naviByAutoNavi(String.valueOf(model.getSs().getLatitude()), String.valueOf(model.getSs().getLongitude()), model.getSs().getName());
                } else {
                    MyToast.showToast(ScenicSpotDetailActivity.this, "请先安装高德地图后再重试");
                }

            }
        });
        // The whole practical-info block is hidden only when all eight guide fields are null or
        // empty.
        if (CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTicket()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideOpenTime()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTraffic()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideStay()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTips()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideBestTime()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuideWebsite()) &&
                CommonUtils.isStrNullOrEmpty(model.getSs().getGuidePhone())
                ){
            mPoiDetailInformationLl.setVisibility(View.GONE);
        } else {
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            // Each row is made visible only when its own text is present. Rows that are not made
            // visible here keep the visibility set by the layout.
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTicket())){
                mPoiDetailInformationLlTicket.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTicket.setText(model.getSs().getGuideTicket());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideOpenTime())){
                mPoiDetailInformationLlOpenTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvOpenTime.setText(model.getSs().getGuideOpenTime());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTraffic())){
                mPoiDetailInformationLlTraffic.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTraffic.setText(model.getSs().getGuideTraffic());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideStay())){
                mPoiDetailInformationLlHotel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvHotel.setText(model.getSs().getGuideStay());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTips())){
                mPoiDetailInformationLlTip.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTip.setText(model.getSs().getGuideTips());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideBestTime())){
                mPoiDetailInformationLlBestTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvBestTime.setText(model.getSs().getGuideBestTime());
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideWebsite())){
                mPoiDetailInformationLlWebsite.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvWebsite.setText(model.getSs().getGuideWebsite());
                // The website and phone rows also become clickable; onClick re-checks their text
                // before launching a browser or the dialer.
                mPoiDetailInformationTvWebsite.setOnClickListener(this);
            }
            if(!CommonUtils.isStrNullOrEmpty(model.getSs().getGuidePhone())){
                mPoiDetailInformationLlTel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTel.setText(model.getSs().getGuidePhone());
                mPoiDetailInformationTvTel.setOnClickListener(this);
            }
        }


        // Applies the collect state from the response, using the current colorFlag.
        mScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);

        // Fades the nav bar background from transparent to white as the banner scrolls away, and
        // swaps the icon colours when the banner is fully covered.
        mScenicSpotDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            int alpha = 0;
            float max;
            String color = "#ffffffff";

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // max is the scroll distance at which the nav bar covers the banner's lower edge.
                // t is clamped to the range 0 to max before use.
                max = mPoiDetailBannerIv.getMeasuredHeight() - mScenicSpotDetailNavBar.getMeasuredHeight();
                if (t > max)
                    t = (int) max;
                if (t < 0)
                    t = 0;
                // The alpha runs from 0 to 255 in proportion to t. For example, t = max / 2 gives
                // 127, which is "7f" in hex, so the colour is "#7fffffff".
                alpha = (int) (t * 255 / max);
                // toHexString returns one digit for values up to 15, so a leading 0 is added to
                // keep the eight-digit ARGB form. For example, an alpha of 10 gives "#0affffff".
                if (alpha > 15)
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                else
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                mScenicSpotDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // colorFlag makes each icon swap happen once per crossing of max, not on every
                // scroll event.
                if (t >= max && colorFlag) {
                    mScenicSpotDetailNavBar.setImageBlack(mModel.getSs().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                } else if (t < max && !colorFlag) {
                    mScenicSpotDetailNavBar.setImageWhite(mModel.getSs().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                }
            }

        });
        // The content container is revealed only after every section above has been filled.
        mLlContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Opens the photo grid with all image URLs. On return, onActivityResult reloads the
            // detail if the result is RESULT_OK.
            case R.id.poiDetailBannerIv:
                if (mModel != null) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // The banner listener is set only when the image list is non-null, so this
                    // addAll has a list to copy from.
                    imageList.addAll(mModel.getSs().getImgStrList());
                    intent = StaggerGridActivity.getIntent(ScenicSpotDetailActivity.this, imageList,id);
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            // Both the pen text and the pen icon open the write-comment page. The comments are
            // reloaded on return.
            case R.id.poiDetailCommentPenTv://去写评论
            case R.id.poiDetailCommentPenIv:
                if (mModel != null && LoginUtils.checkLogin(this)) {
                    intent.setClass(this, WriteCommentActivity.class);
                    intent.putExtra("type", Constants.COMMENT_SCENIC_SPOT);
                    intent.putExtra("id", mModel.getSs().getId());
                    intent.putExtra("name", mModel.getSs().getName());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            // The comment list is opened with the same WRITE_COMMENT request code, so returning
            // from it also reloads the first three comments.
            case R.id.poiDetailCommentShowAllTv://通往全部评论
                if (mModel != null) {
                    intent.setClass(this, CommentListActivity.class);
                    intent.putExtra("type", "ss");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_SCENIC_SPOT);
                    intent.putExtra("name", mModel.getSs().getName());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;

            case R.id.poiDetailInformationTvTel://打电话
                if(mModel!= null && !CommonUtils.isStrNullOrEmpty(mModel.getSs().getGuidePhone())){
                    // ACTION_DIAL opens the dialer with the number filled in; the user must still
                    // place the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mModel.getSs().getGuidePhone()));
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite://官网
                if(mModel!= null && !CommonUtils.isStrNullOrEmpty(mModel.getSs().getGuideWebsite())){
                    // The stored website text is turned into a Uri by a shared helper before the
                    // browser is launched.
                    Uri uri = CommonUtils.parseWebsite(mModel.getSs().getGuideWebsite());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(webIntent);
                }
                break;
            // Opens the full map page with type "ss", this id, the launch origin and the spot's
            // first region id.
            case R.id.poiDetailLocationMapCover://点击地图进入地图详情
                if (mModel != null) {
                    intent = PoiMapDetailActivity.getIntent(ScenicSpotDetailActivity.this, "ss",
                            id,
                            from,
                            mModel.getSs().getRegionIds().get(0));
                    startActivity(intent);
                }
                break;
            // Builds a favourite entry from the loaded detail, then toggles it in SelectFavManager
            // by id and closes the page.
            case R.id.scenicSpotDetailAddTv:
                if (mModel != null) {
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getSs().getName());
                    model.setType(CommonUtils.getIntType("ss"));
                    model.setRecomm_time_str(mModel.getSs().getRecomTimeStr());
                    model.setTags(mModel.getSs().getTag());
                    model.setSeasontag(mModel.getSs().getImportantStr());
                    // When an entry is removed, the caller receives RESULT_OK with "remove" set to
                    // true. When one is added, no result is set.
                    if (SelectFavManager.getInstance().isSelected(id)) {
                        SelectFavManager.getInstance().removeSingleSelect(model);
                        intent.putExtra("remove", true);
                        setResult(Activity.RESULT_OK,intent);
                    } else {
                        SelectFavManager.getInstance().addSingleSelect(model);
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Forwards the saved state to the map view so that it can restore itself.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPoiDetailLocationMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPoiDetailLocationMap.onResume();
        // Re-reads the selection state on each resume, but only after the detail has loaded and in
        // route mode. This keeps the button label correct after another page changes the
        // selection.
        if (mModel != null && from == ROUTE){
            if (SelectFavManager.getInstance().isSelected(id)){
                mScenicSpotDetailAddTv.setText("移除此兴趣点");
            } else {
                mScenicSpotDetailAddTv.setText("添加此兴趣点");
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the map view together with the activity stops its rendering while the page is
        // hidden.
        mPoiDetailLocationMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources when the activity is destroyed.
        mPoiDetailLocationMap.onDestroy();
    }

    /**
     * Reloads data after child pages close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Comments are reloaded after the write and list pages whatever the result code, since
            // the user may have posted.
            case Constants.WRITE_COMMENT:
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                // Only a RESULT_OK from the gallery triggers a full detail reload with the same id
                // and date.
                if (resultCode == RESULT_OK){
                    initNet(id, date, 1);
                }
                break;
        }
    }

    /**
     * Builds a share model from the loaded spot's name, id and top image and shows the share
     * dialog. It does nothing until the detail has loaded.
     */
    private void share() {
        if (mModel != null) {
            ShareModel shareModel = new PoiShareBuilder(this).setPoiName(mModel.getSs().getName()).setPoiType("ss").setId(String.valueOf(id)).setImageUrl(mModel.getSs().getTop_img()).build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }
}
