/*
 * Shows the detail page of type "meishi" for the item id in the launch intent, filling the banner,
 * summary, intro, recommendations, map, practical info, comments and a nearby carousel. onCreate
 * binds views, forwards lifecycle to the map, then starts two independent requests: initNet for
 * the detail and initCommentNet for the first comments. A detail reply stores mModel, chains
 * initNearbyNet with its coordinates and calls initData; a comment reply stores commentModel and
 * calls initCommentData. Click handlers, sharing and collecting read mModel and do nothing until
 * it is set. Replies from the comment and gallery screens return through onActivityResult and
 * trigger reloads.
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
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.comment.activity.CommentListActivity;
import com.peltadex.wuyuan.comment.activity.WriteCommentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.adapter.CommentListAdapter;
import com.peltadex.wuyuan.detail.adapter.NearbyVpAdapter;
import com.peltadex.wuyuan.detail.adapter.RecommendListAdapter;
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

import retrofit2.Response;

/**
 * One onClick switch serves the banner, phone, website, map cover, comment and add views; most
 * register with setOnClickListener(this) only once their data exists, while the map cover and the
 * add button register in initUI.
 */
public class CateDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Value of the "from" extra that shows the add/remove button and sends entry "p" with the
     * nearby request; any other value, including the default -1, hides the button and sends an
     * empty entry.
     */
    public static final int ROUTE = 1;
    private Intent mIntent;
    /**
     * Item id from the "id" extra, -1 when absent; used by every request, the collect toggle, the
     * share model and the route selection.
     */
    private int id;
    /**
     * Begin date for the detail request; filled with today's date in onCreate when the extra is
     * missing.
     */
    private String date;
    private int from;
    /**
     * Detail response, null until the first successful initNet callback; click handlers, sharing
     * and collecting check it and do nothing while it is null.
     */
    private POIDetailModel mModel;
    /**
     * Last comment page from initCommentNet; its count decides the show-all link and is passed to
     * the write-comment screen.
     */
    private CommentListModel commentModel;
    private CommentListAdapter mCommentListAdapter;
    /**
     * True while the nav bar shows its white icon set, false once the scroll listener in initData
     * switches to black; the collect callbacks pass it to setCollectImage so a changed collect
     * icon matches the current set.
     */
    private boolean colorFlag = true;
    /**
     * Views injected by ButterKnife.bind in onCreate; none may be touched before that call.
     */
    @BindView(R.id.cateDetailScrollView)
    MyScrollView mCateDetailScrollView;
    @BindView(R.id.cateDetailNavBar)
    ShareNavBar mCateDetailNavBar;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.poiDetailBannerIv)
    ImageView mPoiDetailBannerIv;
    @BindView(R.id.poiDetailBannerIcon)
    ImageView mPoiDetailBannerIcon;
    @BindView(R.id.poiDetailBannerTv)
    TextView mPoiDetailBannerTv;
    @BindView(R.id.poiDetailSketchTitleTv)
    TextView mPoiDetailSketchTitleTv;//标题
    @BindView(R.id.poiDetailSketchTagTv)
    TextView mPoiDetailSketchTagTv;//标签
    @BindView(R.id.poiDetailSketchRankingTv)
    TextView mPoiDetailSketchRankingTv;//排名
    @BindView(R.id.poiDetailSketchRatingBar)
    RatingBar mPoiDetailSketchRatingBar;//评分栏
    @BindView(R.id.poiDetailSketchGradeTv)
    TextView mPoiDetailSketchGradeTv;//评分
    @BindView(R.id.poiDetailSketchCountTv)
    TextView mPoiDetailSketchCountTv;//游览人数
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;//门票
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;//提示时间
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;//城市
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;//详情1 标签
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;//详情2 推荐点
    @BindView(R.id.poiDetailSketchTvDescription_15)
    TextView mPoiDetailSketchTvDescription15;//15字介绍
    //其他tv
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailSketchLlDescription_15)
    LinearLayout mPoiDetailSketchLlDescription15;
    @BindView(R.id.poiDetailIntroTitle)
    PoiTitle mPoiDetailIntroTitle;//简介title
    @BindView(R.id.poiDetailIntroGuideIntro)
    FoldTextviewIvBottom mPoiDetailIntroGuideIntro;//导览简介
    @BindView(R.id.poiDetailIntroDescription150Tv)
    TextView mPoiDetailIntroDescription150Tv;//150字介绍
    @BindView(R.id.poiDetailRecommendListTitle)
    PoiTitle mPoiDetailRecommendListTitle;
    @BindView(R.id.poiDetailRecommendListRv)
    RecyclerView mPoiDetailRecommendListRv;//推荐列表
    @BindView(R.id.poiDetailRecommendListLl)
    LinearLayout mPoiDetailRecommendListLl;
    @BindView(R.id.poiDetailLocationTitle)
    PoiTitle mPoiDetailLocationTitle;
    @BindView(R.id.poiDetailLocationAddressTv)
    TextView mPoiDetailLocationAddressTv;//地址
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    /**
     * Click target registered in initUI that opens PoiMapDetailActivity; the map itself has scroll
     * gestures and zoom controls turned off in initData.
     */
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;//营业时间
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;//交通信息
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;//门票信息
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;//小贴士
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;//住宿信息
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;//最好时间
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;//政策条件
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;//费用信息
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;//官网信息
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;//电话信息
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
    //可变文字title
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    //隐藏的视图状态
    @BindView(R.id.openTimeDivider)
    View mOpenTimeDivider;
    //点击添加按钮
    @BindView(R.id.cateDetailAddTv)
    TextView mCateDetailAddTv;
    //评论栏
    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;//标题
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;//评论按钮
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;//评论主体
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;//查看全部评论
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    //周边to
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    @BindView(R.id.poiDetailNearbyTitle)
    PoiTitle mPoiDetailNearbyTitle;
    @BindView(R.id.poiDetailNearbyTitleTv)
    TextView mPoiDetailNearbyTitleTv;
    @BindView(R.id.poiDetailNearbyDistanceTv)
    TextView mPoiDetailNearbyDistanceTv;
    @BindView(R.id.poiDetailNearbyViewPager)
    ViewPager mPoiDetailNearbyViewPager;
    @BindView(R.id.poiDetailNearbyPointLl)
    LinearLayout mPoiDetailNearbyPointLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate_detail);
        // Binding must come before the map's onCreate below, because mPoiDetailLocationMap stays
        // null until ButterKnife injects it.
        ButterKnife.bind(this);
        mIntent = getIntent();
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);
        // A missing date, as from the two-argument getIntent, falls back to today formatted
        // yyyy-MM-dd in the default locale.
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        // TextureMapView needs the activity lifecycle forwarded, starting with onCreate and the
        // saved state; the matching onSaveInstanceState, onResume, onPause and onDestroy forwards
        // are further down.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        initUI();
        // The detail and comment requests run independently, so their callbacks may arrive in
        // either order; type "meishi" and dayCount 1 are fixed for this screen.
        initNet(id, "meishi", date, 1);
        initCommentNet();
    }

    /**
     * Builds the launch intent with the three extras read in onCreate; a null date is allowed and
     * is replaced by today there.
     */
    public static Intent getIntent(Context context, int id, String date, int from) {
        Intent intent = new Intent(context, CateDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Launch without a date or origin; from = -1 keeps the add/remove button hidden.
     */
    public static Intent getIntent(Context context, int id) {
        return getIntent(context, id, null, -1);
    }

    /**
     * 初始化UI和监听器
     */
    private void initUI() {
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // Only when opened from a route does the bottom button appear, labelled remove or add
        // according to whether SelectFavManager already holds this id.
        if (from == ROUTE) {
            if (SelectFavManager.getInstance().isSelected(id)) {
                mCateDetailAddTv.setText("移除此兴趣点");
            } else {
                mCateDetailAddTv.setText("添加此兴趣点");
            }
            mCateDetailAddTv.setVisibility(View.VISIBLE);
            mCateDetailAddTv.setOnClickListener(this);
        } else {
            mCateDetailAddTv.setVisibility(View.GONE);
        }


        // Empty view for the comment list; a tap on it sends the comment request again.
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        // The adapter starts without a list and is filled in initCommentData; setEmptyView links
        // the empty view set up above to the list.
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_FOOD);
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, FullLinearLayoutManager.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);
        mCateDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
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
                // Collecting needs the detail loaded and a logged-in user; isCollect 0 sends a
                // collect request, any other value an uncollect request.
                if (mModel != null) {
                    if (LoginUtils.checkLogin(CateDetailActivity.this)) {
                        if (mModel.getResult().getIsCollect() == 0) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("id", "" + id);
                            MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSucceed(Response<BaseResponse> response) {
                                    // Only a successful reply flips the local flag and icon and
                                    // shows the server message; failures and network errors leave
                                    // both unchanged and show nothing.
                                    mModel.getResult().setIsCollect(1);
                                    mCateDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                    MyToast.showToast(CateDetailActivity.this, response.body().getMsg());
                                }

                                @Override
                                public void onFailed(String message, String responseCode) {

                                }

                                @Override
                                public void onNetworkError(String message) {

                                }
                            });
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("id", "" + id);
                            MyNetwork.getInstance().uncollectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSucceed(Response<BaseResponse> response) {
                                    mModel.getResult().setIsCollect(0);
                                    mCateDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                    MyToast.showToast(CateDetailActivity.this, response.body().getMsg());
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
     * 评论网络访问
     */
    private void initCommentNet() {
        // Requests the first page of three comments for this item, with isCream "2" and qType
        // "all"; the reply's count can be larger than three and decides whether the show-all link
        // appears.
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", "" + id);
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");
        // userId stays an empty string when no user is stored locally, so the request is still
        // sent without a login.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = "" + UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId();
        }
        params.put("userId", "" + userId);

        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Results are applied only while the inherited mIsVisiable flag is true; otherwise
                // the reply is dropped.
                if (mIsVisiable) {
                    commentModel = response.body().getData();
                    initCommentData();
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {
                // Only network errors refresh the empty view; an onFailed reply leaves the comment
                // section as it was.
                if (mIsVisiable) {
                    mPoiDetailCommentEmptyView.refresh();
                }
            }
        });
    }

    /**
     * 周边网络访问
     */
    private void initNearbyNet(double lat, double lon, String entry, int ssId) {
        // Uses the detail's coordinates and the item id; data is applied only while mIsVisiable is
        // true, and failures leave the nearby block as the layout set it.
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
     * 附近景点显示
     */
    private void initNearByData(NearbyScenicSpotListModel data) {
        // The nearby block is hidden for a null model, a null list or an empty list; otherwise the
        // header starts on the first item.
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            final List<NearbyScenicSpotListModel.ListBean> list = data.getList();
            mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近美食");
            mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
            // With getDistanceStr() returning "1.2" the label reads 距离1.2km; the string is used as
            // given, with no rounding here.
            mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");
            List<ImageView> imgList = new ArrayList<>();
            // Each item yields one page and one indicator dot, so page index i and dot child i
            // refer to the same item.
            for (int i = 0; i < list.size(); i++) {
                ImageView image = new ImageView(this);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                image.setLayoutParams(params);
                image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // The fixed suffix "-panjin.glo" is appended to every image URL before loading, as
                // for the banner in initData.
                ImageUtils.loadImage(image, list.get(i).getImg() + "-panjin.glo");
                // finalI copies the loop index so the listener captures a fixed value; tapping
                // page i opens another detail screen for item i with a null date and the same from
                // value.
                final int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = CateDetailActivity.getIntent(CateDetailActivity.this, list.get(finalI).getId(), null, from);
                        startActivity(intent);
                    }
                });
                imgList.add(image);

                ImageView point = new ImageView(this);
                // Dots are 6dp square with an 8dp gap to their right; their images are set by the
                // page listener below.
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 6));
                pointParams.rightMargin = CommonUtils.dip2px(this, 8);
                point.setScaleType(ImageView.ScaleType.FIT_XY);
                point.setLayoutParams(pointParams);
                mPoiDetailNearbyPointLl.addView(point);
            }
            // Keeps up to two pages on each side of the current one alive.
            mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
            mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
            mPoiDetailNearbyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs on every scroll callback, updating the header and making the dot at
                    // position black and all others gray; during a drag position is the leftmost
                    // visible page, so on a swipe from page 0 to 1 the header shows item 0 until
                    // page 1 takes the left edge.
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
        } else {
            mPoiDetailNearbyLl.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化网络访问
     *
     * @param id        景点id
     * @param type      景点类型
     * @param beginDate beginDate
     * @param dayCount  dayCount
     */
    private void initNet(final int id, String type, String beginDate, int dayCount) {
        // showLoading is paired with hideLoading on all three callback paths, so the indicator is
        // dismissed whether or not mIsVisiable is true.
        showLoading();
        MyNetwork.getInstance().getPOIDetail(id, type, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<POIDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<POIDetailModel>> response) {
                hideLoading();
                if (mIsVisiable) {
                    // mModel is set before the nearby request and initData run; initData reads
                    // mModel directly for the collect icon and in the scroll listener.
                    mModel = response.body().getData();
                    // From a route, entry "p" goes with the coordinates; otherwise an empty entry.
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
     * 信息显示
     */
    private void initData(final POIDetailModel model) {
        // Loads the banner and, when an image list exists, shows its count, such as 12张 for 12
        // images; only then does the banner accept taps that open the gallery.
        ImageUtils.loadImage(mPoiDetailBannerIv, model.getResult().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        if (model.getResult().getImgList() != null) {
            mPoiDetailBannerTv.setText("" + model.getResult().getImgList().size() + "张");
            mPoiDetailBannerIv.setOnClickListener(this);
            mPoiDetailBannerTv.setVisibility(View.VISIBLE);
            mPoiDetailBannerIcon.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailBannerTv.setVisibility(View.GONE);
            mPoiDetailBannerIcon.setVisibility(View.GONE);
        }
        mPoiDetailSketchTitleTv.setText(model.getResult().getPoi_name());
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getTag())) {
            mPoiDetailSketchTagTv.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchTagTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchTagTv.setText(model.getResult().getTag());
        }
        // The ranking and the time row are always hidden on this screen.
        mPoiDetailSketchRankingTv.setVisibility(View.GONE);
        // Poi_score arrives as a string and is parsed to a float, so "4.5" sets the rating bar to
        // 4.5 and the grade text to 4.5.
        float score = Float.valueOf(model.getResult().getPoi_score());
        mPoiDetailSketchRatingBar.setVisibility(View.VISIBLE);
        mPoiDetailSketchRatingBar.setRating(score);
        mPoiDetailSketchGradeTv.setVisibility(View.VISIBLE);
        mPoiDetailSketchGradeTv.setText("" + score);
        mPoiDetailSketchCountTv.setText(model.getResult().getImpress_score() + "人去过");
        mPoiDetailSketchDivideAfterCount.setVisibility(View.VISIBLE);
        // An empty Guide_ticket shows 免费; any other value gets a prefix, so "80" becomes 人均￥80.
        if ("".equals(model.getResult().getGuide_ticket())) {
            mPoiDetailSketchPriceTv.setText("免费");
        } else {
            mPoiDetailSketchPriceTv.setText("人均￥" + model.getResult().getGuide_ticket());
        }

        mPoiDetailSketchTimeLl.setVisibility(View.GONE);
        mPoiDetailSketchLocationTv.setText(model.getResult().getCity_name());
        // Dictionary values are joined by a middle dot with no trailing separator, so A, B, C give
        // A·B·C; an absent or empty list hides the text and its divider.
        if (model.getResult().getDicList() != null && !model.getResult().getDicList().isEmpty()) {
            String dic = "";
            for (int i = 0; i < model.getResult().getDicList().size(); i++) {
                dic += model.getResult().getDicList().get(i).getValue();
                if (i < model.getResult().getDicList().size() - 1) {
                    dic += "·";
                }
            }
            mPoiDetailSketchDescTv1.setText(dic);
            mPoiDetailSketchDescTv1.setVisibility(View.VISIBLE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailSketchDescTv1.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.GONE);
        }
        mPoiDetailSketchTvDescription15.setText(model.getResult().getDescription_15());
        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getResult().getGuide_intro());
        // The fixed prefix 印象： is three characters, so the span from 0 to 3 colours only the
        // prefix; text X becomes 印象：X with 印象： in colorPrimary.
        if(!TextUtils.isEmpty(model.getResult().getDescription_150())){
            //为前面三个字符增加蓝色Span
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + model.getResult().getDescription_150();
            int start = 0,end = 3;
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            builder.setSpan(blueSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
        }else {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        }
        // The summary line lists at most the first two recommended names: items A, B, C give A·B,
        // and a single item A gives A; with no items the recommend block, the summary and its
        // divider are hidden.
        if (model.getResult().getPoiRecommendList() != null && model.getResult().getPoiRecommendList().size() > 0) {
            mPoiDetailRecommendListTitle.setWidgetPoiTitleTv("美食推荐");
            mPoiDetailRecommendListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mPoiDetailRecommendListRv.setAdapter(new RecommendListAdapter(model.getResult().getPoiRecommendList(), this));
            String str = "";
            for (int i = 0; i < (model.getResult().getPoiRecommendList().size() > 2 ? 2 : model.getResult().getPoiRecommendList().size()); i++) {
                if (i == 0) {
                    str += model.getResult().getPoiRecommendList().get(i).getItem_name();
                } else {
                    str += "·" + model.getResult().getPoiRecommendList().get(i).getItem_name();
                }
            }
            mPoiDetailSketchDescTv2.setText(str);
            mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.VISIBLE);
            mPoiDetailSketchDescTv2.setVisibility(View.VISIBLE);
            mPoiDetailRecommendListLl.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailRecommendListLl.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.GONE);
            mPoiDetailSketchDescTv2.setVisibility(View.GONE);
        }
        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(model.getResult().getGuide_address());
        // The map is static: zoom controls and scroll gestures are off, the camera sits on the
        // item at zoom 12 with no tilt or bearing, and one marker is centred on the point.
        AMap aMap = mPoiDetailLocationMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()), 12, 0, 0)));
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_food))));
        // The practical-info section is hidden only when all seven strings are null or empty;
        // otherwise each non-empty one reveals its own row, and rows for fields not checked here
        // keep the visibility the layout gave them.
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_best_time())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website())
                && CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
            mPoiDetailInformationLl.setVisibility(View.GONE);
        } else {
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time())) {
                // An open time hides mOpenTimeDivider and sets the row label to 营业:.
                mOpenTimeDivider.setVisibility(View.GONE);
                mPoiDetailInformationTvOpenTimeLeft.setText("营业:");
                mPoiDetailInformationLlOpenTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvOpenTime.setText(model.getResult().getGuide_open_time());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic())) {
                mPoiDetailInformationLlTraffic.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTraffic.setText(model.getResult().getGuide_traffic());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay())) {
                mPoiDetailInformationLlHotel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvHotel.setText(model.getResult().getGuide_stay());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips())) {
                mPoiDetailInformationLlTip.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTip.setText(model.getResult().getGuide_tips());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_best_time())) {
                mPoiDetailInformationLlBestTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvBestTime.setText(model.getResult().getGuide_best_time());
            }
            // The website and phone rows also become click targets; onClick reads the strings
            // again from mModel, not from the views.
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website())) {
                mPoiDetailInformationLlWebsite.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvWebsite.setText(model.getResult().getGuide_website());
                mPoiDetailInformationTvWebsite.setOnClickListener(this);
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
                mPoiDetailInformationLlTel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTel.setText(model.getResult().getGuide_phone());
                mPoiDetailInformationTvTel.setOnClickListener(this);
            }
        }
        // Sets the collect icon for the loaded state in the current icon set.
        mCateDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
        // Fades the nav bar background from transparent to opaque white over max, the banner
        // height minus the nav bar height, measured again on each call.
        mCateDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            int alpha = 0;
            float max;
            String color = "#ffffffff";

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                max = mPoiDetailBannerIv.getMeasuredHeight() - mCateDetailNavBar.getMeasuredHeight();
                if (t > max) t = (int) max;
                if (t < 0) t = 0;
                // alpha maps t from 0..max onto 0..255: a 600px banner and a 120px bar give max
                // 480, and t = 240 gives 61200 / 480.0 = 127.5, cast to 127.
                alpha = (int) (t * 255 / max);
                // The colour string is #AARRGGBB, so alpha needs two hex digits: 127 gives
                // #7fffffff, while 10 gives the single digit a and is padded to #0affffff.
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mCateDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // Icons switch only on crossing max: reaching it while white turns them black and
                // clears colorFlag, dropping below it while black turns them white and sets it, so
                // steady scrolling does not reset them.
                if (t >= max && colorFlag) {
                    mCateDetailNavBar.setImageBlack(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                } else if (t < max && !colorFlag) {
                    mCateDetailNavBar.setImageWhite(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                }
            }
        });
        // The content container is revealed only after every section above has been filled.
        mLlContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示评论信息
     */
    private void initCommentData() {
        // Hands the fetched list to the adapter and reveals the comment section; the show-all link
        // appears when the total count is 4 or more and is never hidden again here.
        List<CommentListModel.ListBean> list = commentModel.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();
        mPoiDetailCommentTitle.setWidgetPoiTitleTv("美食评论");
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);
        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);
        if (commentModel.getCount() >= 4) {
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        }
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A blank intent serves the map-cover case; other cases replace it with one from a
        // getIntent factory or build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.poiDetailBannerIv:
                if (mModel != null) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // Copies only the image URLs into the list for the gallery, whose RESULT_OK
                    // reply triggers a detail reload in onActivityResult.
                    for (int i = 0; i < mModel.getResult().getImgList().size(); i++) {
                        imageList.add(mModel.getResult().getImgList().get(i).getImg());
                    }
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            case R.id.poiDetailInformationTvTel:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; no call is placed
                    // from here.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mModel.getResult().getGuide_phone()));
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                    // CommonUtils.parseWebsite turns the stored string into the Uri opened with
                    // ACTION_VIEW.
                    Uri uri = CommonUtils.parseWebsite(mModel.getResult().getGuide_website());
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(websiteIntent);
                }
                break;
            case R.id.poiDetailLocationMapCover:
                if (mModel != null) {
                    intent.setClass(this, PoiMapDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "meishi");
                    intent.putExtra("from", from);
                    startActivity(intent);
                }
                break;
            case R.id.poiDetailCommentPenIv:
            case R.id.poiDetailCommentPenTv:
                if (mModel != null) {
                    if (LoginUtils.checkLogin(this)) {
                        // Writing needs the detail and a login; the current comment count is
                        // passed along, and the WRITE_COMMENT reply reloads comments.
                        intent = WriteCommentActivity.getIntent(this, id, Constants.COMMENT_FOOD, mModel.getResult().getPoi_name(), commentModel.getCount());
                        startActivityForResult(intent, Constants.WRITE_COMMENT);
                    }
                }
                break;
            case R.id.poiDetailCommentShowAllTv:
                if (mModel != null) {
                    // Show-all uses the same WRITE_COMMENT request code, so returning from the
                    // full list also reloads the first comment page.
                    intent = CommentListActivity.getIntent(this, id, Constants.COMMENT_FOOD, mModel.getResult().getPoi_name());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.cateDetailAddTv:
                if (mModel != null) {
                    // Builds the route entry from the detail; if the id is already selected it is
                    // removed and RESULT_OK with remove=true is returned, otherwise it is added
                    // with no result set, and the screen closes either way.
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getResult().getPoi_name());
                    model.setType(CommonUtils.getIntType("meishi"));
                    model.setRecomm_time_str(mModel.getResult().getRecom_time_str());
                    model.setTags(mModel.getResult().getTag());
                    if (SelectFavManager.getInstance().isSelected(id)) {
                        SelectFavManager.getInstance().removeSingleSelect(model);
                        intent.putExtra("remove", true);
                        setResult(RESULT_OK, intent);
                    } else {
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
     * 分享该地点
     */
    private void share() {
        if (mModel != null) {
            // Sharing waits for the detail and uses its name and top image, type "meishi" and the
            // id as a string.
            ShareModel shareModel = new PoiShareBuilder(this)
                    .setPoiName(mModel.getResult().getPoi_name())
                    .setPoiType("meishi")
                    .setId(String.valueOf(id))
                    .setImageUrl(mModel.getResult().getTop_img())
                    .build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            // The dialog is shown with an empty fragment tag.
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPoiDetailLocationMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // WRITE_COMMENT reloads the comment page whatever the result code; GOTO_GALLERY reloads
        // the whole detail only on RESULT_OK, reusing the stored id and date.
        switch (requestCode) {
            case Constants.WRITE_COMMENT:
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                if (resultCode == RESULT_OK) {
                    initNet(id, "meishi", date, 1);
                }
                break;
            default:
                break;
        }
    }
}
