/*
 * Shows the detail page of one shopping point of interest, picked by the "id" intent extra.
 * onCreate reads the extras, wires the fixed listeners in initUI, then starts two independent
 * requests: the POI detail and the first three comments. When the detail arrives it is stored in
 * mModel and passed to initData, which fills each section; it also starts the nearby request,
 * whose result builds the swipeable nearby pager. mModel stays null until that first detail
 * response, so the click paths that read it check for null first. Child screens report back
 * through onActivityResult, which reloads either the comments or the whole detail.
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
 * Implements View.OnClickListener so that a single onClick, switching on the view id, handles the
 * taps on the phone, website, banner, comment, map cover and add button views. Each of those views
 * is registered with this listener in initUI, initData or initCommentData.
 */
public class ShoppingDetailActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * Value of the "from" extra that shows the add/remove button and makes the nearby request pass
     * entry "p". Any other value, including the default -1, hides the button and sends an empty
     * entry instead.
     */
    public static final int ROUTE = 1;//从路线规划进入

    @BindView(R.id.shoppingDetailNavBar)
    ShareNavBar mShoppingDetailNavBar;

    @BindView(R.id.poiDetailBannerIv)
    ImageView mPoiDetailBannerIv;//Banner
    @BindView(R.id.poiDetailBannerIcon)
    ImageView mPoiDetailBannerIcon;
    @BindView(R.id.poiDetailBannerTv)
    TextView mPoiDetailBannerTv;

    @BindView(R.id.poiDetailSketchTitleTv)
    TextView mPoiDetailSketchTitleTv;//概览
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
    @BindView(R.id.poiDetailSketchDescTv2)
    TextView mPoiDetailSketchDescTv2;
    @BindView(R.id.poiDetailSketchTvDescription_15)
    TextView mPoiDetailSketchTvDescription15;
    @BindView(R.id.poiDetailSketchLlDescription_15)
    LinearLayout mPoiDetailSketchLlDescription15;
    @BindView(R.id.poiDetailSketchTimeLl)
    LinearLayout mPoiDetailSketchTimeLl;
    @BindView(R.id.poiDetailSketchDivideAfterRank)
    TextView mPoiDetailSketchDivideAfterRank;
    @BindView(R.id.poiDetailSketchDivideAfterCount)
    TextView mPoiDetailSketchDivideAfterCount;

    @BindView(R.id.poiDetailIntroTitle)
    PoiTitle mPoiDetailIntroTitle;
    @BindView(R.id.poiDetailIntroGuideIntro)
    FoldTextviewIvBottom mPoiDetailIntroGuideIntro;
    @BindView(R.id.poiDetailIntroDescription150Tv)
    TextView mPoiDetailIntroDescription150Tv;

    @BindView(R.id.poiDetailRecommendListTitle)
    PoiTitle mPoiDetailRecommendListTitle;
    @BindView(R.id.poiDetailRecommendListRv)
    RecyclerView mPoiDetailRecommendListRv;
    @BindView(R.id.poiDetailRecommendListLl)
    LinearLayout mPoiDetailRecommendListLl;

    @BindView(R.id.poiDetailLocationTitle)
    PoiTitle mPoiDetailLocationTitle;
    @BindView(R.id.poiDetailLocationAddressTv)
    TextView mPoiDetailLocationAddressTv;
    /**
     * TextureMapView does not follow the activity lifecycle by itself. onCreate,
     * onSaveInstanceState, onResume, onPause and onDestroy below each forward the matching call to
     * it.
     */
    @BindView(R.id.poiDetailLocationMap)
    TextureMapView mPoiDetailLocationMap;
    /**
     * Lies over the map. initData turns off the map's zoom controls and scroll gestures, so a tap
     * on this cover is what opens PoiMapDetailActivity.
     */
    @BindView(R.id.poiDetailLocationMapCover)
    View mPoiDetailLocationMapCover;
    @BindView(R.id.poiDetailLocationMapRl)
    RelativeLayout mPoiDetailLocationMapRl;

    @BindView(R.id.poiDetailInformationTitle)
    PoiTitle mPoiDetailInformationTitle;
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
    @BindView(R.id.poiDetailInformationTvTicket)
    FoldTextviewIvRight mPoiDetailInformationTvTicket;
    @BindView(R.id.poiDetailInformationTvPolicy)
    FoldTextviewIvRight mPoiDetailInformationTvPolicy;
    @BindView(R.id.poiDetailInformationTvWebsite)
    TextView mPoiDetailInformationTvWebsite;
    @BindView(R.id.poiDetailInformationTvTel)
    TextView mPoiDetailInformationTvTel;

    @BindView(R.id.poiDetailInformationLlOpenTime)
    LinearLayout mPoiDetailInformationLlOpenTime;
    @BindView(R.id.poiDetailInformationLlPrice)
    LinearLayout mPoiDetailInformationLlPrice;
    @BindView(R.id.poiDetailInformationLlTraffic)
    LinearLayout mPoiDetailInformationLlTraffic;
    @BindView(R.id.poiDetailInformationLlFacility)
    LinearLayout mPoiDetailInformationLlFacility;
    @BindView(R.id.poiDetailInformationLlHotel)
    LinearLayout mPoiDetailInformationLlHotel;
    @BindView(R.id.poiDetailInformationLlTip)
    LinearLayout mPoiDetailInformationLlTip;
    @BindView(R.id.poiDetailInformationLlBestTime)
    LinearLayout mPoiDetailInformationLlBestTime;
    @BindView(R.id.poiDetailInformationLlTicket)
    LinearLayout mPoiDetailInformationLlTicket;
    @BindView(R.id.poiDetailInformationLlPolicy)
    LinearLayout mPoiDetailInformationLlPolicy;
    @BindView(R.id.poiDetailInformationLlWebsite)
    LinearLayout mPoiDetailInformationLlWebsite;
    @BindView(R.id.poiDetailInformationLlTel)
    LinearLayout mPoiDetailInformationLlTel;
    @BindView(R.id.poiDetailInformationLl)
    LinearLayout mPoiDetailInformationLl;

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

    @BindView(R.id.poiDetailNearbyTitle)
    PoiTitle mPoiDetailNearbyTitle;
    @BindView(R.id.poiDetailNearbyViewPager)
    ViewPager mPoiDetailNearbyViewPager;
    @BindView(R.id.poiDetailNearbyTitleTv)
    TextView mPoiDetailNearbyTitleTv;
    @BindView(R.id.poiDetailNearbyDistanceTv)
    TextView mPoiDetailNearbyDistanceTv;
    @BindView(R.id.poiDetailNearbyLl)
    LinearLayout mPoiDetailNearbyLl;
    /**
     * Holds one dot per nearby item, added in initNearByData. While the pager scrolls, the dot at
     * the current position is drawn black and the others gray.
     */
    @BindView(R.id.poiDetailNearbyPointLl)
    LinearLayout mPoiDetailNearbyPointLl;

    /**
     * Visible only when from equals ROUTE. Its label says remove or add depending on whether this
     * id is already in SelectFavManager's selection. A tap toggles that selection and closes the
     * screen.
     */
    @BindView(R.id.shoppingDetailAddTv)
    TextView mShoppingDetailAddTv;

    @BindView(R.id.openTimeDivider)
    View mOpenTimeDivider;

    /**
     * Its scroll callback, set in initData, fades the nav bar background and switches the icon
     * colors as the banner scrolls away.
     */
    @BindView(R.id.shoppingDetailScrollView)
    MyScrollView mShoppingDetailScrollView;

    /**
     * Made visible only at the end of initData, so the page content appears all at once after
     * every section has been filled.
     */
    @BindView(R.id.llContent)
    LinearLayout mLlContent;

    /**
     * Begin date sent with the detail request, in yyyy-MM-dd form. onCreate falls back to today's
     * date when the caller passed none, and onActivityResult reuses it when it reloads the detail.
     */
    private String date;
    /**
     * POI id taken from the intent, or -1 when the extra is absent. It is sent with the detail,
     * comment, nearby, collect and route-selection calls.
     */
    private int id;
    private Intent mIntent;
    /**
     * Detail response. It is null until the first successful initNet, and each later reload
     * replaces it. Taps that need the POI name, phone, website or images do nothing while it is
     * null.
     */
    private POIDetailModel mModel;

    /**
     * Entry mode taken from the intent and compared with ROUTE, or -1 when absent. It is passed on
     * to the nearby detail pages and to the map screen so that route mode carries over.
     */
    private int from;

    /**
     * Created once in initUI. initCommentData refills it on every comment load.
     */
    private CommentListAdapter mCommentListAdapter;

    // true while the nav bar icons are white (banner not yet scrolled past)
    private boolean colorFlag = true;


    /**
     * ButterKnife.bind must follow setContentView so the bound views exist. The map's onCreate
     * must run before initData calls getMap. initUI runs before either request so that the adapter
     * and listeners exist when the responses arrive. The detail request asks for type "gouwu" over
     * one day starting at date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail);
        ButterKnife.bind(this);

        mIntent = getIntent();
        id = mIntent.getIntExtra("id", -1);
        date = mIntent.getStringExtra("date");
        from = mIntent.getIntExtra("from", -1);

        // A caller using the one-argument getIntent passes a null date. Today's date in the
        // request format is used in its place, for example "2024-03-05"-style year-month-day.
        if (date == null) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }

        // Passing the saved bundle lets the map view restore the state it wrote in
        // onSaveInstanceState.
        mPoiDetailLocationMap.onCreate(savedInstanceState);

        initUI();
        initNet(id, "gouwu", date, 1);
        initCommentNet();
    }

    /**
     * Builds the launch intent. The "id", "date" and "from" keys must match the ones onCreate
     * reads. A null date makes onCreate use today's date.
     */
    public static Intent getIntent(Context context, int id, String date, int from) {
        Intent intent = new Intent(context, ShoppingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("date", date);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Shorthand for a plain launch: a null date, so the request uses today, and from = -1, which
     * is not ROUTE, so the add button stays hidden and the nearby entry is empty.
     */
    public static Intent getIntent(Context context, int id) {
        return getIntent(context, id, null, -1);
    }

    /**
     * Sets up everything that does not depend on the detail response: the map cover tap, the route
     * button, the comment list with its empty state, and the nav bar actions. The collect action
     * reads mModel at tap time, so it works only once initNet has succeeded.
     */
    private void initUI() {
        mPoiDetailLocationMapCover.setOnClickListener(this);

        // The label is chosen once, here, from the current selection. The button's own tap
        // finishes the activity, so the label never needs updating afterwards.
        if (from == ROUTE) {
            if (SelectFavManager.getInstance().isSelected(id)) {
                mShoppingDetailAddTv.setText("移除此兴趣点");
            } else {
                mShoppingDetailAddTv.setText("添加此兴趣点");
            }
            mShoppingDetailAddTv.setVisibility(View.VISIBLE);
            mShoppingDetailAddTv.setOnClickListener(this);
        } else {
            mShoppingDetailAddTv.setVisibility(View.GONE);
        }

        // A tap on the empty view reruns initCommentNet as a retry. onNetworkError in that request
        // calls refresh on this view.
        mPoiDetailCommentEmptyView.setData(R.drawable.bg_comment_empty, "还没有评论", "快评论你去过的地方吧");
        mPoiDetailCommentEmptyView.setOnEmptyViewClickListener(new EmptyView.OnEmptyViewClickListener() {
            @Override
            public void onClicked() {
                initCommentNet();
            }
        });
        // The adapter is built with the shopping comment type. The same constant goes to
        // WriteCommentActivity and CommentListActivity in onClick.
        mCommentListAdapter = new CommentListAdapter(this, Constants.COMMENT_SHOPPING);
        mPoiDetailCommentRecyclerView.setLayoutManager(new FullLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPoiDetailCommentRecyclerView.setAdapter(mCommentListAdapter);
        mPoiDetailCommentRecyclerView.setEmptyView(mPoiDetailCommentEmptyView);

        mShoppingDetailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onShareImageClick() {
                share();
            }

            // Collect toggling needs the current isCollect value from the detail, so taps are
            // ignored until mModel is loaded. The request goes ahead only when
            // LoginUtils.checkLogin returns true.
            @Override
            public void onCollectImageClick() {
                if (mModel == null) {
                    return;
                }
                if (LoginUtils.checkLogin(ShoppingDetailActivity.this)) {
                    // An isCollect of 0 sends the collect request. Any other value sends the
                    // uncollect request.
                    if (mModel.getResult().getIsCollect() == 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", id + "");

                        MyNetwork.getInstance().collectScenicSpot(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // Only on success does the local flag flip, so the next tap sends
                                // the opposite request. The icon is redrawn with colorFlag so it
                                // matches the nav bar's current white or black scheme, and the
                                // server's message is shown as a toast. Failure and network-error
                                // callbacks leave the flag and the icon unchanged.
                                mModel.getResult().setIsCollect(1);
                                mShoppingDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                MyToast.showToast(ShoppingDetailActivity.this, response.body().getMsg());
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
                                // The mirror of the collect branch: the flag becomes 0 so the next
                                // tap collects again.
                                mModel.getResult().setIsCollect(0);
                                mShoppingDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);
                                MyToast.showToast(ShoppingDetailActivity.this, response.body().getMsg());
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
     * Requests the first page of comments for this id: start 0, limit 3, qType "all" and isCream
     * "2". initCommentData shows "show all" only when the server's total is four or more, meaning
     * there is more than this page holds.
     */
    private void initCommentNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", id + "");
        params.put("isCream", "2");
        params.put("qType", "all");
        params.put("start", "0");
        params.put("limit", "3");

        // With no stored user, an empty userId is sent. Otherwise the stored user's id is read
        // from the local user database.
        String userId = "";
        if (UserDBHelper.getInstance(this).quertUser() != null) {
            userId = UserDBHelper.getInstance(this).quertUser().getUser().getExtraInfo().getUserId() + "";
        }
        params.put("userId", userId + "");

        ObsNetwork.getInstance().getCommentList(params, new ResponseCallBack<BaseResponse<CommentListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<CommentListModel>> response) {
                // mIsVisiable is inherited from the base activity. A response that arrives while
                // it is false is dropped without touching the views.
                if (!mIsVisiable) {
                    return;
                }

                initCommentData(response.body().getData());
            }

            @Override
            public void onFailed(String message, String responseCode) {
            }

            // On a network error the empty view is refreshed so its retry tap can run the request
            // again. A server-side failure reaches onFailed, which does nothing.
            @Override
            public void onNetworkError(String message) {
                if (!mIsVisiable) {
                    return;
                }
                mPoiDetailCommentEmptyView.refresh();
            }
        });
    }

    /**
     * Asks for spots near the given coordinates, sending the current POI's id along. initNet
     * passes the entry value: "p" in route mode and empty otherwise. A successful response for a
     * visible page goes to initNearByData, while failures leave the nearby section as the layout
     * defines it.
     */
    private void initNearbyNet(double lat, double lon, String entry, final int ssId) {
        MyNetwork.getInstance().getNearbyScenicSpotList(lat, lon, entry, ssId, new ResponseCallBack<BaseResponse<NearbyScenicSpotListModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<NearbyScenicSpotListModel>> response) {
                if (!mIsVisiable) {
                    return;
                }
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
     * Builds the nearby pager. For each item it adds one page image that opens that item's detail
     * and one dot in the indicator row. The section is shown only for a non-empty list. A null
     * model, a null list or an empty list hides it.
     */
    private void initNearByData(NearbyScenicSpotListModel data) {
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            final List<NearbyScenicSpotListModel.ListBean> list = data.getList();

            mPoiDetailNearbyTitle.setWidgetPoiTitleTv("附近购物");
            // The first item's name and distance are set here because onPageScrolled runs only
            // once the pager moves. A distance string of 1.2 gives the text 距离1.2km.
            mPoiDetailNearbyTitleTv.setText(list.get(0).getName());
            mPoiDetailNearbyDistanceTv.setText("距离" + list.get(0).getDistanceStr() + "km");

            List<ImageView> imgList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                /*
                图片
                 */
                ImageView image = new ImageView(this);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                image.setLayoutParams(params);
                // The 3dp of left and right padding puts a visible gap between neighbouring pages.
                image.setPadding(CommonUtils.dip2px(this, 3), 0, CommonUtils.dip2px(this, 3), 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtils.loadImage(image,list.get(i).getImg() + "-panjin.glo");
                // i is copied into a final local so the click handler opens the item that was
                // current when it was created. The new page gets a null date, so it uses today,
                // and the same from, so route mode carries over.
                final int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ShoppingDetailActivity.getIntent(ShoppingDetailActivity.this, list.get(finalI).getId(), null, from);
                        startActivity(intent);
                    }
                });
                imgList.add(image);

            /*
            下方点
             */
                ImageView point = new ImageView(this);
                // Each dot is 6dp square with an 8dp right margin. No image is set here;
                // onPageScrolled assigns the black or gray drawable.
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 6));
                pointParams.rightMargin = CommonUtils.dip2px(this, 8);
                point.setScaleType(ImageView.ScaleType.FIT_XY);
                point.setLayoutParams(pointParams);
                mPoiDetailNearbyPointLl.addView(point);
            }

            // Up to two pages on each side of the current one are kept alive, so nearby images are
            // not reloaded on every swipe.
            mPoiDetailNearbyViewPager.setOffscreenPageLimit(2);
            mPoiDetailNearbyViewPager.setAdapter(new NearbyVpAdapter(imgList));
            mPoiDetailNearbyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // position is the index of the page at the pager's left edge during a scroll, and
                // the text and dots follow it. With three items and position 1, dot 1 turns black
                // while dots 0 and 2 turn gray.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mPoiDetailNearbyTitleTv.setText(list.get(position).getName());
                    mPoiDetailNearbyDistanceTv.setText("距离" + list.get(position).getDistanceStr() + "km");
                    for (int i = 0; i < mPoiDetailNearbyPointLl.getChildCount(); i++) {
                        if (i == position) {
                            ((ImageView) mPoiDetailNearbyPointLl.getChildAt(i)).
                                    setImageResource(R.drawable.ic_detail_dot_black);
                        } else {
                            ((ImageView) mPoiDetailNearbyPointLl.getChildAt(i)).
                                    setImageResource(R.drawable.ic_detail_dot_gray);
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
     * Loads the POI detail with the user's token from SPUtil and shows a loading indicator for the
     * length of the request. It is run from onCreate and again from onActivityResult after the
     * gallery returns RESULT_OK. On success it stores mModel, starts the nearby request with the
     * POI's own coordinates, then fills the page through initData.
     */
    private void initNet(int id, String type, String beginDate, int dayCount) {
        showLoading();
        MyNetwork.getInstance().getPOIDetail(id, type, beginDate, dayCount, SPUtil.getToken(), new ResponseCallBack<BaseResponse<POIDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<POIDetailModel>> response) {
                // hideLoading runs before the visibility check, so the indicator is cleared even
                // when the response is then dropped. The failure callbacks also hide it.
                hideLoading();
                if (!mIsVisiable) {
                    return;
                }
                mModel = response.body().getData();

                // Route mode sends entry "p" to the nearby request, and any other mode sends an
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
     * Fills every section from the detail result. The sections are the banner, the summary line,
     * the intro, the recommendations, the map, the practical info block and the nav bar state. The
     * summary hides the ranking, price and time parts. The method ends by attaching the
     * scroll-driven nav bar fade and revealing the content container. It reads model and mModel,
     * which initNet sets to the same object.
     */
    private void initData(POIDetailModel model) {
        ImageUtils.loadImage(mPoiDetailBannerIv,model.getResult().getTop_img() + "-panjin.glo");
        mPoiDetailBannerIv.setVisibility(View.VISIBLE);

        if (model.getResult().getImgList() != null) {
            // The banner tap listener is registered only here, when the image list is non-null.
            // That is why onClick can loop over getImgList without checking it. With 12 images the
            // label reads 12张.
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

        mPoiDetailSketchRankingTv.setVisibility(View.GONE);

        // The score arrives as a string and is parsed as a float. "4.5" gives a 4.5-star rating
        // and the grade text "4.5".
        float score = Float.valueOf(model.getResult().getPoi_score());
        mPoiDetailSketchRatingBar.setVisibility(View.VISIBLE);
        mPoiDetailSketchRatingBar.setRating(score);
        mPoiDetailSketchGradeTv.setVisibility(View.VISIBLE);
        mPoiDetailSketchGradeTv.setText(score + "");
        mPoiDetailSketchCountTv.setText(model.getResult().getImpress_score() + "人去过");

        mPoiDetailSketchPriceTv.setVisibility(View.GONE);
        mPoiDetailSketchDivideAfterCount.setVisibility(View.GONE);

        mPoiDetailSketchTimeLl.setVisibility(View.GONE);


        mPoiDetailSketchLocationTv.setText(model.getResult().getCity_name());

        // The dictionary values are joined with "·", and the separator is added only between
        // items. ["A","B","C"] becomes "A·B·C", and a single item "A" stays "A". An empty or null
        // list hides the text and the divider before it.
        if (model.getResult().getDicList() == null || model.getResult().getDicList().isEmpty()) {
            mPoiDetailSketchDescTv1.setVisibility(View.GONE);
            mPoiDetailSketchDivideAfterLocationTv.setVisibility(View.GONE);
        } else {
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
        }

        mPoiDetailSketchTvDescription15.setText(model.getResult().getDescription_15());

        mPoiDetailIntroTitle.setWidgetPoiTitleTv("简介");
        mPoiDetailIntroGuideIntro.setText(model.getResult().getGuide_intro());
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getDescription_150())) {
            mPoiDetailIntroDescription150Tv.setVisibility(View.GONE);
        } else {
            mPoiDetailIntroDescription150Tv.setVisibility(View.VISIBLE);
            // The prefix "印象：" is three characters long, so the span from 0 to 3 colors exactly
            // that prefix in the primary color. The rest of the description keeps the default
            // color. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
            // color.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            String description_150 = "印象：" + model.getResult().getDescription_150();
            int start = 0;
            int end = 3;
            SpannableStringBuilder builder = new SpannableStringBuilder(description_150);
            builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPoiDetailIntroDescription150Tv.setText(builder);

        }

        if (model.getResult().getPoiRecommendList() != null && model.getResult().getPoiRecommendList().size() > 0) {
            mPoiDetailRecommendListTitle.setWidgetPoiTitleTv("人气推荐");
            mPoiDetailRecommendListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            mPoiDetailRecommendListRv.setAdapter(new RecommendListAdapter(model.getResult().getPoiRecommendList(), this));
            String str = "";
            // The loop bound is the smaller of the list size and 2, so the summary line names at
            // most the first two recommendations. Five items give "n0·n1", and one item gives
            // "n0". The full list still goes to the horizontal RecyclerView.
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
        /*
        地图
         */
        AMap aMap = mPoiDetailLocationMap.getMap();
        // With zoom controls and scroll gestures off, the map stays a fixed preview. Taps reach
        // the cover view instead.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        // The camera is centred on the POI at zoom level 12, with tilt 0 and bearing 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(model.getResult().getLatitude(),
                        model.getResult().getLongitude()), 12, 0, 0)));
        // The anchor (0.5, 0.5) places the centre of the shopping marker bitmap on the POI's
        // coordinates.
        aMap.addMarker(new MarkerOptions().position(new LatLng(model.getResult().getLatitude(),
                model.getResult().getLongitude())).anchor(0.5F, 0.5F).
                icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource
                        (getResources(),
                                R.drawable.ic_marker_shopping))));

        /*
        实用信息
         */
        if (CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_traffic()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_stay()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_tips()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_best_time()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_website()) &&
                CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_phone())) {
            // The whole practical-info block is hidden only when all seven guide fields are null
            // or empty.
            mPoiDetailInformationLl.setVisibility(View.GONE);
        } else {
            mPoiDetailInformationTitle.setWidgetPoiTitleTv("实用信息");
            // Each row below is only ever made visible, for a non-empty field. Rows whose field is
            // empty keep the visibility the layout gives them. The price, ticket, policy and
            // facility rows are not touched in this method.
            mOpenTimeDivider.setVisibility(View.GONE);

            if (!CommonUtils.isStrNullOrEmpty(model.getResult().getGuide_open_time())) {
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
            // The website and phone rows get the click listener only when they hold a value.
            // onClick checks the same fields again before launching anything.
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

        // The collect icon is drawn with the current colorFlag. After a reload, when the page is
        // already scrolled past the banner, it is drawn black rather than white.
        mShoppingDetailNavBar.setCollectImage(mModel.getResult().getIsCollect(), colorFlag);

        // The nav bar background alpha goes from 0 to 255 as the page scrolls through the banner,
        // minus the bar's own height. The icons switch between white and black when that point is
        // crossed.
        mShoppingDetailScrollView.setMyOnScrollChangeListener(new MyScrollView.MyOnScrollChangeListener() {
            // 变幻公式:  (location-begin) *255 / distance

            int alpha = 0;
            float max = 0;
            String color = "#ffffffff";//白

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // max is recomputed on every scroll from the measured heights. With a 600px banner
                // and a 150px nav bar, max is 450.
                max = mPoiDetailBannerIv.getMeasuredHeight() - mShoppingDetailNavBar.getMeasuredHeight();
                // t is clamped to [0, max], so the alpha stays between 0 and 255.
                if (t > max) {
                    t = (int) max;
                }
                if (t < 0)
                    t = 0;

                // t times 255 is divided by the float max. With max 450 and t 90, alpha is 51,
                // which is hex 33, giving "#33ffffff".
                alpha = (int) (t * 255 / max);
                // Integer.toHexString gives one digit for values up to 15, so a leading 0 is added
                // to keep the ARGB string at eight digits. An alpha of 10 gives "#0affffff".
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }
                mShoppingDetailNavBar.setBackgroundColor(Color.parseColor(color));

                /*
                图标颜色
                 */
                if (t >= max && colorFlag) {
                    // This runs once t reaches the clamped max while the icons are still white.
                    // The icons switch to black and colorFlag flips, so the switch happens only at
                    // the crossing and not on every scroll event. The else-if branch flips back to
                    // white once the page scrolls below max again.
                    mShoppingDetailNavBar.setImageBlack(mModel.getResult().getIsCollect());
                    colorFlag = !colorFlag;
                } else if (t < max && !colorFlag) {
                    mShoppingDetailNavBar.setImageWhite(mModel.getResult().getIsCollect());
                    colorFlag = !colorFlag;
                }
            }
        });

        mLlContent.setVisibility(View.VISIBLE);

    }

    /**
     * Puts the fetched comments into the adapter and shows the comment title, the pen icon and
     * text, and the list. The tap listeners are registered here, so writing a comment or opening
     * the full list becomes possible only after the first successful comment load.
     */
    private void initCommentData(CommentListModel model) {
        List<CommentListModel.ListBean> list = model.getList();
        mCommentListAdapter.setList(list);
        mCommentListAdapter.notifyDataSetChanged();

        mPoiDetailCommentTitle.setWidgetPoiTitleTv("购物评论");
        mPoiDetailCommentPenTv.setOnClickListener(this);
        mPoiDetailCommentPenIv.setOnClickListener(this);
        mPoiDetailCommentShowAllTv.setOnClickListener(this);

        mPoiDetailCommentTitle.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenTv.setVisibility(View.VISIBLE);
        mPoiDetailCommentPenIv.setVisibility(View.VISIBLE);
        mPoiDetailCommentRecyclerView.setVisibility(View.VISIBLE);

        // Only three comments are fetched, so "show all" appears when the total count is at least
        // 4. A count of 3 leaves it as the layout defines it, and 4 shows it.
        if (model.getCount() >= 4) {
            mPoiDetailCommentShowAllTv.setVisibility(View.VISIBLE);
        }
        mPoiDetailCommentLlContent.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        // One intent is shared by the comment, show-all and map cases, which fill it in with
        // setClass. The phone, website and banner cases build their own intents.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.poiDetailInformationTvTel:
                if (mModel == null || CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_phone())) {
                    break;
                } else {
                    //用intent启动拨打电话
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mModel.getResult().getGuide_phone()));
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call, so no call permission is involved.
                    startActivity(callIntent);
                }
                break;
            case R.id.poiDetailInformationTvWebsite:
                if (mModel == null || CommonUtils.isStrNullOrEmpty(mModel.getResult().getGuide_website())) {
                    break;
                } else {
                    // CommonUtils.parseWebsite turns the stored website text into the Uri opened
                    // with ACTION_VIEW.
                    Uri uri = CommonUtils.parseWebsite(mModel.getResult().getGuide_website());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                }
                break;
            case R.id.poiDetailBannerIv:
                if (mModel != null) {
                    // The image URLs are copied into a list for the gallery. The GOTO_GALLERY
                    // request code makes onActivityResult reload the detail when the gallery
                    // returns RESULT_OK.
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < mModel.getResult().getImgList().size(); i++) {
                        imageList.add(mModel.getResult().getImgList().get(i).getImg());
                    }
                    intent = StaggerGridActivity.getIntent(this, imageList, id);
                    // onActivityResult reloads the detail when the gallery returns RESULT_OK.
                    startActivityForResult(intent, Constants.GOTO_GALLERY);
                }
                break;
            case R.id.poiDetailCommentPenTv:
            case R.id.poiDetailCommentPenIv:
                if (mModel != null) {
                    if (LoginUtils.checkLogin(this)) {
                        intent.setClass(this, WriteCommentActivity.class);
                        intent.putExtra("type", Constants.COMMENT_SHOPPING);
                        intent.putExtra("id", id);
                        intent.putExtra("name", mModel.getResult().getPoi_name());
                        // Under the WRITE_COMMENT request code, onActivityResult reloads the
                        // three-comment preview when the writer returns.
                        startActivityForResult(intent, Constants.WRITE_COMMENT);
                    }
                }
                break;
            case R.id.poiDetailCommentShowAllTv:
                if (mModel != null) {
                    intent.setClass(this, CommentListActivity.class);
                    intent.putExtra("type", "gouwu");
                    intent.putExtra("id", id);
                    intent.putExtra("comment_type", Constants.COMMENT_SHOPPING);
                    intent.putExtra("name", mModel.getResult().getPoi_name());
                    // This also uses WRITE_COMMENT, so coming back from the full list refreshes
                    // the preview as well.
                    startActivityForResult(intent, Constants.WRITE_COMMENT);
                }
                break;
            case R.id.poiDetailLocationMapCover:
                if (mModel != null) {
                    // Opens the full map screen for this POI, passing the "gouwu" type and from so
                    // route mode carries over.
                    intent.setClass(this, PoiMapDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "gouwu");
                    intent.putExtra("from", from);
                    startActivity(intent);
                }
                break;
            case R.id.shoppingDetailAddTv:
                if (mModel != null) {
                    // Builds the route-selection entry from the detail, using the integer type for
                    // "gouwu" and the recommended time string and tag.
                    SelectedFavModel model = new SelectedFavModel();
                    model.setId(id);
                    model.setName(mModel.getResult().getPoi_name());
                    model.setType(CommonUtils.getIntType("gouwu"));
                    model.setRecomm_time_str(mModel.getResult().getRecom_time_str());
                    model.setTags(mModel.getResult().getTag());
                    // If the id is already selected, it is removed, and RESULT_OK with remove =
                    // true is returned to the caller. If not, it is added and no result is set, so
                    // the caller receives the activity's default result. Either way the screen
                    // then closes.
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
        }
    }

    /**
     * Does nothing until the detail has loaded. After that it builds a share model from the POI
     * name, type, id and top image, and shows it in a ShareDialog fragment.
     */
    private void share() {
        if (mModel != null) {
            ShareModel shareModel = new PoiShareBuilder(this)
                    .setPoiName(mModel.getResult().getPoi_name())
                    .setPoiType("gouwu")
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
        // The map view writes its own state into the same bundle, which onCreate passes back to it
        // on re-creation.
        super.onSaveInstanceState(outState);
        mPoiDetailLocationMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view resumes its rendering along with the activity. onPause below
        // forwards the matching pause.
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
        // Forwarded so the map view releases its resources together with the activity.
        mPoiDetailLocationMap.onDestroy();
    }

    /**
     * Requests started with WRITE_COMMENT, from the pen or from show-all, reload the comments
     * whatever the result code. The gallery, started with GOTO_GALLERY, reloads the whole detail,
     * but only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.WRITE_COMMENT:
                // The result code is not checked, so the comments are refreshed even when the
                // child screen was cancelled.
                initCommentNet();
                break;
            case Constants.GOTO_GALLERY:
                if (resultCode == RESULT_OK) {
                    initNet(id, "gouwu", date, 1);
                }
                break;
        }
    }
}
