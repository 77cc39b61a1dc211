/*
 * Shows a paged list of hotels for the stay dates and area passed in through the launching intent,
 * and lets the user filter, sort, open a hotel or switch to a map. Every list request goes through
 * getHotelList, which builds its query from shared state: the offset mIndex, the page size mStep,
 * the sort index mOrderParam and the filter mOption. Scrolling to the end appends pages by raising
 * the offset. A new filter or a closed sort dialog resets the offset and load flags, clears the
 * list and fetches page one. Results from the detail or map screen are passed back to this
 * screen's caller, which closes it.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.hotel.adapter.HotelListAdapter;
import com.peltadex.wuyuan.hotel.adapter.OrderAdapter;
import com.peltadex.wuyuan.hotel.model.HotelFilterOption;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.LoadingFragment;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.peltadex.wuyuan.widgets.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class HotelListActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.llBottom)
    LinearLayout mLlBottom;
    @BindView(R.id.lvHotel)
    ListView mLvHotel;

    /**
     * The adapter reads mDataList directly, so each change to that list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private HotelListAdapter mAdapter;
    private List<HotelModel.ListEntity> mDataList = new ArrayList<>();
    private LoadingFragment mLoading;
    /**
     * Set false when a load-more page comes back empty, after which onLoad shows a toast instead
     * of requesting. It is set back to true only when the list is rebuilt from offset 0.
     */
    private boolean mCanLoadMore = true;
    /**
     * False means the next response replaces the list and true means it is appended. onLoad sets
     * it, and it is cleared only by the filter and sort reloads.
     */
    private boolean mIsLoad = false;

    /**
     * Offset sent as start. Each load-more advances it by mStep (0, 10, 20 …), and it steps back
     * by mStep when that request fails.
     */
    private int mIndex = 0;
    private final int mStep = 10;
    @BindView(R.id.tvCheckIn)
    TextView mTvCheckIn;
    @BindView(R.id.tvCheckInTime)
    TextView mTvCheckInTime;
    @BindView(R.id.tvDayCount)
    TextView mTvDayCount;
    @BindView(R.id.tvCheckOutTime)
    TextView mTvCheckOutTime;
    @BindView(R.id.tvCheckOut)
    TextView mTvCheckOut;
    @BindView(R.id.llFilter)
    LinearLayout mLlFilter;
    @BindView(R.id.llOrder)
    LinearLayout mLlOrder;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Null until the filter screen returns one. While it is null, the request sends a 0 to 0 price
     * range and no other filter keys.
     */
    private HotelFilterOption mOption = null;
    private BottomSheetDialog mOrderDialog;
    private final String[] mOrderOption = new String[]{"好评：高到低", "价格：低到高", "价格：高到低"};
    private OrderAdapter mOrderAdapter;
    private int mOrderParam = 0;// 0: 好评高到低, 1: 价格低到高, 2: 价格高到低

    private String hotelid;
    private String areaName;
    private String checkInDate;
    private String checkOutDate;
    private String dayCount;
    private String recommAreaId="";
    private String fromCity = "";
    private View mHeader;

    private ImageView mIvHotel;
    private TextView mTvHotelName;
    private RatingBar mRvRating;
    private TextView mTvRating;
    private TextView mTvLocation;
    private TextView mTvPrice;
    private ImageView mIvWifi;
    private ImageView mIvBroadband;
    private ImageView mIvParking;
    private ImageView mIvPickUp;
    private ImageView mIvSwim;
    private ImageView mIvGym;
    private LinearLayout mLlFacility;

    private HotelModel.ListEntity mSelectHotel;

    /**
     * Request codes that tell onActivityResult which child screen a result came from.
     */
    public static final int REQUEST_LIST = 99;
    public static final int REQUEST_DETAIL = 100;
    public static final int REQUEST_MAP = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);
        ButterKnife.bind(this);

        initData();
        initUI();
    }

    /**
     * Reads the launch extras written by getIntent. The int extras dayCount and fromCity default
     * to 0 and are kept as strings. dayCount is shown with the nights label and parsed back to an
     * int for the detail and map screens. fromCity is handed on to the filter screen.
     */
    private void initData() {
        hotelid = getIntent().getStringExtra("hotelid");
        areaName = getIntent().getStringExtra("areaName");
        checkInDate = getIntent().getStringExtra("checkInDate");
        checkOutDate = getIntent().getStringExtra("checkOutDate");
        dayCount = String.valueOf(getIntent().getIntExtra("dayCount",0));
        recommAreaId = String.valueOf(getIntent().getStringExtra("recommAreaId"));
        fromCity =  String.valueOf(getIntent().getIntExtra("fromCity",0));
    }

    private void initUI() {
        mLoading = new LoadingFragment();
        mEmptyView.setData(R.drawable.bg_route_empty, "没有筛选结果", "放宽一点条件再试试");
        mRdNaviBar.setTitle("");
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setRightImage(R.drawable.btn_map_selector);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightTextClick() {

            }

            @Override
            public void onRightImageClick() {
                openHotelMap();
            }
        });

        // Pull-to-refresh is disabled and its listener is empty, so only the load listener
        // triggers further requests.
        mRefreshLayout.setChildView(mLvHotel);
        mRefreshLayout.setOnLoadListener(onLoadListener);
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setEnabled(false);
        mAdapter = new HotelListAdapter(mDataList, this);


        mHeader = getLayoutInflater().inflate(R.layout.header_hotel_list, null);
        mIvHotel = (ImageView) mHeader.findViewById(R.id.ivHotel);
        mTvHotelName = (TextView) mHeader.findViewById(R.id.tvName);
        mRvRating = (RatingBar) mHeader.findViewById(R.id.rbHotel);
        mTvRating = (TextView) mHeader.findViewById(R.id.tvRating);
        mTvLocation = (TextView) mHeader.findViewById(R.id.tvLocation);
        mTvPrice = (TextView) mHeader.findViewById(R.id.tvPrice);
        mIvWifi = (ImageView) mHeader.findViewById(R.id.ivWifi);
        mIvBroadband = (ImageView) mHeader.findViewById(R.id.ivBroadband);
        mIvParking = (ImageView) mHeader.findViewById(R.id.ivParking);
        mIvPickUp = (ImageView) mHeader.findViewById(R.id.ivPickUp);
        mIvSwim = (ImageView) mHeader.findViewById(R.id.ivSwim);
        mIvGym = (ImageView) mHeader.findViewById(R.id.ivGym);
        mLlFacility = (LinearLayout) mHeader.findViewById(R.id.llFacility);

        mHeader.setVisibility(View.GONE);

        mLvHotel.setAdapter(mAdapter);
        // The first page loads here with mIsLoad false, so its result replaces the empty list.
        getHotelList();
        mLlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it = new Intent(HotelListActivity.this, HotelFilterActivity.class);
                it.putExtra("option", mOption);
                it.putExtra("fromCity",fromCity);
                startActivityForResult(it, REQUEST_LIST);
            }
        });
        mLvHotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mDataList directly. Whichever row is tapped, the third
                // argument is the first hotel's id when that hotel's initSelected is 1, and
                // otherwise an empty string.
                HotelModel.ListEntity listEntity = mDataList.get(position);
                Intent intent = HotelDetailActivity.getIntent(HotelListActivity.this,
                        String.valueOf(listEntity.getId()),
                        listEntity.getVendor_id(),
                        mDataList.get(0).getInitSelected() == 1 ? String.valueOf(mDataList.get(0).getId()) : "",
                        checkInDate,
                        checkOutDate,
                        Integer.valueOf(dayCount));
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        // The dialog must exist before setupOrderDialog runs, because that method sets its content
        // and dismiss listener.
        mOrderDialog = new BottomSheetDialog(this);
        setupOrderDialog();
        mLlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrderDialog != null && !mOrderDialog.isShowing()) {
                    mOrderDialog.show();
                }
            }
        });
        mTvCheckInTime.setText(checkInDate);
        mTvCheckOutTime.setText(checkOutDate);
        mTvDayCount.setText(dayCount+"晚");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setTitle("酒店");
    }

    /**
     * Hands the map screen only the hotels loaded so far. Its result is handled under REQUEST_MAP.
     */
    private void openHotelMap() {
        startActivityForResult(HotelListMapActivity.getIntent(this, mDataList, checkInDate, checkOutDate, Integer.valueOf(dayCount)), REQUEST_MAP);
    }

    /**
     * BottomSheetDialog 排序方式选择的配置，关闭时按所选排序重新加载列表
     */
    private void setupOrderDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_hotel_order, null);
        RecyclerView rvOrder = (RecyclerView) dialogView.findViewById(R.id.rvOrder);
        TextView tvOK = (TextView) dialogView.findViewById(R.id.tvOK);
        mOrderAdapter = new OrderAdapter(this);
        mOrderAdapter.setData(mOrderOption);
        mOrderAdapter.setOrderItemClickListener(itemClickListener);
        rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOrder.setAdapter(mOrderAdapter);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderDialog.dismiss();
            }
        });
        mOrderDialog.setContentView(dialogView);
        // Any dismissal, whether by the OK button, back or a tap outside, resets paging and
        // reloads from offset 0 with the current mOrderParam, even when the choice did not change.
        mOrderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mIndex = 0;
                mIsLoad = false;
                mCanLoadMore = true;
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                getHotelList();
            }
        });
    }

    /**
     * Keeps exactly one selected row in the adapter's selection map and records the row index as
     * the sort parameter. The list is not reloaded until the dialog closes.
     */
    private OrderAdapter.OnOrderItemClickListener itemClickListener = new OrderAdapter.OnOrderItemClickListener() {
        @Override
        public void OnClick(int position) {
            mOrderAdapter.getmSelected().clear();
            mOrderAdapter.getmSelected().put(position, true);
            mOrderParam = position;
            mOrderAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Shows the loading dialog, builds the query from the current state and sends it. Each of the
     * three callbacks dismisses the dialog and clears the footer's loading state.
     */
    private void getHotelList() {
        mLoading.show(getSupportFragmentManager(), "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("start", String.valueOf(mIndex));
        params.put("limit", String.valueOf(mStep));
        params.put("recomAreaId",recommAreaId);
        params.put("orderbyWay",String.valueOf(mOrderParam));
        if (!TextUtils.isEmpty(hotelid)) {
            params.put("hotelId", hotelid);
        }
        if (mOption != null) {
            params.put("lowPrice", mOption.getLowPrice());
            // A high price equal to the no-limit label is sent as 500. Any other value passes
            // through as chosen.
            params.put("highPrice", mOption.getHighPrice().equals("不限") ? "500" : mOption.getHighPrice());
            // Each multi-select list is sent only when geneParamsStr turns it into a non-empty
            // string, so an empty selection leaves its key out.
            if (!TextUtils.isEmpty(mOption.geneParamsStr(mOption.getFacilityList()))) {
                params.put("amenities", mOption.geneParamsStr(mOption.getFacilityList()));
            }
            if (!TextUtils.isEmpty(mOption.geneParamsStr(mOption.getHotelLevelList()))) {
                params.put("levelVal", mOption.geneParamsStr(mOption.getHotelLevelList()));
            }
            if (!TextUtils.isEmpty(mOption.geneParamsStr(mOption.getBzoneList()))) {
                params.put("bizZoneIds", mOption.geneParamsStr(mOption.getBzoneList()));
            }
        } else {
            params.put("lowPrice", "0");
            params.put("highPrice", "0");
        }

        ObsNetwork.getInstance().getHotelList(params, new ResponseCallBack<BaseResponse<HotelModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<HotelModel>> response) {
                mLoading.dismiss();
                // A fresh load replaces the list. An empty page hides the list and shows the empty
                // view along with a toast.
                if (!mIsLoad) {
                    mDataList.clear();
                    if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                        mDataList.addAll(response.body().getData().getList());
                    } else {
                        MyToast.showToast(HotelListActivity.this, "暂无更多数据");
                        mRefreshLayout.setVisibility(View.GONE);
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An appended page adds rows. An empty one ends paging by clearing
                    // mCanLoadMore.
                    if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                        mDataList.addAll(response.body().getData().getList());
                    } else {
                        mCanLoadMore = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }

            @Override
            public void onFailed(String message, String responseCode) {
                // Failures hide the loading dialog and the footer. The list keeps its current
                // values, and a failed load-more steps the offset back.
                mLoading.dismiss();
                mRefreshLayout.setLoading(false);
                // For example, a failed request at start 20 returns mIndex to 10, so the next
                // onLoad asks for 20 again.
                if (mIsLoad) {
                    mIndex -= mStep;
                }
            }

            @Override
            public void onNetworkError(String message) {
                mLoading.dismiss();
                mRefreshLayout.setLoading(false);
                // Same handling as onFailed, so a network error also lets the page be retried.
                if (mIsLoad) {
                    mIndex -= mStep;
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter result with data replaces mOption and reloads from offset 0. Detail or map
        // results with data are forwarded to this screen's caller with result code 1, and this
        // screen closes. Null data, such as from a cancelled child, changes nothing.
        switch (requestCode) {
            case REQUEST_LIST:
                if (data != null) {
                    mOption = (HotelFilterOption) data.getSerializableExtra("option");
                    mIndex = 0;
                    mIsLoad = false;
                    mCanLoadMore = true;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    getHotelList();
                }
                break;
            case REQUEST_DETAIL:
                if (data != null) {
                    setResult(1, data);
                    finish();
                }
                break;
            case REQUEST_MAP:
                if (data != null) {
                    setResult(1, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Builds the launch intent with the extras initData reads. dayCount and fromCity travel as
     * ints.
     */
    public static Intent getIntent(Context context, String hotelid, String areaName, String checkInDate, String checkOutDate, int dayCount , String recommAreaId , int fromCity) {
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("hotelid",hotelid);
        intent.putExtra("areaName",areaName);
        intent.putExtra("checkInDate", checkInDate);
        intent.putExtra("checkOutDate", checkOutDate);
        intent.putExtra("dayCount", dayCount);
        intent.putExtra("recommAreaId",recommAreaId);
        intent.putExtra("fromCity",fromCity);
        return intent;
    }

    private RefreshLayout.OnLoadListener onLoadListener = new RefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // Raises the offset before requesting so the request asks for the next page. mIsLoad
            // stays true afterwards, so later responses append until a filter or sort reload
            // resets it.
            if (mCanLoadMore) {
                mIsLoad = true;
                mIndex += mStep;
                getHotelList();
            } else {
                // Clears the footer right away, since no request will clear it.
                mRefreshLayout.setLoading(false);
                MyToast.showToast(HotelListActivity.this, "没有更多酒店了", Toast.LENGTH_SHORT);
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

        }
    };

    /**
     * Fills the header views from mSelectHotel, which must be set first. All facility icons are
     * hidden, then the comma-separated amenity codes turn icons back on: 1 or 2 for wifi, 3 or 4
     * for broadband, 5 or 6 for parking, 7 or 8 for pick-up, 9 or 10 for swimming, and 11 for gym.
     * Other codes show nothing, and a code that is not an integer throws NumberFormatException.
     */
    private void setupSelectedHotel() {
        mTvHotelName.setText(mSelectHotel.getName());
        ImageUtils.loadImage(mIvHotel, mSelectHotel.getImg());
        mTvLocation.setText(mSelectHotel.getBusinessZoneName());
        mRvRating.setRating((float) mSelectHotel.getScore());
        mTvRating.setText(String.valueOf(mSelectHotel.getScore()));
        mTvPrice.setText(String.valueOf(mSelectHotel.getPrice()));
        for (int i = 0; i < mLlFacility.getChildCount(); i++) {
            mLlFacility.getChildAt(i).setVisibility(View.GONE);
        }
        String[] facilities = mSelectHotel.getAmenities().split(",");
        for (int i = 0; i < facilities.length - 1; i++) {
            int type = Integer.valueOf(facilities[i].replace(",", ""));
            switch (type) {
                case 1:
                case 2:
                    mIvWifi.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 4:
                    mIvBroadband.setVisibility(View.VISIBLE);
                    break;
                case 5:
                case 6:
                    mIvParking.setVisibility(View.VISIBLE);
                    break;
                case 7:
                case 8:
                    mIvPickUp.setVisibility(View.VISIBLE);
                    break;
                case 9:
                case 10:
                    mIvSwim.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    mIvGym.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
