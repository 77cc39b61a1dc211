/*
 * Shows the detail page of one entertainment spot. onCreate reads the id, date and origin from the
 * launching intent, then requests the detail record and a first page of three comments; when the
 * detail arrives it also requests nearby spots, and each response fills its own section of the
 * bound layout. The loaded detail is kept in mModel, and the onClick branches, the share action
 * and the collect toggle do nothing until it is set. colorFlag is shared by the scroll listener
 * and the collect callbacks so the nav bar icons stay black or white to match how far the banner
 * has scrolled. When the page is opened from route planning it also offers a button that adds or
 * removes the spot from the selected list and then closes the page.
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
 * Implements View.OnClickListener so that a single onClick method handles taps on the banner, the
 * comment pens, the show-all link, the phone and website rows, the map cover and the add button,
 * choosing the branch by view id.
 */
public class RecreationDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate injects these fields, so they must not be touched before it
     * runs. initData makes the information rows below visible one by one, each only when its text
     * is non-empty.
     */
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    /**
     * Launching intent; onCreate reads the extras from it.
     */
    private Intent mIntent;
    /**
     * Where the page was launched from. ROUTE shows the add/remove button and makes the nearby
     * query send entry "p". It is -1 when the extra is missing.
     */
    private int from;
    /**
     * Detail record from getPOIDetail. It stays null until the first successful load, which is why
     * each action checks it first.
     */
    private POIDetailModel mModel;
    /**
     * Adapter for the comment preview. initUI creates it before any comment response can arrive.
     */
    private CommentListAdapter mCommentListAdapter;

    @BindView(R.id.recreationDetailScrollView)
    MyScrollView mRecreationDetailScrollView;
    @BindView(R.id.recreationDetailNavBar)
    ShareNavBar mRecreationDetailNavBar;
    /**
     * True while the nav bar icons are drawn white over the banner. The scroll listener flips it
     * when the banner scrolls fully under the bar and again when it comes back, and
     * setCollectImage receives it so the collect icon uses the same scheme.
     */
    private boolean colorFlag = true;
    @BindView(R.id.recreationDetailAddTv)
    TextView mRecreationDetailAddTv;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;

    @BindView(R.id.poiDetailBannerIv)
    ImageView mPoiDetailBannerIv;
    @BindView(R.id.poiDetailBannerTv)
    TextView mPoiDetailBannerTv;
    @BindView(R.id.poiDetailBannerIcon)
    ImageView mPoiDetailBannerIcon;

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
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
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
     * Overlay on top of the map. initData turns the map's gestures off, so this view receives the
     * tap that opens the full map page.
     */
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;


    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    @BindView(R.id.openTimeDivider)
    View mOpenTimeDivider;

    @BindView(R.id.poiDetailNearbyTitle)
    PoiTitle mPoiDetailNearbyTitle;
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    @BindView(R.id.poiDetailNearbyViewPager)
    ViewPager mPoiDetailNearbyViewPager;
    /**
     * Holds one dot per nearby page. initNearByData adds the dots and onPageScrolled tints them.
     */
    @BindView(R.id.poiDetailNearbyPointLl)
    LinearLayout mPoiDetailNearbyPointLl;
    @BindView(R.id.poiDetailNearbyDistanceTv)
    TextView mPoiDetailNearbyDistanceTv;
    @BindView(R.id.poiDetailNearbyTitleTv)
    TextView mPoiDetailNearbyTitleTv;

    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;
    /**
     * Start date sent with the detail request in yyyy-MM-dd form. It is today when the intent
     * gives none.
     */
    private String date;
    /**
     * Spot id from the intent, -1 when absent. It is used for the detail, comment, nearby, collect
     * and selection calls.
     */
    private int id;
    /**
     * Value of from that means the page was opened from route planning.
     */
    public static final int ROUTE = 1;

    /**
     * Reads the three extras and fills a missing date with today's date, formatted as yyyy-MM-dd.
     * Then it forwards onCreate to the map and runs initUI before the two requests, so the adapter
     * and listeners exist when their callbacks land.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recreation_detail);
        ButterKnife.bind(this);
        mIntent = getIntent();
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);
        if(date == null){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = dateFormat.format(new Date());
        }
        // The map must receive onCreate with the saved bundle before initData calls getMap on it.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        initUI();
        // Requests one day of detail for type "yule" starting at date. onActivityResult reuses the
        // same arguments when the gallery returns RESULT_OK.
        initNet(id,"yule",date,1);
        initCommentNet();
    }

    /**
     * Builds the launch intent with the three extras that onCreate reads. A null date makes the
     * page use today.
     */
    public static Intent getIntent(Context context, int id, String date, int from) {
        Intent i = new Intent(context, RecreationDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("date", date);
        i.putExtra("from", from);
        return i;
    }

    /**
     * Short form for callers outside route planning. Passing -1 as from hides the add button, and
     * the null date falls back to today.
     */
    public static Intent getIntent(Context context, int id) {
        return getIntent(context, id, null, -1);
    }


    /**
     * Sets up everything that needs no loaded data: the add button label, the retry action of the
     * comment empty view, the comment list and the nav bar actions.
     */
    private void initUI() {
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // For route launches the button label shows whether SelectFavManager already holds this
        // id. The click handler in onClick then removes or adds the spot.
        if (from == ROUTE) {
            if (SelectFavManager.getInstance().isSelected(id)) {
                mRecreationDetailAddTv.setText("移除此兴趣点");
            } else {
                mRecreationDetailAddTv.setText("添加此兴趣点");
            }
            mRecreationDetailAddTv.setVisibility(View.VISIBLE);
            mRecreationDetailAddTv.setOnClickListener(this);
        } else {
            mRecreationDetailAddTv.setVisibility(View.GONE);
        }

        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        // Tapping the empty view reloads the comment page, which is how a failed comment load can
        // be retried.
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_RECREATION);
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);

        mRecreationDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onShareImageClick() {
                share();
            }

            // Toggles the collect state: isCollect 0 sends collectScenicSpot and any other value
            // sends uncollectScenicSpot. It needs a loaded model and a logged-in user, and stops
            // when checkLogin returns false. The local flag and the icon change only after the
            // server reports success, so a failure or a network error leaves both unchanged.
            @Override
            public void onCollectImageClick() {
                if (mModel == null) {
                    return;
                }
                if (!LoginUtils.checkLogin(RecreationDetailActivity.this)) {
                    return;
                }
                if (mModel.getResult().getIsCollect() == 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + id);
                    MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSucceed(Response<BaseResponse> response) {
                            mModel.getResult().setIsCollect(1);
                            // colorFlag is passed so the redrawn collect icon matches the current
                            // white or black nav bar scheme.
                            mRecreationDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                            MyToast.showToast(RecreationDetailActivity.this, response.body().getMsg());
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
                            mRecreationDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                            MyToast.showToast(RecreationDetailActivity.this, response.body().getMsg());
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
        });
    }


    /**
     * Fetches the first three comments for this spot (start 0, limit 3) with qType all and isCream
     * 2. userId is an empty string when no user row is stored. initCommentData later shows the
     * show-all link when the total count is at least 4, meaning more comments exist than were
     * fetched.
     */
    private void initCommentNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", "" + id);
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");
        String userId = "";
        // quertUser is called twice: once to test for a stored user and once to read its id.
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = "" + UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId();
        }
        params.put("userId", "" + userId);
        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // Results are applied only while mIsVisiable is set, so a response that arrives
                // after the page has left the screen does not touch its views.
                if (mIsVisiable) {
                    initCommentData(response.body().getData());
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {
                // On a network error the empty view is refreshed, and its click then retries
                // through the listener set in initUI. onFailed changes nothing.
                if (mIsVisiable) {
                    mPoiDetailCommentEmptyView.refresh();
                }
            }
        });
    }

    /**
     * Called from the detail response with this spot's coordinates, the entry value and the spot
     * id as ssId. Failures and network errors are ignored, leaving the nearby section unchanged.
     */
    private void initNearbyNet(double lat, double lon, String entry, int ssId) {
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
     * Builds one pager page and one indicator dot per nearby spot. A missing or empty list hides
     * the whole nearby section instead. The name and distance labels start at the first spot and
     * then follow the pager as it scrolls.
     */
    private void initNearByData(NearbyScenicSpotListModel data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            mPoiDetailNearbyLl.setVisibility(View.GONE);
            return;
        }
        final List<NearbyScenicSpotListModel.ListBean> list = data.getList();
        mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近娱乐");
        mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
        // The distance text wraps the server string with a prefix and a km suffix; for example, a
        // distanceStr of 1.2 gives 距离1.2km.
        mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");
        List<ImageView> imgList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageView image = new ImageView(this);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            image.setLayoutParams(params);
            // Each page gets 3dp of padding on both sides, which leaves a gap between neighbouring
            // images.
            image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // A fixed suffix is appended to the image URL before loading, the same way the banner
            // image is loaded in initData.
            ImageUtils.loadImage(image, list.get(i).getImg() + "-panjin.glo");
            // finalI copies the loop index so that each click listener captures the spot of its
            // own page.
            final int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens another instance of this page for the tapped spot. It keeps the same
                    // from value and passes a null date, so the new page uses today.
                    Intent intent = RecreationDetailActivity.getIntent(RecreationDetailActivity.this,
                            list.get(finalI).getId(),
                            null, from);
                    startActivity(intent);
                }
            });
            imgList.add(image);
            ImageView point = new ImageView(this);
            // Each dot is 6dp square with 8dp to its right. It has no image until the pager first
            // reports a scroll.
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 6));
            pointParams.rightMargin = CommonUtils.dip2px(this, 8);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            point.setLayoutParams(pointParams);
            mPoiDetailNearbyPointLl.addView(point);
        }
        // Keeps two pages on each side of the current one alive, so neighbouring images stay
        // loaded.
        mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
        mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
        // The position passed to onPageScrolled is the first page currently displayed, so the
        // name, the distance and the black dot switch as soon as that page changes during a drag.
        // All other dots turn gray.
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

        // The section is shown only after all pages and dots are in place.
        mPoiDetailNearbyLl.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the detail behind a loading indicator, which is hidden on success, failure and network
     * error alike.
     */
    private void initNet(int id, String type, String beginDate, int dayCount) {
        showLoading();
        MyNetwork.getInstance().getPOIDetail(id, type, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<POIDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<POIDetailModel>> response) {
                hideLoading();
                // If the page is no longer visible, the response is dropped after the loader is
                // hidden, and mModel keeps its previous value.
                if (!mIsVisiable) {
                    return;
                }
                // mModel must be assigned before initData runs, because initData's nav bar and
                // scroll code read mModel rather than its parameter.
                mModel = response.body().getData();
                // Route launches query nearby spots with entry "p"; all other launches send an
                // empty entry.
                if (from == ROUTE) {
                    initNearbyNet(mModel.getResult().getLatitude(), mModel.getResult().getLongitude(), "p", id);
                } else {
                    initNearbyNet(mModel.getResult().getLatitude(), mModel.getResult().getLongitude(), "", id);
                }
                initData(mModel);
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
     * Fills every detail section from the model and reveals the content container at the end. It
     * runs once per successful detail load.
     */
    private void initData(final POIDetailModel model) {
        ImageUtils.loadImage(mPoiDetailBannerIv, model.getResult().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        // The image count label, its icon and the banner click are set only when imgList is
        // present, so onClick can loop over imgList without a null check.
        if (model.getResult().getImgList() != null) {
            mPoiDetailBannerTv.setText(model.getResult().getImgList().size() + "张");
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
        // Ranking, price, the divider after the count and the time row are always hidden on this
        // page.
        mPoiDetailSketchRankingTv.setVisibility(View.GONE);
        // poi_score arrives as a string and is parsed as a float; for example, "4.5" gives 4.5
        // stars and the label 4.5. Text that is not a number makes Float.valueOf throw.
        float score = Float.valueOf(model.getResult().getPoi_score());
        mPoiDetailSketchRatingBar.setVisibility(View.VISIBLE);
        mPoiDetailSketchRatingBar.setRating(score);
        mPoiDetailSketchGradeTv.setVisibility(View.VISIBLE);
        mPoiDetailSketchGradeTv.setText("" + score);
        mPoiDetailSketchCountTv.setText(model.getResult().getImpress_score() + "人去过");
        mPoiDetailSketchPriceTv.setVisibility(View.GONE);
        mPoiDetailSketchDivideAfterCount.setVisibility(View.GONE);
        mPoiDetailSketchTimeLl.setVisibility(View.GONE);

        mPoiDetailSketchLocationTv.setText(model.getResult().getCity_name());

        // The dicList values are joined with a middle dot and no dot follows the last one, so
        // values A, B and C give A·B·C. A missing or empty list hides this line and the divider
        // before it.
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
        mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.GONE);
        mPoiDetailSketchDescTv2.setVisibility(View.GONE);
        mPoiDetailSketchTvDescription15.setText(model.getResult().getDescription_15());


        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getResult().getGuide_intro());
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getDescription_150())) {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        } else {
            // The leading label is drawn in the primary color
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + model.getResult().getDescription_150();
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            // The label 印象： is three characters long, so the span covers indices 0 up to 3
            // exclusive and the text after it keeps the default color.
            int start = 0;
            int end = 3;

            builder.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
        }


        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(model.getResult().getGuide_address());
        // The inline map is static: zoom controls and scroll gestures are off. The camera sits on
        // the spot at zoom 12 with no tilt or bearing, and the marker is anchored at its centre on
        // the same coordinates.
        AMap aMap = mPoiDetailLocationMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()), 12, 0, 0)));
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(model.getResult().getLatitude(), model.getResult().getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap
                        (BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_ent))));

        // The information block is hidden when all eight guide fields are empty. Otherwise each
        // row below is made visible only for its own non-empty field.
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_ticket()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_best_time()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
            mPoiDetailInformationLl.setVisibility(View.GONE);
        } else {
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            // Ticket text goes into the price row. Without ticket text the open-time divider is
            // hidden.
            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_ticket())) {
                mPoiDetailInformationTvPrice.setText(model.getResult().getGuide_ticket());
                mPoiDetailInformationTvPriceLeft.setText(getResources().getString(R.string.detail_price));
                mPoiDetailInformationLlPrice.setVisibility(View.VISIBLE);
            } else {
                mOpenTimeDivider.setVisibility(View.GONE);
            }

            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time())) {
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
            // The website and phone rows become clickable only when they have text, and onClick
            // checks the text again before acting.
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

        // Draws the collect icon for the loaded state using the current colorFlag.
        mRecreationDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);

        // Fades in the nav bar background as the banner scrolls away and switches icon colors at the edge
        mRecreationDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            int alpha = 0;
            String color = "#ffffffff";

            float max;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // max is the banner height minus the nav bar height, measured again on every
                // scroll. The scroll offset t is then clamped into the range 0..max.
                max = mPoiDetailBannerIv.getMeasuredHeight() - mRecreationDetailNavBar.getMeasuredHeight();
                if (t > max) {
                    t = (int) max;
                }
                if (t < 0) {
                    t = 0;
                }
                // alpha scales the clamped offset to 0..255; with max 450 and t 225, 225*255/450 =
                // 127.5, which is cast to 127. If max is 0, t is clamped to 0, and 0/0f is NaN,
                // which casts to 0.
                alpha = (int) (t * 255 / max);
                // Integer.toHexString gives a single digit for 0..15, so a 0 is prefixed to keep
                // an 8-digit #AARRGGBB string. For example, alpha 10 gives #0affffff and alpha 127
                // gives #7fffffff.
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mRecreationDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // The icons switch only when the edge is crossed: to black once t reaches max
                // while they are white, and back to white once t drops below max while they are
                // black. colorFlag records which set was drawn last.
                if (t >= max && colorFlag) {
                    mRecreationDetailNavBar.setImageBlack(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                } else if (t < max && !colorFlag) {
                    mRecreationDetailNavBar.setImageWhite(mModel.getResult().getIsCollect());
                    colorFlag = colorFlag ? false : true;
                }
            }
        });

        mLlContent.setVisibility(View.VISIBLE);
    }


    /**
     * Puts the fetched comments into the adapter and shows the comment section with its write and
     * show-all controls.
     */
    private void initCommentData(CommentListModel model) {
        List<CommentListModel.ListBean> list = model.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();

        mPoiDetailCommentTitle.setWidgetPoiTitleTv("娱乐评论");
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);

        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);

        // Only up to three comments are fetched, so a total count of 4 or more means some comments
        // are not shown and the show-all link appears. With a lower count the link's visibility is
        // not changed here.
        if (model.getCount() >= 4) {
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        }

        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }


    /**
     * Chooses the action by view id, and every branch requires a loaded mModel. Each branch either
     * fills the shared intent or replaces it with one of its own.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.poiDetailBannerIv:
                if (mModel != null) {
                    ArrayList<String> imageList = new ArrayList<>();
                    // imgList is non-null here because initData sets this listener only when
                    // imgList exists.
                    for (int i = 0; i < mModel.getResult().getImgList().size(); i++) {
                        imageList.add(mModel.getResult().getImgList().get(i).getImg());
                    }
                    // The gallery is started for a result; a RESULT_OK from it makes
                    // onActivityResult reload the whole detail.
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;

            case R.id.poiDetailCommentPenIv:
            case R.id.poiDetailCommentPenTv:
                if (mModel != null) {
                    // Writing a comment needs a logged-in user; when checkLogin returns false, the
                    // page stays as it is.
                    if (LoginUtils.checkLogin(this)) {
                        intent.setClass(RecreationDetailActivity.this, WriteCommentActivity.class);
                        intent.putExtra("type", Constants.COMMENT_RECREATION);
                        intent.putExtra("id", id);
                        intent.putExtra("name", mModel.getResult().getPoi_name());
                        // The WRITE_COMMENT request code makes onActivityResult reload the
                        // three-comment preview.
                        startActivityForResult(intent, Constants.WRITE_COMMENT);
                    }
                }
                break;
            case R.id.poiDetailCommentShowAllTv:
                if (mModel != null) {
                    intent.setClass(RecreationDetailActivity.this, CommentListActivity.class);
                    intent.putExtra("type", "yule");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_RECREATION);
                    intent.putExtra("name", mModel.getResult().getPoi_name());
                    // This also uses WRITE_COMMENT, so returning from the full list reloads the
                    // comment preview as well.
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.poiDetailInformationTvTel:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.getResult().getGuide_phone()));
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                    // parseWebsite turns the website text into a Uri, which is then opened with
                    // ACTION_VIEW.
                    Uri uri = CommonUtils.parseWebsite(mModel.getResult().getGuide_website());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
                break;
            // Opens the full map page for this spot, passing type yule and the same from value.
            case R.id.poiDetailLocationMapCover:
                if (mModel != null) {
                    intent.setClass(this, PoiMapDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "yule");
                    intent.putExtra("from", from);

                    startActivity(intent);
                }
                break;
            // Builds the selection entry from the loaded detail and then toggles it. An id that is
            // already selected is removed, and RESULT_OK with remove=true is returned; otherwise
            // the entry is added and no result is set. The page closes in both cases.
            case R.id.recreationDetailAddTv:
                if (mModel != null) {
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getResult().getPoi_name());
                    model.setType(CommonUtils.getIntType("yule"));
                    model.setRecomm_time_str(mModel.getResult().getRecom_time_str());
                    model.setTags(mModel.getResult().getTag());
                    if (SelectFavManager.getInstance().isSelected(id)) {
                        SelectFavManager.getInstance().removeSingleSelect(model);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("remove", true);
                        setResult(RESULT_OK, resultIntent);
                    } else {
                        SelectFavManager.getInstance().addSingleSelect(model);
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a share model from the name, type yule, the id and the top image, and shows it in a
     * ShareDialog. Nothing happens before the detail has loaded.
     */
    private void share() {
        if (mModel == null) {
            return;
        }
        ShareModel shareModel = new PoiShareBuilder(this)
                .setPoiName(mModel.getResult().getPoi_name())
                .setPoiType("yule")
                .setId(String.valueOf(id))
                .setImageUrl(mModel.getResult().getTop_img())
                .build();

        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareModel(shareModel);
        shareDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The map view stores its own state in the saved bundle, and its onCreate reads it back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPoiDetailLocationMap.onSaveInstanceState(outState);
    }

    /**
     * The map resumes together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPoiDetailLocationMap.onResume();
    }

    /**
     * The map pauses together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPoiDetailLocationMap.onPause();
    }


    /**
     * Releases the map view after the activity has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiDetailLocationMap.onDestroy();
    }

    /**
     * WRITE_COMMENT reloads the comment preview whatever the result code is. GOTO_GALLERY reloads
     * the full detail, and the nearby spots with it, only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.WRITE_COMMENT:
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                if (resultCode == RESULT_OK) {
                    initNet(id,"yule",date,1);
                }
        }

    }
}
