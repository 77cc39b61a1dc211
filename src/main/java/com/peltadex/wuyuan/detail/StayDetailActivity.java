/*
 * Shows the detail page for one lodging point of interest. onCreate reads the id, date and entry
 * source from the launching Intent, then starts the detail and comment requests. Their callbacks
 * fill the page: banner, summary, intro, map, facilities, practical info and a pager of nearby
 * places. The detail response is stored in mModel, which the collect, share and click handlers all
 * read, and each of them does nothing while it is still null. The entry source decides whether the
 * add/remove button appears and which entry value the nearby search sends. The map view needs the
 * activity lifecycle forwarded to it at the end of the file.
 */
package com.peltadex.wuyuan.detail;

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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.google.android.flexbox.FlexboxLayoutManager;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.comment.activity.CommentListActivity;
import com.peltadex.wuyuan.comment.activity.WriteCommentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.adapter.CommentListAdapter;
import com.peltadex.wuyuan.detail.adapter.FacilityRvAdapter;
import com.peltadex.wuyuan.detail.adapter.NearbyVpAdapter;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.detail.model.NearbyScenicSpotListModel;
import com.peltadex.wuyuan.detail.model.POIDetailModel;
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

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Response;

//住宿详情页面
public class StayDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Compared with from: when they are equal the add/remove button is shown and the nearby search
     * is sent with entry "p".
     */
    public static final int ROUTE = 1;//由路线进入
    /**
     * Created in initUI, before any comment response can arrive; initCommentData replaces its list
     * on each response.
     */
    private CommentListAdapter mCommentListAdapter;
    /**
     * Null until the detail request succeeds; it is set again each time initNet succeeds, for
     * example after returning from the gallery.
     */
    private POIDetailModel mModel;
    /**
     * Passed to setCollectImage so the collect icon is drawn in the color the toolbar currently
     * uses; the scroll listener flips it when the banner scrolls fully under the toolbar.
     */
    private boolean colorFlag = true;//用来标记此时toolbar图标是否为白色
    /**
     * Begin date sent with the detail request; onCreate falls back to today in yyyy-MM-dd form
     * when the extra is absent.
     */
    private String date;
    /**
     * -1 when the Intent has no "id" extra; it is sent as-is to the detail, comment and nearby
     * requests.
     */
    private int id;
    /**
     * Entry source from the Intent, -1 by default; it is also passed on to nearby detail pages and
     * the map page, so a route context survives that navigation.
     */
    private int from;
    private Intent mIntent;
    private boolean isInitFacilicy = false;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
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
    @BindView(R.id.poiDetailSketchRankingTv)
    TextView mPoiDetailSketchRankingTv;
    @BindView(R.id.poiDetailSketchRatingBar)
    RatingBar mPoiDetailSketchRatingBar;
    @BindView(R.id.poiDetailSketchGradeTv)
    TextView mPoiDetailSketchGradeTv;
    @BindView(R.id.poiDetailSketchCountTv)
    TextView mPoiDetailSketchCountTv;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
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
    @BindView(R.id.poiDetailLocationTitle)
    PoiTitle mPoiDetailLocationTitle;
    @BindView(R.id.poiDetailLocationAddressTv)
    TextView mPoiDetailLocationAddressTv;
    /**
     * A TextureMapView must receive the activity's lifecycle calls; see onCreate and the overrides
     * near the end of the file.
     */
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    /**
     * Tap target over the map that opens the map detail page, since map scroll gestures are turned
     * off in initData.
     */
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;
    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;
    @BindView(R.id.poiDetailNearbyTitle)
    PoiTitle mPoiDetailNearbyTitle;
    @BindView(R.id.poiDetailNearbyTitleTv)
    TextView mPoiDetailNearbyTitleTv;
    @BindView(R.id.poiDetailNearbyDistanceTv)
    TextView mPoiDetailNearbyDistanceTv;
    @BindView(R.id.poiDetailNearbyViewPager)
    ViewPager mPoiDetailNearbyViewPager;
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    @BindView(R.id.stayDetailNavBar)
    ShareNavBar mStayDetailNavBar;
    @BindView(R.id.stayDetailScrollView)
    MyScrollView mStayDetailScrollView;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.poiDetailNearbyPointLl)
    LinearLayout mPoiDetailNearbyPointLl;
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;
    @BindView(R.id.trafficDivider)
    View mTrafficDivider;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    /**
     * Horizontal row holding the facilities that fit on one line; any overflow goes to
     * mFacilityRvIn inside the expandable layout.
     */
    @BindView(R.id.facilityRvOut)
    RecyclerView mFacilityRvOut;
    @BindView(R.id.facilityExpandableLayout)
    ExpandableLayout mFacilityExpandableLayout;
    @BindView(R.id.facilityLlIn)
    LinearLayout mFacilityLlIn;
    @BindView(R.id.facilityRvIn)
    RecyclerView mFacilityRvIn;
    @BindView(R.id.facilityExpandableLayoutArrow)
    ImageView mFacilityExpandableLayoutArrow;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;

    @BindView(R.id.stayDetailAddTv)
    TextView mStayDetailAddTv;//添加按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_detail);
        // Must run before initUI and the network calls, because every one of them touches bound
        // views.
        ButterKnife.bind(this);
        mIntent = getIntent();
        // The "id", "date" and "from" keys must match those written by getIntent below.
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);
        // A null date comes from the default entry point, which passes null; today's date is used
        // so the detail request always has a begin date.
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        // The map has to be created with the saved state before initData calls getMap on it.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        initUI();
        // Requests the detail as type "zhusu" for one day starting at date; the nearby request is
        // only started from its success callback.
        initNet(id, "zhusu", date, 1);
        // The comment request runs in parallel with the detail request and does not wait for
        // mModel.
        initCommentNet();
    }

    /**
     * 默认入口
     *
     * @param context
     * @param id
     */
    public static Intent getIntent(Context context, int id) {
        // Passes a null date and from = -1, so the page opens with today's date and without the
        // add/remove button.
        return getIntent(context, id, null, -1);
    }

    /**
     * 从不同页面进入入口
     *
     * @param context
     * @param id
     * @param from
     * @return
     */
    public static Intent getIntent(Context context, int id, String date, int from) {
        // Extras written here are read back in onCreate; a null date is stored as-is and replaced
        // there.
        Intent intent = new Intent(context, StayDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Sets up listeners and the comment list that do not depend on server data. It is called once
     * from onCreate, before any response can arrive.
     */
    private void initUI() {
        //防误触
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // Only route entry offers add/remove; the label reflects whether the id is currently in
        // SelectFavManager, and onClick toggles that selection.
        if (from == ROUTE) {
            //从路线界面进入才可以添加
            //设置是否选中的文字
            if (SelectFavManager.getInstance().isSelected(id)) {
                mStayDetailAddTv.setText("移除此兴趣点");
            } else {
                mStayDetailAddTv.setText("添加此兴趣点");
            }
            mStayDetailAddTv.setVisibility(View.VISIBLE);
            mStayDetailAddTv.setOnClickListener(this);
        } else {
            //其余情况不显示添加按钮
            mStayDetailAddTv.setVisibility(View.GONE);
        }
        //初始化空view
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        // Tapping the empty view retries the comment request, for example after onNetworkError
        // refreshed it.
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        //初始化评论列表
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_STAY);
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        // The recycler view is handed the empty view to show when the adapter has no comments.
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);
        //设置toolbar监听
        mStayDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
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
                // Collecting needs the loaded model, for the current isCollect flag, and a
                // logged-in user; if either is missing the tap does nothing here.
                if (mModel != null) {
                    if (LoginUtils.checkLogin(StayDetailActivity.this)) {
                        //收藏
                        if (mModel.getResult().getIsCollect() == 0) {
                            //发送收藏请求
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("id", "" + id);
                            MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSucceed(Response<BaseResponse> response) {
                                    //重设数据、图标
                                    mModel.getResult().setIsCollect(1);
                                    mStayDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                    MyToast.showToast(StayDetailActivity.this, response.body().getMsg());
                                }

                                @Override
                                public void onFailed(String message, String responseCode) {
                                }

                                @Override
                                public void onNetworkError(String message) {
                                }
                            });
                        } else {
                            //取消收藏
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("id", "" + id);
                            // Mirrors the collect branch: on success isCollect becomes 0 and the
                            // icon is redrawn in the current toolbar color.
                            MyNetwork.getInstance().uncollectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSucceed(Response<BaseResponse> response) {
                                    //重设数据、图标
                                    mModel.getResult().setIsCollect(0);
                                    mStayDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                    MyToast.showToast(StayDetailActivity.this, response.body().getMsg());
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
            }
        });
    }

    /**
     * 初始化评论区网络请求
     */
    private void initCommentNet() {
        // Fetches the first page of at most three comments for this item; isCream "2" and qType
        // "all" are sent as fixed values.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("itemId", "" + id);
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");
        // Stays an empty string when no user is stored, so anonymous visitors still get the list
        // with an empty userId.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = "" + UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId();
        }
        params.put("userId", "" + userId);
        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Responses that arrive while mIsVisiable is false are dropped; the same guard
                // protects the detail and nearby callbacks.
                if (mIsVisiable) {
                    initCommentData(response.body().getData());
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {
            }

            @Override
            public void onNetworkError(String message) {
                // A network error only refreshes the empty view; onFailed leaves the comment area
                // untouched.
                if (mIsVisiable) {
                    mPoiDetailCommentEmptyView.refresh();
                }
            }
        });
    }

    /**
     * 初始化附近住宿网络请求
     *
     * @param lat
     * @param lon
     * @param entry
     * @param ssId
     */
    private void initNearbyNet(double lat, double lon, String entry, int ssId) {
        // Called from the detail success callback, since the search point comes from the detail's
        // coordinates; on failure the nearby section keeps its layout state.
        MyNetwork.getInstance().getNearbyScenicSpotList(lat, lon, entry, ssId, new ResponseCallBack<BaseResponse<NearbyScenicSpotListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<NearbyScenicSpotListModel>> response) {
                if (mIsVisiable) {
                    initNearByData(response.body().getData());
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
     * 初始化附近住宿数据
     *
     * @param data
     */
    private void initNearByData(NearbyScenicSpotListModel data) {
        // Any null or empty result hides the whole nearby section, so no title, pager or dots are
        // shown.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            //无附近住宿
            mPoiDetailNearbyLl.setVisibility(View.GONE);
        } else {
            final List<NearbyScenicSpotListModel.ListBean> list = data.getList();
            //标题
            mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近住宿");
            //下方的文字
            mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
            // The distance string is shown between "距离" and "km", for example "距离1.2km" when
            // getDistanceStr returns "1.2".
            mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");
            final List<ImageView> imgList = new ArrayList<>();
            // Builds one page image and one indicator dot per place, so the dot count always
            // equals the page count and dot i belongs to page i.
            for (int i = 0; i < list.size(); i++) {
                //图片
                final ImageView image = new ImageView(StayDetailActivity.this);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                image.setLayoutParams(params);
                image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtils.loadImage(image, list.get(i).getImg() + "-panjin.glo");
                // A final copy of i for the click listener, so each page opens its own place.
                final int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转入详情页
                        Intent intent = StayDetailActivity.getIntent(StayDetailActivity.this, list.get(finalI).getId(), null, from);
                        startActivity(intent);
                    }
                });
                imgList.add(image);
                //指示点
                final ImageView point = new ImageView(this);
                // Each dot is 6dp square with an 8dp gap to its right; dots get their image from
                // the page listener.
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 6));
                pointParams.rightMargin = CommonUtils.dip2px(this, 8);
                point.setScaleType(ImageView.ScaleType.FIT_XY);
                point.setLayoutParams(pointParams);
                mPoiDetailNearbyPointLl.addView(point);
            }
            //viewpager
            mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
            mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
            mPoiDetailNearbyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //滚动时，标题、距离和指示点
                    mPoiDetailNearbyTitleTv.setText(list.get(position).getName());
                    mPoiDetailNearbyDistanceTv.setText("距离" + list.get(position).getDistanceStr() + "km");
                    // Exactly one dot, the one at position, is black; every other dot is set gray
                    // on each callback.
                    for (int i = 0; i < mPoiDetailNearbyPointLl.getChildCount(); i++) {
                        if (i == position) {
                            //当前页黑点
                            ((ImageView) mPoiDetailNearbyPointLl.getChildAt(i)).setImageResource(R.drawable.ic_detail_dot_black);
                        } else {
                            //其余灰点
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
     * 初始化网络请求
     */
    private void initNet(int id, String type, String beginDate, int dayCount) {
        // Every outcome hides the loading view again: success, server failure and network error.
        showLoading();
        MyNetwork.getInstance().getPOIDetail(id, type, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<POIDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<POIDetailModel>> response) {
                hideLoading();
                if (mIsVisiable) {
                    // mModel is assigned before initNearbyNet and initData run, because initData
                    // reads mModel for the toolbar icon.
                    mModel = response.body().getData();
                    //若为从路线中进入，附近住宿的查找条件为p
                    if (from == ROUTE) {
                        initNearbyNet(mModel.getResult().getLatitude(), mModel.getResult().getLongitude(), "p", id);
                    } else {
                        initNearbyNet(mModel.getResult().getLatitude(), mModel.getResult().getLongitude(), "", id);
                    }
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
     * 初始化数据
     */
    private void initData(final POIDetailModel model) {
        //初始化banner
        ImageUtils.loadImage(mPoiDetailBannerIv, model.getResult().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        // The image count and the banner click are only set up when the image list exists; onClick
        // reads that list without its own null check.
        if (model.getResult().getImgList() != null) {
            //图片数量
            mPoiDetailBannerTv.setText(model.getResult().getImgList().size() + "张");
            mPoiDetailBannerIv.setOnClickListener(this);
            mPoiDetailBannerTv.setVisibility(View.VISIBLE);
            mPoiDetailBannerIcon.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailBannerTv.setVisibility(View.GONE);
            mPoiDetailBannerIcon.setVisibility(View.GONE);
        }
        //初始化poi简介
        mPoiDetailSketchTitleTv.setText(model.getResult().getPoi_name());
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getTag())) {
            mPoiDetailSketchTagTv.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchTagTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchTagTv.setText(model.getResult().getTag());
        }
        // The ranking, time row and second description are always hidden on this lodging page.
        mPoiDetailSketchRankingTv.setVisibility(View.GONE);
        // poi_score arrives as a string; it is parsed once and used for both the rating bar and
        // the grade text, e.g. "4.5" shows 4.5 stars and "4.5".
        float score = Float.valueOf(model.getResult().getPoi_score());
        mPoiDetailSketchRatingBar.setVisibility(View.VISIBLE);
        mPoiDetailSketchRatingBar.setRating(score);
        mPoiDetailSketchGradeTv.setVisibility(View.VISIBLE);
        mPoiDetailSketchGradeTv.setText("" + score);
        mPoiDetailSketchCountTv.setText(model.getResult().getImpress_score() + "人去过");
        mPoiDetailSketchPriceTv.setVisibility(View.VISIBLE);
        mPoiDetailSketchDivideAfterCount.setVisibility(View.VISIBLE);
        // Only an empty guide_ticket shows "免费"; any other value is shown as a reference price,
        // e.g. "300" gives "参考价300元".
        if ("".equals(model.getResult().getGuide_ticket())) {
            mPoiDetailSketchPriceTv.setText("免费");
        } else {
            mPoiDetailSketchPriceTv.setText("参考价" + model.getResult().getGuide_ticket() + "元");
        }
        mPoiDetailSketchTimeLl.setVisibility(View.GONE);
        // The city name is the default location text; a dic entry with p_code "3" replaces it in
        // the loop below.
        mPoiDetailSketchLocationTv.setText(model.getResult().getCity_name());
        if (model.getResult().getDicList() != null
                && !model.getResult().getDicList().isEmpty()) {
            // Scans every dic entry: p_code "3" sets the location text and p_code "1" sets the
            // first description. When a code appears more than once, the last entry wins, e.g. two
            // "1" entries leave the second value.
            for (int i = 0; i < model.getResult().getDicList().size(); i++) {
                if (model.getResult().getDicList().get(i).getP_code().equals("3")) {
                    mPoiDetailSketchLocationTv.setText(model.getResult().getDicList().get(i).getValue());
                }
                if (model.getResult().getDicList().get(i).getP_code().equals("1")) {
                    mPoiDetailSketchDescTv1.setText(model.getResult().getDicList().get(i).getValue());
                }
            }
            // Shown whenever the dic list is non-empty, even if no entry had p_code "1".
            mPoiDetailSketchDescTv1.setVisibility(View.VISIBLE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailSketchDescTv1.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.GONE);
        }
        mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.GONE);
        mPoiDetailSketchDescTv2.setVisibility(View.GONE);
        mPoiDetailSketchTvDescription15.setText(model.getResult().getDescription_15());

        //初始化poi介绍
        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getResult().getGuide_intro());
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getDescription_150())) {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        } else {
            // Colors the first three characters, exactly the "印象：" prefix, in the primary color;
            // the rest of the text keeps the default color.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + model.getResult().getDescription_150();
            int start = 0;
            int end = 3;
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
        }
        //初始化位置
        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(model.getResult().getGuide_address());
        //初始化地图
        AMap aMap = mPoiDetailLocationMap.getMap();
        // Zoom controls and scrolling are off, so the map stays a static preview and taps reach
        // the cover view.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        // Centers on the item at zoom 12 with no tilt or bearing.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()), 12, 0, 0)));
        // The 0.5/0.5 anchor puts the center of the hotel icon on the coordinate instead of its
        // bottom edge.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_hotel))));

        //设施服务数据处理
        final List<POIDetailModel.ResultBean.DicListBean> dicList = new ArrayList<>();
        if (model.getResult().getDicList() != null) {
            for (int i = 0; i < model.getResult().getDicList().size(); i++) {
                if (model.getResult().getDicList().get(i).getP_code().equals("2")) {
                    dicList.add(model.getResult().getDicList().get(i));
                }
            }
        }

        //初始化实用信息
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic())
                && dicList.isEmpty()
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
            //实用信息，均无数据 整体不显示
            mPoiDetailInformationLl.setVisibility(View.GONE);
        } else {
            //实用信息
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            //交通方式
            mTrafficDivider.setVisibility(View.GONE);
            // Each row below is shown only when its text is non-empty; otherwise it keeps the
            // visibility the layout gives it.
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic())) {
                mPoiDetailInformationLlTraffic.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTraffic.setText(model.getResult().getGuide_traffic());
            }
            if (!dicList.isEmpty()) {
                // The split of facilities into rows needs the container's width, which is only
                // known after layout, so the work waits for a global layout pass.
                mFacilityLlIn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Keeps a reference to this listener so the inner Runnable, where this means
                    // the Runnable, can remove it.
                    ViewTreeObserver.OnGlobalLayoutListener listener = this;

                    @Override
                    public void onGlobalLayout() {
                        //布局完成后按宽度计算一行可放的设施数
                        mFacilityLlIn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int maxWidth = mFacilityLlIn.getWidth();
                                // Each facility is treated as 19dp wide; for example, 1080px at
                                // density 3 gives 1080 / 57 = 18 per row.
                                int maxRowNum = maxWidth / CommonUtils.dip2px(StayDetailActivity.this, 19);
                                // With 18 per row and 20 facilities, the first 18 go in the
                                // horizontal row and the remaining 2 go into the flexbox list
                                // inside the expandable layout.
                                if (dicList.size() > maxRowNum) {
                                    // subList returns views backed by dicList, which is not
                                    // changed after this point.
                                    List<POIDetailModel.ResultBean.DicListBean> list1 = dicList.subList(0, maxRowNum);
                                    final List<POIDetailModel.ResultBean.DicListBean> list2 = dicList.subList(maxRowNum, dicList.size());
                                    mFacilityRvOut.setLayoutManager(new LinearLayoutManager(StayDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    mFacilityRvOut.setAdapter(new FacilityRvAdapter(list1, StayDetailActivity.this));
                                    mFacilityRvIn.setLayoutManager(new FlexboxLayoutManager(StayDetailActivity.this));
                                    mFacilityRvIn.setAdapter(new FacilityRvAdapter(list2, StayDetailActivity.this));
                                    // The arrow toggles the hidden rows and swaps its icon so that
                                    // it points up while expanded and down while collapsed.
                                    mFacilityExpandableLayoutArrow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //点击切换箭头状态
                                            if (mFacilityExpandableLayout.isExpanded()) {
                                                mFacilityExpandableLayout.collapse();
                                                mFacilityExpandableLayoutArrow.setImageResource(R.drawable.ic_arrow_down);
                                            } else {
                                                mFacilityExpandableLayout.expand();
                                                mFacilityExpandableLayoutArrow.setImageResource(R.drawable.ic_arrow_up);
                                            }
                                        }
                                    });
                                    mFacilityRvOut.setVisibility(View.VISIBLE);
                                    mFacilityExpandableLayout.setVisibility(View.VISIBLE);
                                    mFacilityExpandableLayoutArrow.setVisibility(View.VISIBLE);
                                } else {
                                    mFacilityRvOut.setLayoutManager(new LinearLayoutManager(StayDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    mFacilityRvOut.setAdapter(new FacilityRvAdapter(dicList, StayDetailActivity.this));
                                    mFacilityRvOut.setVisibility(View.VISIBLE);
                                    mFacilityExpandableLayout.setVisibility(View.GONE);
                                    mFacilityExpandableLayoutArrow.setVisibility(View.INVISIBLE);
                                }
                                mPoiDetailInformationLlFacility.setVisibility(View.VISIBLE);

                                //移除监听器
                                mFacilityLlIn.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                            }
                        }, 300);
                    }
                });
            } else {
                mPoiDetailInformationLlFacility.setVisibility(View.GONE);
            }
            // Policy text comes from guide_stay.
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay())) {
                mPoiDetailInformationTvPolicy.setText(model.getResult().getGuide_stay());
                mPoiDetailInformationLlPolicy.setVisibility(View.VISIBLE);
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips())) {
                mPoiDetailInformationLlTip.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTip.setText(model.getResult().getGuide_tips());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website())) {
                mPoiDetailInformationLlWebsite.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvWebsite.setText(model.getResult().getGuide_website());
                // Website and phone clicks are handled in onClick, which checks the text again
                // before firing an Intent.
                mPoiDetailInformationTvWebsite.setOnClickListener(this);
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
                mPoiDetailInformationLlTel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTel.setText(model.getResult().getGuide_phone());
                mPoiDetailInformationTvTel.setOnClickListener(this);
            }
        }
        //初始化toolbar的样式
        mStayDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
        mStayDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {

            //透明度
            int alpha = 0;
            //颜色
            String color = "#ffffffff";
            //banner的长度
            float max;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //得到banner的长度
                max = mPoiDetailBannerIv.getMeasuredHeight() - mStayDetailNavBar.getMeasuredHeight();
                // t is clamped to [0, max] so the alpha stays within 0..255.
                if (t > max) {
                    t = (int) max;
                }
                if (t < 0) {
                    t = 0;
                }
                // alpha = t * 255 / max; for example, max 600 and t 300 give 127, hex "7f", so the
                // color is "#7fffffff", half-transparent white.
                alpha = (int) (t * 255 / max);
                // Values up to 15 give a single hex digit, so a leading 0 keeps the alpha two
                // digits: alpha 10 gives "#0affffff".
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mStayDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // Icons turn black once the banner is fully scrolled past and white again below
                // that point. colorFlag makes each switch happen once per crossing, not on every
                // scroll event.
                if (t >= max && colorFlag) {
                    mStayDetailNavBar.setImageBlack(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                } else if (t < max && !colorFlag) {
                    mStayDetailNavBar.setImageWhite(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                }
            }
        });

        // The content container stays hidden until every section has been filled.
        mLlContent.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化评论区
     *
     * @param model
     */
    private void initCommentData(CommentListModel model) {
        // The adapter's list is replaced, not appended, so a reload after writing a comment shows
        // a fresh first page.
        List<CommentListModel.ListBean> list = model.getList();
        //更新数据
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();
        //评论区标题
        mPoiDetailCommentTitle.setWidgetPoiTitleTv("住宿评论");
        // Comment click targets are registered only after the first successful comment response.
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);
        //重新设置显示
        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);
        // Only three comments are fetched, so "show all" appears when the total is at least 4;
        // e.g. a count of 3 leaves it as the layout declares.
        if (model.getCount() >= 4) {
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        }
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // One Intent is shared by the branches that use setClass; the banner and dial/web branches
        // build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.poiDetailBannerIv://banner   点击进入所有图片
                if (mModel != null) {
                    ArrayList<String> imageList = new ArrayList<String>();
                    // The banner listener is set only when imgList is non-null, so the list exists
                    // whenever this branch runs.
                    for (int i = 0; i < mModel.getResult().getImgList().size(); i++) {
                        imageList.add(mModel.getResult().getImgList().get(i).getImg());
                    }
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    // Returning from the gallery with RESULT_OK reloads the whole detail in
                    // onActivityResult.
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            case R.id.poiDetailCommentPenIv://点击写评论
            case R.id.poiDetailCommentPenTv:
                if (mModel != null) {
                    // Writing a comment needs the loaded name and a logged-in user; the request
                    // code makes onActivityResult reload the comments.
                    if (LoginUtils.checkLogin(StayDetailActivity.this)) {
                        intent.setClass(StayDetailActivity.this, WriteCommentActivity.class);
                        intent.putExtra("type", Constants.COMMENT_STAY);
                        intent.putExtra("id", id);
                        intent.putExtra("name", mModel.getResult().getPoi_name());
                        startActivityForResult(intent, Constants.WRITE_COMMENT);
                    }
                }
                break;
            case R.id.poiDetailCommentShowAllTv://查看全部评论
                if (mModel != null) {
                    intent.setClass(StayDetailActivity.this, CommentListActivity.class);
                    intent.putExtra("type", "zhusu");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_STAY);
                    intent.putExtra("name", mModel.getResult().getPoi_name());
                    // Uses the same WRITE_COMMENT request code, so comments reload after returning
                    // from the full list too.
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.poiDetailInformationTvTel://电话
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.getResult().getGuide_phone()));
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite://官方网站
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                    Uri uri = CommonUtils.parseWebsite(mModel.getResult().getGuide_website());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
                break;
            case R.id.poiDetailLocationMapCover://地图详情界面
                if (mModel != null) {
                    // Passes id, type and from on, so the map page keeps the same context.
                    intent.setClass(StayDetailActivity.this, PoiMapDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "zhusu");
                    intent.putExtra("from", from);
                    startActivity(intent);
                }
                break;
            case R.id.stayDetailAddTv:
                if (mModel != null) {
                    //封装model
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getResult().getPoi_name());
                    model.setType(CommonUtils.getIntType("zhusu"));
                    model.setRecomm_time_str(mModel.getResult().getRecom_time_str());
                    model.setTags(mModel.getResult().getTag());
                    // Removing sets RESULT_OK with "remove" = true; adding sets no result. The
                    // page closes in both cases.
                    if (SelectFavManager.getInstance().isSelected(id)) {
                        //已选中，移除
                        SelectFavManager.getInstance().removeSingleSelect(model);
                        intent.putExtra("remove", true);
                        setResult(RESULT_OK, intent);
                    } else {
                        //未选中，添加
                        SelectFavManager.getInstance().addSingleSelect(model);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing needs the loaded name and image, so the tap does nothing before the detail
        // arrives.
        if (mModel != null) {
            ShareModel shareModel = new PoiShareBuilder(this)
                    .setPoiName(mModel.getResult().getPoi_name())
                    .setPoiType("zhusu")
                    .setId(String.valueOf(id))
                    .setImageUrl(mModel.getResult().getTop_img())
                    .build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view has its own saved state, which must be written along with the activity's.
        mPoiDetailLocationMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume, onPause and onDestroy forward the lifecycle to the map view, as TextureMapView
        // requires.
        mPoiDetailLocationMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPoiDetailLocationMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiDetailLocationMap.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Comments are reloaded whatever the result code, so cancelling the write page still
            // refreshes them.
            case Constants.WRITE_COMMENT:
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                // Only an OK result from the gallery triggers a full detail reload, with the same
                // id and date.
                if (resultCode == RESULT_OK) {
                    initNet(id, "zhusu", date, 1);
                }
                break;
        }
    }
}
