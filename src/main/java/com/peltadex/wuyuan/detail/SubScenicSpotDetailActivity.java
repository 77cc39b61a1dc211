/*
 * Shows the detail page of a scenic spot that belongs to a parent spot: the spot's own
 * information, a map, practical information, a short comment list and a card for the parent spot.
 * onCreate reads the spot id and optional parent id from the intent and starts up to three
 * requests at once: detail, parent and comments. Each request fills its own part of the page
 * through initData, initParentData and initCommentData. The loaded detail is kept in mModel, and
 * every click handler, the share action and the scroll listener read it from there. Comment and
 * gallery screens return through onActivityResult, which reloads comments or the detail.
 */
package com.peltadex.wuyuan.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.detail.model.ScenicSpotDetailModel;
import com.peltadex.wuyuan.gallery.activity.StaggerGridActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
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
 * Uses itself as the click listener for the map cover, comment pen, show-all link, banner, phone
 * and website views, so onClick tells these apart by view id. The ButterKnife-bound views are only
 * valid after ButterKnife.bind in onCreate.
 */
public class SubScenicSpotDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    /**
     * Id of the spot being shown, taken from the "id" extra; -1 when the extra is absent.
     */
    private int id;
    private Intent mIntent;
    private CommentListAdapter mCommentListAdapter;//评论列表适配器
    /**
     * Start date passed to every detail request, formatted as yyyy-MM-dd.
     */
    private String date;
    /**
     * Null until the detail request succeeds, which is why the click handlers and share() check it
     * first.
     */
    private ScenicSpotDetailModel mModel;
    /**
     * Parent spot id: the "pid" extra, or -1 until the loaded detail supplies it through getPid.
     */
    private int pid;
    /**
     * True while the nav bar icons are in their unscrolled look; the scroll listener flips it each
     * time the bar switches, and setCollectImage receives it so the collect icon matches the
     * current look.
     */
    private boolean colorFlag = true;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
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
    @BindView(R.id.poiDetailSketchCountTv)
    TextView mPoiDetailSketchCountTv;
    @BindView(R.id.poiDetailSketchPriceTv)
    TextView mPoiDetailSketchPriceTv;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchTimeTv)
    TextView mPoiDetailSketchTimeTv;
    @BindView(R.id.poiDetailSketchLocationTv)
    TextView mPoiDetailSketchLocationTv;
    @BindView(R.id.poiDetailSketchDescTv1)
    TextView mPoiDetailSketchDescTv1;
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
    @BindView(R.id.poiDetailSketchLlRank)
    LinearLayout mPoiDetailSketchLlRank;
    @BindView(R.id.poiDetailSketchLlDescription_15)
    LinearLayout mPoiDetailSketchLlDescription15;
    @BindView(R.id.poiDetailSketchTvDescription_15)
    TextView mPoiDetailSketchTvDescription15;
    @BindView(R.id.poiDetailSketchLlTime)
    LinearLayout mPoiDetailSketchLlTime;
    @BindView(R.id.poiDetailSketchLlSatisfaction)
    LinearLayout mPoiDetailSketchLlSatisfaction;
    @BindView(R.id.poiDetailSketchLlLocation)
    LinearLayout mPoiDetailSketchLlLocation;
    @BindView(R.id.poiDetailIntroTitle)
    PoiTitle mPoiDetailIntroTitle;
    @BindView(R.id.poiDetailIntroGuideIntro)
    FoldTextviewIvBottom mPoiDetailIntroGuideIntro;
    @BindView(R.id.poiDetailIntroDescription150Tv)
    TextView mPoiDetailIntroDescription150Tv;
    @BindView(R.id.poiDetailLocationTitle)
    PoiTitle mPoiDetailLocationTitle;
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationAddressTv)
    TextView mPoiDetailLocationAddressTv;
    @BindView(R.id.poiDetailLocationNavi)
    TextView mPoiDetailLocationNavi;
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationTvOpenTime)
    FoldTextviewIvRight mPoiDetailInformationTvOpenTime;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationTvTraffic)
    FoldTextviewIvRight mPoiDetailInformationTvTraffic;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationTvHotel)
    FoldTextviewIvRight mPoiDetailInformationTvHotel;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationTvTip)
    FoldTextviewIvRight mPoiDetailInformationTvTip;
    @BindView(R.id.poiDetailInformationTvBestTime)
    FoldTextviewIvRight mPoiDetailInformationTvBestTime;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailCommentTitle)
    PoiTitle mPoiDetailCommentTitle;
    @BindView(R.id.poiDetailCommentPenTv)
    TextView mPoiDetailCommentPenTv;
    @BindView(R.id.poiDetailCommentPenIv)
    ImageView mPoiDetailCommentPenIv;
    @BindView(R.id.poiDetailCommentRecyclerView)
    EmptyRecyclerView mPoiDetailCommentRecyclerView;
    @BindView(R.id.poiDetailCommentEmptyView)
    EmptyView mPoiDetailCommentEmptyView;
    @BindView(R.id.poiDetailCommentShowAllTv)
    TextView mPoiDetailCommentShowAllTv;
    @BindView(R.id.poiDetailCommentLlContent)
    LinearLayout mPoiDetailCommentLlContent;
    @BindView(R.id.poiDetailParentTitle)
    PoiTitle mPoiDetailParentTitle;
    @BindView(R.id.poiDetailParentBannerIv)
    ImageView mPoiDetailParentBannerIv;
    @BindView(R.id.poiDetailParentTitleTv)
    TextView mPoiDetailParentTitleTv;
    @BindView(R.id.poiDetailParentTagTv)
    TextView mPoiDetailParentTagTv;
    @BindView(R.id.poiDetailParentTag2Tv)
    TextView mPoiDetailParentTag2Tv;
    @BindView(R.id.poiDetailParentTvGoBeen)
    TextView mPoiDetailParentTvGoBeen;
    @BindView(R.id.poiDetailParentTvSatisfaction)
    TextView mPoiDetailParentTvSatisfaction;
    @BindView(R.id.poiDetailParentTvTime)
    TextView mPoiDetailParentTvTime;
    @BindView(R.id.poiDetailParentTvDescription_15)
    TextView mPoiDetailParentTvDescription15;
    @BindView(R.id.subScenicSpotDetailNavBar)
    ShareNavBar mSubScenicSpotDetailNavBar;
    @BindView(R.id.subScenicSpotDetailAddTv)
    TextView mSubScenicSpotDetailAddTv;
    @BindView(R.id.subScenicSpotDetailScrollView)
    MyScrollView mSubScenicSpotDetailScrollView;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchDivideAfterLocationTv)
    TextView mPoiDetailSketchDivideAfterLocationTv;
    @BindView(R.id.poiDetailSketchDivideAfterDescTv1)
    TextView mPoiDetailSketchDivideAfterDescTv1;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationTvPrice)
    FoldTextviewIvRight mPoiDetailInformationTvPrice;
    @BindView(R.id.poiDetailInformationTvPriceLeft)
    TextView mPoiDetailInformationTvPriceLeft;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationTvOpenTimeLeft)
    TextView mPoiDetailInformationTvOpenTimeLeft;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    private boolean mOpenedFromParent = false;//上级无上级标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_scenic_spot_detail);
        ButterKnife.bind(this);
        mIntent = getIntent();
        // Both ids default to -1, which the rest of the class treats as "not supplied".
        id = mIntent.getIntExtra("id", -1);
        pid = mIntent.getIntExtra("pid", -1);
        if (id == -1) {
            finish();
        }
        if (date == null) {
            // Today's date in year-month-day form; the same value is reused for the parent request
            // and for later reloads.
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        // The map view must get onCreate with the saved state before its map is used in initData;
        // the later lifecycle methods forward the matching calls.
        mPoiDetailLocationMap.onCreate(savedInstanceState);
        initUI();
        // When the caller supplies a parent id, the parent card is loaded right away.
        // mOpenedFromParent marks that this page was opened from that parent, so tapping the card
        // goes back instead of opening it again.
        if (pid != -1) {
            initParentNet(pid, date, 1);
            mOpenedFromParent = true;
        }
        // The detail and comment requests are sent together and may complete in either order,
        // because each fills a separate part of the layout.
        initNet(id, date, 1);
        initCommentNet();
    }

    /**
     * Builds the intent used when the caller already knows the parent, so the parent card loads at
     * once and tapping it returns to the caller.
     */
    public static Intent getIntent(Context context, int id, int pid) {
        Intent intent = new Intent(context, SubScenicSpotDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pid", pid);
        return intent;
    }

    /**
     * Leaves out "pid", so onCreate reads -1 and the parent id is taken from the detail response
     * instead.
     */
    public static Intent getIntent(Context context, int id) {
        Intent intent = new Intent(context, SubScenicSpotDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // The map cover takes taps for the whole map, and scroll gestures are turned off in
        // initData.
        mPoiDetailLocationMapCover.setOnClickListener(this);
        // The collect, share, add and navigation controls are hidden on this page.
        mSubScenicSpotDetailNavBar.setCollectVisbility(View.GONE);
        mSubScenicSpotDetailNavBar.setShareVisbility(View.GONE);
        mSubScenicSpotDetailAddTv.setVisibility(View.GONE);
        mPoiDetailLocationNavi.setVisibility(View.GONE);
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        // Tapping the empty view sends the comment request again.
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        // The adapter is created with the sub-spot comment type; the same constant is passed to
        // the comment screens in onClick.
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_SUB_SCENIC_SPOT);
        // Vertical, not reversed; the list sits inside the page's scroll view.
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, FullLinearLayoutManager.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);
        //设置顶部栏监听器
        mSubScenicSpotDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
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
                // Collecting needs a loaded model and a logged-in user; the request body carries
                // only the spot id.
                if (mModel != null && LoginUtils.checkLogin(SubScenicSpotDetailActivity.this)) {
                    // An isCollect of 0 means not collected, so the tap collects; any other value
                    // makes it uncollect.
                    if (mModel.getSs().getIsCollect() == 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", id + "");
                        MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // The flag on the model changes only after the server confirms,
                                // then the icon is redrawn with colorFlag so it matches the bar's
                                // current look.
                                mModel.getSs().setIsCollect(1);
                                mSubScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);
                                MyToast.showToast(SubScenicSpotDetailActivity.this, "收藏成功");
                            }

                            // On failure or network error nothing changes, so the icon keeps its
                            // previous state.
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
                                // Mirror of the collect branch: the flag goes back to 0 only after
                                // the server confirms.
                                mModel.getSs().setIsCollect(0);
                                mSubScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);
                                MyToast.showToast(SubScenicSpotDetailActivity.this, "取消收藏");
                            }

                            // Failures leave both the model flag and the icon unchanged.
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
     * 网络请求景点评论列表
     */
    private void initCommentNet() {
        // Requests the first page of comments for this spot, at most three of them, which is why
        // initCommentData shows a show-all link from four comments on.
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", id + "");
        params.put("isCream", "2");//是否精华（全部0，精华1，非精华2）
        params.put("qType", "all");//评论类型（all：所有评论，trip：行程点评，ss：景点评论）
        params.put("start", "0");
        params.put("limit", "3");
        // userId stays an empty string when no user row is stored, and is otherwise the stored
        // user's id.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser()!=null)
            userId = UserDBHelper.getInstance(this).quertUser() != null ? UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId() + "" : "";
        params.put("userId", userId + "");
        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // The response data goes straight to initCommentData, which shows the comment
                // section.
                initCommentData(response.body().getData());
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {
                // On a network error the empty view is refreshed, but only while mIsVisiable is
                // set.
                if (mIsVisiable) mPoiDetailCommentEmptyView.refresh();
            }
        });
    }

    /**
     * 景点父景点详情请求网络方法--简易版
     *
     * @param pid
     */
    private void initParentNet(int pid, String beginDate, int dayCount) {
        // Uses the same detail endpoint as initNet, but with the parent id, and only the card
        // fields are read from the result.
        MyNetwork.getInstance().getScenicSpotDetail(pid, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<ScenicSpotDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<ScenicSpotDetailModel>> response) {
                // The parent card is filled only while mIsVisiable is set; otherwise the response
                // is dropped.
                if (mIsVisiable)
                    initParentData(response.body().getData());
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
     * 景点详情请求网络方法
     *
     * @param id 传入景点ID
     */
    private void initNet(int id, String beginDate, int dayCount) {
        // Each of the three callbacks calls hideLoading, so the indicator closes on success,
        // server failure and network error alike.
        showLoading();
        MyNetwork.getInstance().getScenicSpotDetail(id, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<ScenicSpotDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<ScenicSpotDetailModel>> response) {
                hideLoading();
                if (mIsVisiable) {
                    // mModel is replaced only while the page is visible; a response that arrives
                    // otherwise leaves the old model, or null, in place.
                    mModel = response.body().getData();
                    initData(mModel);
                    // Opened without a parent id, the page learns it here from the detail. For
                    // example, a page opened through getIntent(context, 42) has pid -1, takes
                    // getPid from the response, and then loads the card. On later reloads pid is
                    // no longer -1, so the parent is not fetched again.
                    if (pid == -1) {
                        pid = mModel.getSs().getPid();
                        initParentNet(pid, date, 1);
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
    }

    /**
     * 初始化景点评论列表数据
     *
     * @param model
     */
    private void initCommentData(CommentListModel model) {
        // The adapter gets the new list and is told to redraw it in full.
        List<CommentListModel.ListBean> list = model.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();
        mPoiDetailCommentTitle.setWidgetPoiTitleTv("景点评论");
        // The click listeners are attached only once comments arrive, so the pen and show-all
        // views stay inactive before then.
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);
        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);
        // Only three comments are requested, so a count of 3 means all are shown and the link
        // stays hidden, while a count of 4 or more shows it.
        if (model.getCount() >= 4)
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化父景点数据
     *
     * @param model
     */
    private void initParentData(final ScenicSpotDetailModel model) {
        mPoiDetailParentTitle.setWidgetPoiTitleTv("所属景点");
        // The parent banner uses the same image address with the same suffix as the main banner in
        // initData.
        ImageUtils.loadImage(mPoiDetailParentBannerIv, model.getSs().getTop_img() + "-panjin.glo");
        mPoiDetailParentTitleTv.setText(model.getSs().getName());
        // Each tag view is shown only when its text is non-null and non-empty; otherwise it is set
        // to GONE so it takes no space.
        if (!CommonUtils.isStrNullOrEmpty(model.getSs().getImportantStr())) {
            mPoiDetailParentTagTv.setText(model.getSs().getImportantStr());
            mPoiDetailParentTagTv.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailParentTagTv.setVisibility(View.GONE);
        }
        if (!CommonUtils.isStrNullOrEmpty(model.getSs().getBdPreferStr())) {
            mPoiDetailParentTag2Tv.setText(model.getSs().getBdPreferStr());
            mPoiDetailParentTag2Tv.setVisibility(View.VISIBLE);
        } else {
            mPoiDetailParentTag2Tv.setVisibility(View.GONE);
        }
        // Combines the crowd index and region name into one sentence; no null check is made on
        // either value.
        mPoiDetailParentTvGoBeen.setText(model.getSs().getBdCrowdIndex() + "%造访" + model.getSs().getRegionName() + "的游客去过");
        mPoiDetailParentTvSatisfaction.setText("满意度" + model.getSs().getBdHappyIndex());
        mPoiDetailParentTvTime.setText("推荐游玩" + model.getSs().getRecomTimeStr());
        mPoiDetailParentTvDescription15.setText(model.getSs().getDescription15());
        mPoiDetailParentBannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上级无上级，点击结束本页面
                if (mOpenedFromParent) {
                    finish();
                } else {//跳转父级页面
                    // Opened without a pid, the parent detail page is started with the parent's
                    // own id, taken from the model captured by this listener.
                    Intent intent = ScenicSpotDetailActivity.getIntent(SubScenicSpotDetailActivity.this, model.getSs().getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化景点详情数据
     *
     * @param model
     */
    private void initData(final ScenicSpotDetailModel model) {
        // Banner image address: the top image plus a fixed suffix, the same way as the parent
        // card.
        ImageUtils.loadImage(mPoiDetailBannerIv, model.getSs().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);
        // The count label, icon and gallery click exist only when an image list is present; with
        // five images the label reads "5张" and tapping opens the gallery.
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
        // For a sub-spot, the sketch area hides tags, rank, count, price and the related dividers,
        // and keeps the title, time, location text and nature text.
        mPoiDetailSketchTagTv.setVisibility(View.GONE);
        mPoiDetailSketchTag2Tv.setVisibility(View.GONE);
        mPoiDetailSketchRankingTv.setVisibility(View.GONE);
        mPoiDetailSketchCountTv.setVisibility(View.GONE);
        mPoiDetailSketchPriceTv.setVisibility(View.GONE);
        mPoiDetailSketchDivideAfterRank.setVisibility(View.GONE);
        mPoiDetailSketchDivideAfterCount.setVisibility(View.GONE);
        mPoiDetailSketchTimeLl.setVisibility(View.VISIBLE);
        mPoiDetailSketchTimeTv.setText(model.getSs().getRecomTimeStr());
        mPoiDetailSketchLocationTv.setText(model.getSs().getPssName());
        mPoiDetailSketchDescTv1.setText(model.getSs().getNatureStr());
        mPoiDetailSketchDivideAfterDescTv1.setVisibility(View.GONE);
        mPoiDetailSketchDescTv2.setVisibility(View.GONE);
        mPoiDetailSketchLlDescription15.setVisibility(View.GONE);
        mPoiDetailSketchLlRank.setVisibility(View.GONE);
        mPoiDetailSketchLlTime.setVisibility(View.GONE);
        mPoiDetailSketchLlSatisfaction.setVisibility(View.GONE);
        mPoiDetailSketchLlLocation.setVisibility(View.VISIBLE);
        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getSs().getGuideIntro());
        //印象150字
        if (CommonUtils.isStrNullOrEmpty(model.getSs().getDescription150())) {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        } else {
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
            // The prefix color comes from the app's colorPrimary resource.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));//得到蓝色
            String description_150 = "印象：" + model.getSs().getDescription150();
            //通过构造方法,传入原始字符串
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            //传入Span对象,指定开始和结束位置
            builder.setSpan(blueSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);
        }
        mPoiDetailLocationTitle.setWidgetPoiTitleTv("位置");
        mPoiDetailLocationAddressTv.setText(model.getSs().getGuideAddress());
        // The map is a still preview: zoom controls and scroll gestures are off, and taps go to
        // the cover view, which opens the full map screen.
        AMap aMap = mPoiDetailLocationMap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        // Centers on the spot at zoom level 12 with no tilt and no bearing.
        aMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition(
                        new LatLng(model.getSs().getLatitude(), model.getSs().getLongitude()), 12, 0, 0)));
        // The marker's anchor of 0.5, 0.5 puts the middle of the icon on the coordinate rather
        // than its bottom edge.
        aMap.addMarker(new MarkerOptions().position(new LatLng(model.getSs().getLatitude(), model.getSs().getLongitude())).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_spot))));
        //判断实用信息有没有内容
        if (CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTicket()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideOpenTime()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTraffic()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideStay()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTips()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideBestTime()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuideWebsite()) && CommonUtils.isStrNullOrEmpty(model.getSs().getGuidePhone()))
            mPoiDetailInformationLl.setVisibility(View.GONE);
        else {
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTicket())) {
                mPoiDetailInformationLlTicket.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTicket.setText(model.getSs().getGuideTicket());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideOpenTime())) {
                mPoiDetailInformationLlOpenTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvOpenTime.setText(model.getSs().getGuideOpenTime());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTraffic())) {
                mPoiDetailInformationLlTraffic.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTraffic.setText(model.getSs().getGuideTraffic());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideStay())) {
                mPoiDetailInformationLlHotel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvHotel.setText(model.getSs().getGuideStay());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideTips())) {
                mPoiDetailInformationLlTip.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTip.setText(model.getSs().getGuideTips());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideBestTime())) {
                mPoiDetailInformationLlBestTime.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvBestTime.setText(model.getSs().getGuideBestTime());
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuideWebsite())) {
                mPoiDetailInformationLlWebsite.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvWebsite.setText(model.getSs().getGuideWebsite());
                // The website and phone rows get click listeners only when their text is present,
                // and onClick checks the same condition again before acting.
                mPoiDetailInformationTvWebsite.setOnClickListener(this);
            }
            if (!CommonUtils.isStrNullOrEmpty(model.getSs().getGuidePhone())) {
                mPoiDetailInformationLlTel.setVisibility(View.VISIBLE);
                mPoiDetailInformationTvTel.setText(model.getSs().getGuidePhone());
                mPoiDetailInformationTvTel.setOnClickListener(this);
            }
        }
        // Sets the collect icon's first state from the loaded detail, while colorFlag still holds
        // its starting value.
        mSubScenicSpotDetailNavBar.setCollectImage(mModel.getSs().getIsCollect(), colorFlag);
        // As the page scrolls over the banner, the nav bar background fades from clear to opaque
        // white and its icons switch look.
        mSubScenicSpotDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            float max;
            private int alpha = 0;
            private String color = "#ffffffff";

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //最大距离
                max = (mPoiDetailBannerIv.getMeasuredHeight() - mSubScenicSpotDetailNavBar.getMeasuredHeight());
                //滚动太快时，超过目标值时
                if (t > max) {
                    t = (int) max;
                }
                //向上滚动时，出现负值时
                if (t < 0)
                    t = 0;
                // Maps the clamped offset to an alpha from 0 to 255. For example, with max 400 and
                // t 200, 200*255/400 is 127.5, which truncates to 127 and becomes hex "7f", giving
                // "#7fffffff".
                alpha = (int) (t * 255 / max);
                if (alpha > 15) {
                    //Integer.toHexString(alpha)是十六进制的
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    // toHexString gives one digit for 0 to 15, so a leading zero keeps the color
                    // at eight hex digits. For example, alpha 10 gives "a" and then "#0affffff",
                    // which parseColor reads as alpha followed by red, green and blue.
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mSubScenicSpotDetailNavBar.setBackgroundColor(Color.parseColor(color));
                // Icons switch only when crossing the threshold. colorFlag flips with each switch,
                // so setImageBlack and setImageWhite run once per crossing and not on every scroll
                // event.
                if (t >= max && colorFlag) {
                    mSubScenicSpotDetailNavBar.setImageBlack(mModel.getSs().getIsCollect());
                    colorFlag = !colorFlag;
                } else if (t < max && !colorFlag) {
                    mSubScenicSpotDetailNavBar.setImageWhite(mModel.getSs().getIsCollect());
                    colorFlag = !colorFlag;
                }
            }
        });
        // The content container is made visible only after every section has been filled.
        mLlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // One intent is shared by the branches that set a target class; the banner and dial
        // branches build their own intents instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.poiDetailLocationMapCover:
                if (mModel != null) {
                    // The map screen gets only the coordinates, as "lat" and "lon" extras.
                    intent.setClass(this, SubScenicSpotMapDetailActivity.class);
                    intent.putExtra("lat", mModel.getSs().getLatitude());
                    intent.putExtra("lon", mModel.getSs().getLongitude());
                    startActivity(intent);
                }
                break;
            case R.id.poiDetailCommentPenIv:
            case R.id.poiDetailCommentPenTv:
                // Writing a comment needs the loaded model for the id and name, and a logged-in
                // user. The WRITE_COMMENT request code makes onActivityResult reload the comment
                // list on return.
                if (mModel != null && LoginUtils.checkLogin(this)) {
                    intent.setClass(this, WriteCommentActivity.class);
                    intent.putExtra("type", Constants.COMMENT_SUB_SCENIC_SPOT);
                    intent.putExtra("id", mModel.getSs().getId());
                    intent.putExtra("name", mModel.getSs().getName());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.poiDetailCommentShowAllTv:
                if (mModel != null) {
                    intent.setClass(this, CommentListActivity.class);
                    // Opens the full list of spot comments under the same WRITE_COMMENT code, so
                    // returning from it also reloads the short list.
                    intent.putExtra("type", "ss");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_SUB_SCENIC_SPOT);
                    intent.putExtra("name", mModel.getSs().getName());
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.poiDetailBannerIv:
                //跳转到图片列表页面
                if (mModel != null) {
                    // The image list is copied into an ArrayList for
                    // StaggerGridActivity.getIntent. This branch runs only when the banner
                    // listener was attached, which in initData happens only when getImgStrList is
                    // non-null.
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.addAll(mModel.getSs().getImgStrList());
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            case R.id.poiDetailInformationTvTel:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getSs().getGuidePhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; the call starts only
                    // if the user places it.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.getSs().getGuidePhone()));
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite:
                if (mModel != null && !CommonUtils.isStrNullOrEmpty(mModel.getSs().getGuideWebsite())) {
                    // CommonUtils.parseWebsite turns the stored website text into the Uri passed
                    // to the ACTION_VIEW intent.
                    Uri uri = CommonUtils.parseWebsite(mModel.getSs().getGuideWebsite());
                    Intent webintent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webintent);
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
        // Sharing needs the loaded model. The raw top image address is passed without the banner
        // suffix.
        if (mModel != null) {
            ShareModel shareModel = new PoiShareBuilder(this)
                    .setPoiName(mModel.getSs().getName())
                    .setPoiType("ss")
                    .setId(String.valueOf(id))
                    .setImageUrl(mModel.getSs().getTop_img())
                    .build();
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareModel(shareModel);
            // The dialog is shown through the support fragment manager with an empty tag.
            shareDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Like onResume, onPause and onDestroy below, this forwards the activity lifecycle to the
        // map view, which needs these calls to keep its state and release its resources.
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
        switch (requestCode) {
            // Any return from the comment screens reloads the short comment list, whatever the
            // result code.
            case Constants.WRITE_COMMENT:
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                // Only a RESULT_OK return from the gallery reloads the full detail, using the same
                // start date as the first load.
                if (resultCode == RESULT_OK) {
                    initNet(id, date, 1);
                }
                break;
        }
    }
}
