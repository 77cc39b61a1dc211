/*
 * Shows the detail page of an experience-type point of interest, identified by an integer id
 * carried in the launching intent. onCreate reads the extras and starts two requests. The detail
 * request fills every section through initData and, on success, starts the nearby-spot request.
 * The comment request fills a three-comment preview. mModel holds the last detail response, and
 * most click handlers do nothing until it is set. When opened with from == ROUTE, a bottom button
 * adds or removes the point in the shared SelectFavManager selection and closes the page; the
 * embedded map view receives each activity lifecycle callback by hand.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * Implements View.OnClickListener so one onClick switch on view ids serves the banner, phone,
 * website, map cover, comment and add-button views. Each listener is attached only when its data
 * exists or, for the add button, only when the page was opened from a route.
 */
public class ExperienceDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Value of the "from" extra that marks entry from route planning. Any other value, including
     * the default -1, hides the add/remove button and sends an empty entry to the nearby request.
     */
    public static final int ROUTE = 1;
    /**
     * 来源页面，ROUTE 表示从行程进入
     */
    private int from;
    /**
     * Builds the launch intent. position is a zero-based rank that onCreate turns into the shown
     * rank by adding one, so position 4 shows rank 5. date is the begin date for the detail
     * request, and null means today. from is read back into the from field.
     */
    public static Intent getIntent(Context mContext,
                                   int poiId, int position, String date, int from) {
        Intent intent = new Intent(mContext, ExperienceDetailActivity.class);
        intent.putExtra("id", poiId);
        intent.putExtra("position", position);
        intent.putExtra("date", date);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Shortcut with no rank (-1, so the ranking label is hidden), no date (today is used) and from
     * -1, so the page opens without the route button.
     */
    public static Intent getIntent(Context mContext, int poiId) {
        return getIntent(mContext, poiId, -1, null, -1);
    }

    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.poiDetailSketchTitleTv)
    TextView mPoiDetailSketchTitleTv;
    @BindView(R.id.poiDetailSketchTagTv)
    TextView mPoiDetailSketchTagTv;
    @BindView(R.id.poiDetailSketchRankingTv)
    TextView mPoiDetailSketchRankingTv;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchCountTv)
    TextView mPoiDetailSketchCountTv;
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;
    @BindView(R.id.poiDetailSketchTvDescription_15)
    TextView mPoiDetailSketchTvDescription15;
    @BindView(R.id.poiDetailSketchLlDescription_15)
    LinearLayout mPoiDetailSketchLlDescription15;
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
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.openTimeDivider)
    View mOpenTimeDivider;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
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
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    @BindView(R.id.experienceDetailScrollView)
    MyScrollView mExperienceDetailScrollView;
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    /**
     * Last detail response. It stays null until the first detail request succeeds, and the click
     * handlers check it before reading getResult().
     */
    private POIDetailModel mModel;
    /**
     * Begin date sent with the detail request, in yyyy-MM-dd form when onCreate fills it in. It is
     * reused when the gallery returns and the detail is requested again.
     */
    private String date;
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;
    /**
     * Created once in initUI; initCommentData replaces its list on each comment response.
     */
    private CommentListAdapter mCommentListAdapter;
    /**
     * Point id from the intent extra, -1 when absent. It is sent to the detail, comment, nearby
     * and collect requests and passed to every screen this page opens.
     */
    private int id;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;
    @BindView(R.id.poiDetailBannerIv)
    ImageView mPoiDetailBannerIv;
    @BindView(R.id.poiDetailBannerIcon)
    ImageView mPoiDetailBannerIcon;
    @BindView(R.id.poiDetailBannerTv)
    TextView mPoiDetailBannerTv;
    @BindView(R.id.experienceDetailNavBar)
    ShareNavBar mExperienceDetailNavBar;
    @BindView(R.id.experienceDetailAddTv)
    TextView mExperienceDetailAddTv;
    /**
     * Holds the result of getIntent() from onCreate, where the extras are read.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_detail);
        // ButterKnife binds every @BindView field here, so no view field may be touched before
        // this call.
        ButterKnife.bind(this);
        mIntent = getIntent();
        // The default position of -1 gives rank 0, which initData treats as having no ranking.
        rank = mIntent.getIntExtra("position", -1) + 1;
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);
        // Without a date extra, the current day is formatted as yyyy-MM-dd and used as the begin
        // date.
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        if (id == -1) {
            finish();
        }
        // The map view needs onCreate with the saved state before it draws. The lifecycle
        // overrides further down keep forwarding each later stage to it.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        // initUI runs before either request so the adapter, empty view and listeners exist when
        // the callbacks arrive. The detail request asks for type "tiyan" with a day count of one
        // starting from date.
        initUI();
        initNet(id, "tiyan", date, 1);
        initCommentNet();
    }

    /**
     * Display rank, set from the position extra plus one; any value below 1 hides the ranking
     * label.
     */
    private int rank = 0;

    /**
     * Wires the views that do not depend on server data: the map cover click, the route add/remove
     * button, the comment list with its empty view, and the navigation bar's back, share and
     * collect actions.
     */
    private void initUI() {
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // The label reflects whether SelectFavManager already holds this id when the page opens. A
        // click is handled in onClick, which toggles that state and closes the page.
        if (from == ROUTE) {
            if (SelectFavManager.getInstance().isSelected(id)) {
                mExperienceDetailAddTv.setText("移除此兴趣点");
            } else {
                mExperienceDetailAddTv.setText("添加此兴趣点");
            }
            mExperienceDetailAddTv.setVisibility(View.VISIBLE);
            mExperienceDetailAddTv.setOnClickListener(this);
        } else {
            mExperienceDetailAddTv.setVisibility(View.GONE);
        }
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty,
                "还没有评论", "快评论你去过的地方吧");
        // Tapping the empty view sends the comment request again, so this is how a user retries
        // after onNetworkError has refreshed the empty view.
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        // Created with the same COMMENT_EXPERIENCE constant that the comment list and write
        // screens receive in onClick.
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_EXPERIENCE);
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        // EmptyRecyclerView shows the empty view in place of the list whenever the adapter has no
        // items.
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);
        mExperienceDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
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
                // Collecting needs the loaded detail because the current state comes from its
                // isCollect flag. A tap before the response arrives is ignored, and
                // LoginUtils.checkLogin decides whether a logged-out user may go on.
                if (null == mModel) {
                    return;
                } else {
                    if (!LoginUtils.checkLogin(ExperienceDetailActivity.this)) {
                        return;
                    }
                    // isCollect 0 means not collected, so the tap collects; any other value
                    // uncollects. On success the local flag is flipped to match, and the collect
                    // image is redrawn with the current colorFlag so it keeps the white or black
                    // icon set chosen by scrolling.
                    if (mModel.getResult().getIsCollect() == 0) {//去收藏
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", id + "");
                        MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // The local flag changes only after the server reports success.
                                // The failure callbacks are empty, so a failed call leaves both
                                // the state and the icon as they were.
                                mModel.getResult().setIsCollect(1);
                                mExperienceDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                MyToast.showToast(ExperienceDetailActivity.this, response.body().getMsg());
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
                        params.put("id", id + "");
                        MyNetwork.getInstance().uncollectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                mModel.getResult().setIsCollect(0);
                                mExperienceDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                MyToast.showToast(ExperienceDetailActivity.this, response.body().getMsg());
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
     * Requests the first page of comments for this point: start 0 and limit 3, with qType "all"
     * and isCream "2" passed as fixed values. The user id is the stored user's id, or an empty
     * string when no user is stored.
     */
    private void initCommentNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", id + "");
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");
        String userId = "";
        // quertUser is called twice. The first call only checks that a stored user exists before
        // its nested extra info is read.
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId() + "";
        }
        params.put("userId", userId + "");
        ObsNetwork.getInstance().getCommentList(params,
                new ResponseCallBack<BaseResponse<CommentListModel>>() {
                    @Override
                    public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                        // A response is applied only while mIsVisiable holds, so a late answer
                        // does not touch the views.
                        if (mIsVisiable)
                            initCommentData(response.body().getData());
                    }

                    @Override
                    public void onFailed(String message, String responseCode) {

                    }

                    @Override
                    public void onNetworkError(String message) {
                        // On a network error the empty view is refreshed, and its click listener
                        // from initUI can send the request again.
                        if (mIsVisiable)
                            mPoiDetailCommentEmptyView.refresh();
                    }
                });
    }

    /**
     * Passes the point's coordinates, its id and an entry string to the nearby request. initNet
     * chooses the entry: "p" for route entry, empty otherwise. Failures are silent and leave the
     * nearby section unchanged.
     */
    private void initNearbyNet(double lat, double lon, String entry, final int poiId) {
        MyNetwork.getInstance().getNearbyScenicSpotList(lat, lon, entry, poiId,
                new ResponseCallBack<BaseResponse<NearbyScenicSpotListModel>>() {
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
     * Builds the nearby carousel, with one image page and one indicator dot per spot, and title
     * and distance labels that follow the current page. A missing or empty list hides the whole
     * section instead.
     */
    private void initNearByData(NearbyScenicSpotListModel mData) {
        if (mData == null || mData.getList() == null || mData.getList().isEmpty()) {
            mPoiDetailNearbyLl.setVisibility(View.GONE);
            return;
        }
        final List<NearbyScenicSpotListModel.ListBean> list = mData.getList();
        //设置title
        mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近体验");
        //设置itemView
        mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
        // The first spot fills the labels before any scroll; its distance string is placed between
        // a fixed prefix and a km suffix, so "1.2" ends in 1.2km.
        mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");
        List<ImageView> imgList = new ArrayList<>();
        // Pages and dots are created in the same loop, so the dot row's child index matches the
        // page index that the page-change listener uses.
        for (int i = 0; i < list.size(); i++) {
            ImageView image = new ImageView(this);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            image.setLayoutParams(params);
            image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // A fixed suffix is appended to the image URL before loading; initData uses the same
            // suffix for the banner.
            ImageUtils.loadImage(image, list.get(i).getImg() + "-panjin.glo");
            final int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens another instance of this activity for the tapped spot, with no rank or
                    // date but the same from value, so route entry keeps its add/remove button on
                    // the nearby page. finalI captures the loop index for the listener.
                    Intent intent = ExperienceDetailActivity.getIntent(ExperienceDetailActivity.this,
                            list.get(finalI).getId(), -1, null, from);
                    startActivity(intent);
                }
            });
            //图片放进集合
            imgList.add(image);
            // Indicator dot, 6 dp square with an 8 dp right margin. It receives a drawable only
            // from the page-change listener below.
            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6),
                    CommonUtils.dip2px(this, 6));
            pointParams.rightMargin = CommonUtils.dip2px(this, 8);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            point.setLayoutParams(pointParams);
            mPoiDetailNearbyPointLl.addView(point);
        }
        // Keeps two pages on each side of the current one alive, so neighbouring images stay
        // loaded while swiping.
        mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
        mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
        // Labels and dots are updated in onPageScrolled, where position is the page at the left
        // edge during a drag. For example, dragging from page 0 toward page 1 keeps page 0's name
        // until page 1 fully settles. The dot whose index equals position turns black, and every
        // other dot turns gray.
        mPoiDetailNearbyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        // The section becomes visible only after the pager and dots are ready.
        mPoiDetailNearbyLl.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the detail for the given id, type, begin date and day count with the stored token,
     * and shows the loading indicator until any outcome. On success while visible, it stores the
     * model, starts the nearby request from the point's latitude and longitude, and fills the
     * page.
     */
    private void initNet(final int id, String type, final String beginDate, int dayCount) {
        showLoading();
        MyNetwork.getInstance().getPOIDetail(id, type, beginDate, dayCount, SPUtil.getToken(),
                new ResponseCallBack<BaseResponse<POIDetailModel>>() {
                    @Override
                    public void onSucceed(Response<BaseResponse<POIDetailModel>> response) {
                        hideLoading();
                        // hideLoading runs before the visibility check, so the indicator is
                        // dismissed even when the result is discarded.
                        if (mIsVisiable) {
                            mModel = response.body().getData();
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
     * True while the navigation bar shows its white icon set over the banner, and false once
     * scrolling has passed the banner and the black set is shown. The collect callbacks pass it so
     * a redrawn icon keeps the current set.
     */
    private boolean colorFlag = true;

    /**
     * Fills the comment list with the returned items and reveals the comment header, the write pen
     * and the list. The pen and show-all listeners are attached here, after a successful response,
     * rather than in initUI.
     */
    private void initCommentData(CommentListModel mData) {
        final List<CommentListModel.ListBean> list = mData.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();
        mPoiDetailCommentTitle.setWidgetPoiTitleTv("体验评论");

        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);
        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);
        // The preview asks for at most three comments, so "show all" appears only when the total
        // count is 4 or more. A count of 3 keeps it hidden, and a count of 5 shows it.
        if (mData.getCount() >= 4)
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the detail sections in order: banner, sketch line, intro, location map, practical
     * information, the collect state and the scroll behaviour of the navigation bar. The content
     * container is made visible last, so the page appears already filled.
     */
    private void initData(final POIDetailModel mModel) {
        //poiDetailBannerIv
        ImageUtils.loadImage(mPoiDetailBannerIv, mModel.getResult().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        // The banner is clickable and shows the picture count only when an image list exists;
        // onClick reads that list to open the gallery.
        if (mModel.getResult().getImgList() != null) {
            mPoiDetailBannerTv.setText(mModel.getResult().getImgList().size() + "张");
            mPoiDetailBannerIv.setOnClickListener(this);
            mPoiDetailBannerTv.setVisibility(View.VISIBLE);
            mPoiDetailBannerIcon.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailBannerTv.setVisibility(View.GONE);
            mPoiDetailBannerIcon.setVisibility(View.GONE);
        }
        //poiDetailSketch
        mPoiDetailSketchTitleTv.setText(mModel.getResult().getPoi_name());
        if (CommonUtils.isStrNullOrEmpty(mModel.getResult().getTag())) {
            mPoiDetailSketchTagTv.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchTagTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchTagTv.setText(mModel.getResult().getTag());
        }
        // Rank 0 means the launch carried no position, so both the label and its divider are
        // hidden.
        if (rank < 1) {
            mPoiDetailSketchRankingTv.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterRank.setVisibility(View.GONE);
        } else {
            mPoiDetailSketchRankingTv.setVisibility(View.VISIBLE);
            mPoiDetailSketchRankingTv.setText("体验排名第" + rank);
        }
        mPoiDetailSketchCountTv.setText(mModel.getResult().getImpress_score() + "人去过");
        mPoiDetailSketchPriceTv.setVisibility(View.GONE);
        mPoiDetailSketchDivideAfterCount.setVisibility(View.VISIBLE);
        mPoiDetailSketchTimeLl.setVisibility(View.VISIBLE);
        mPoiDetailSketchTimeTv.setText(mModel.getResult().getRecom_time_str());
        mPoiDetailSketchLocationTv.setText(mModel.getResult().getCity_name());
        // Dictionary values are joined with a middle dot, so values A, B and C become A·B·C. When
        // there are no values, the label and the divider before it are hidden.
        if (mModel.getResult().getDicList() == null || mModel.getResult().getDicList().isEmpty()) {
            mPoiDetailSketchDescTv1.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.GONE);
        } else {
            String dic = "";
            for (int i = 0; i < mModel.getResult().getDicList().size(); i++) {
                dic += mModel.getResult().getDicList().get(i).getValue();
                if (i < mModel.getResult().getDicList().size() - 1) {
                    dic += "·";
                }
            }
            mPoiDetailSketchDescTv1.setText(dic);
            mPoiDetailSketchDescTv1.setVisibility(View.VISIBLE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.VISIBLE);
        }
        mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.VISIBLE);
        mPoiDetailSketchDescTv2.setText(mModel.getResult().getPoi_classify_desc());
        mPoiDetailSketchTvDescription15.setText(mModel.getResult().getDescription_15());
        //poiDetailIntro
        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(mModel.getResult().getGuide_intro());
        // The impression text gets a three-character prefix, and only that prefix is tinted with
        // colorPrimary. The span from 0 to 3 (exclusive) covers exactly the prefix, so a prefix of
        // another length needs a matching end index.
        if (!TextUtils.isEmpty(mModel.getResult().getDescription_150())) {
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + mModel.getResult().getDescription_150();
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            builder.setSpan(blueSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        }
        //poiDetailLocation
        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(mModel.getResult().getGuide_address());
        // The small map is static. Zoom controls and scroll gestures are off, and the camera is
        // centered on the point at zoom 12 with no tilt or bearing. One marker anchored at its own
        // center marks the spot, and the cover view's click opens PoiMapDetailActivity.
        AMap aMap = mPoiDetailLocationMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                (new LatLng(mModel.getResult().getLatitude(), mModel.getResult().getLongitude()), 12, 0, 0)));
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(mModel.getResult().getLatitude(), mModel.getResult().getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_exp))));
        //判空
        if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_ticket())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_open_time())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_traffic())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_stay())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_tips())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_best_time())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())
                || !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
            // This block runs only when at least one of the eight guide fields has text; otherwise
            // the whole information section is hidden. Inside it, each row is set visible only
            // when its own field has text.
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            //poiDetailInformation
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_ticket())) {
                mPoiDetailInformationLlTicket.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTicket.setText(mModel.getResult().getGuide_ticket());
            } else {
                // Without ticket text, the divider after the ticket row is removed as well.
                mOpenTimeDivider.setVisibility(View.GONE);
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_open_time())) {
                mPoiDetailInformationLlOpenTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvOpenTime.setText(mModel.getResult().getGuide_open_time());
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_traffic())) {
                mPoiDetailInformationLlTraffic.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTraffic.setText(mModel.getResult().getGuide_traffic());
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_stay())) {
                mPoiDetailInformationLlHotel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvHotel.setText(mModel.getResult().getGuide_stay());
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_tips())) {
                mPoiDetailInformationLlTip.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTip.setText(mModel.getResult().getGuide_tips());
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_best_time())) {
                mPoiDetailInformationLlBestTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvBestTime.setText(mModel.getResult().getGuide_best_time());
            }

            // The website and phone rows also get this activity as their click listener. onClick
            // opens the browser with the parsed website or the dialer with the number.
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                mPoiDetailInformationLlWebsite.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvWebsite.setText(mModel.getResult().getGuide_website());
                mPoiDetailInformationTvWebsite.setOnClickListener(this);
            }
            if (!CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
                mPoiDetailInformationLlTel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTel.setText(mModel.getResult().getGuide_phone());
                mPoiDetailInformationTvTel.setOnClickListener(this);
            }
        } else {
            mPoiDetailInformationLl.setVisibility(View.GONE);
        }
        // Draws the collect image for the loaded state with the current colorFlag, so it matches
        // the icon set the bar is showing.
        mExperienceDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
        // The listener fades the navigation bar from transparent white to opaque white as the page
        // scrolls over the banner. Once the banner is passed, it swaps the bar's icons between the
        // white and black sets.
        mExperienceDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            String color = "#ffffffff";
            int alpha = 0;
            float max;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // max is the scroll distance at which only a bar-height strip of the banner
                // remains. It is read on every scroll because measured heights exist only after
                // layout.
                max = mPoiDetailBannerIv.getMeasuredHeight() -
                        mExperienceDetailNavBar.getMeasuredHeight();
                // Clamping t to the range 0..max keeps alpha within 0..255.
                if (t > max) {
                    t = (int) max;
                }
                if (t < 0) {
                    t = 0;
                }
                // Example: a 600 px banner and a 150 px bar give max 450. A scroll of 225 gives
                // 225*255/450 = 127.5, which is cut to 127, or hex 7f, for the colour #7fffffff.
                alpha = (int) (t * 255 / max);
                // Values up to 15 have a single hex digit, so a leading zero keeps the eight-digit
                // ARGB form that Color.parseColor needs; alpha 5 gives #05ffffff.
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mExperienceDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // colorFlag makes the icon swap happen once per crossing rather than on every
                // scroll event. Moving past max with the white set switches to black, and moving
                // back above max with the black set switches to white.
                if (t >= max && colorFlag) {
                    mExperienceDetailNavBar.setImageBlack(ExperienceDetailActivity.this.mModel.getResult().getIsCollect());
                    colorFlag = !colorFlag;
                } else if (t < max && !colorFlag) {
                    mExperienceDetailNavBar.setImageWhite(ExperienceDetailActivity.this.mModel.getResult().getIsCollect());
                    colorFlag = !colorFlag;
                }

            }
        });
        mLlContent.setVisibility(View.VISIBLE);
    }


    /**
     * Shared click handler. Each case first checks that the detail has loaded, and the empty
     * Intent created here is filled in by the cases that start an explicit activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Collects the image URLs from the detail's image list and opens the gallery for a
            // result. A RESULT_OK return reloads the detail in onActivityResult.
            case R.id.poiDetailBannerIv:
                if (null != mModel) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < mModel.getResult().getImgList().size(); i++) {
                        imageList.add(mModel.getResult().getImgList().get(i).getImg());
                    }
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            case R.id.poiDetailInformationTvTel:
                if (null != mModel && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone()))
                //开启小键盘
                {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.getResult().getGuide_phone()));
                    startActivity(callIntent);
                }
                break;
            // CommonUtils.parseWebsite turns the stored website text into the Uri that ACTION_VIEW
            // opens.
            case R.id.poiDetailInformationTvWebsite:
                if (null != mModel && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                    Uri uri = CommonUtils.parseWebsite(mModel.getResult().getGuide_website());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
                break;
            // Opens the full map page with the same id, type "tiyan" and from value, so that page
            // can load the point itself.
            case R.id.poiDetailLocationMapCover:
                if (null != mModel) {
                    intent.setClass(this, PoiMapDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "tiyan");
                    intent.putExtra("from", from);
                    startActivity(intent);
                }
                break;
            // The full comment list and the write screen are both started with WRITE_COMMENT, so
            // returning from either reloads the three-comment preview.
            case R.id.poiDetailCommentShowAllTv:
                if (null != mModel) {
                    intent.setClass(this, CommentListActivity.class);
                    intent.putExtra("type", "tiyan");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_EXPERIENCE);
                    intent.putExtra("name", mModel.getResult().getPoi_name());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            // Writing requires login. If checkLogin returns false, the method returns before the
            // write screen starts.
            case R.id.poiDetailCommentPenIv:
            case R.id.poiDetailCommentPenTv:
                if (null != mModel) {
                    if (!LoginUtils.checkLogin(this))
                        return;
                    intent.setClass(this, WriteCommentActivity.class);
                    intent.putExtra("type", Constants.COMMENT_EXPERIENCE);
                    intent.putExtra("id", id);
                    intent.putExtra("name", mModel.getResult().getPoi_name());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            // Builds a SelectedFavModel from the loaded detail and toggles it in the
            // SelectFavManager singleton. A removal also returns RESULT_OK with "remove" set to
            // true so the caller can react, while an addition sets no result. In both cases the
            // page closes.
            case R.id.experienceDetailAddTv:
                if (null != mModel) {//将兴趣点制作成model
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getResult().getPoi_name());
                    model.setType(CommonUtils.getIntType("tiyan"));
                    model.setRecomm_time_str(mModel.getResult().getRecom_time_str());
                    model.setTags(mModel.getResult().getTag());

                    if (SelectFavManager.getInstance().isSelected(id)) {//如果已经被勾选了

                        SelectFavManager.getInstance().removeSingleSelect(model);//删除元素
                        intent.putExtra("remove", true);
                        setResult(RESULT_OK, intent);

                    } else {//没被添加

                        SelectFavManager.getInstance().addSingleSelect(model);//添加该元素
                    }
                    finish();//销毁该页面
                }
                break;

        }
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing waits for the detail because the name and top image come from it. The builder
        // also gets type "tiyan" and the id as a string.
        if (mModel != null) {
            ShareModel shareModel = new PoiShareBuilder(this)
                    .setPoiName(mModel.getResult().getPoi_name())
                    .setPoiType("tiyan")
                    .setId(String.valueOf(id))
                    .setImageUrl(mModel.getResult().getTop_img())
                    .build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Forwards the state to the map view, which receives it again through onCreate after
     * recreation.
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
    }

    /**
     * Each lifecycle override calls super first and then forwards the same stage to the map view,
     * keeping the map in step with the activity.
     */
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

    /**
     * WRITE_COMMENT reloads the comment preview whatever the result code. GOTO_GALLERY reloads the
     * whole detail, with the same id, type and begin date, only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.WRITE_COMMENT: //评论列表或写评论
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY: //图集返回，结果为 RESULT_OK 时刷新
                if (resultCode == RESULT_OK) {
                    initNet(id, "tiyan", date, 1);
                }
                break;
        }
    }

}
