/*
 * Shows one hotel's detail for a stay and lets the user book a room or pick the hotel for the
 * trip. onCreate binds the views, reads the Intent extras into fields, builds the adapters on
 * three lists held as fields, and only then requests the detail. The response appends into those
 * same lists and notifies the adapters, so the adapters must exist before the request returns.
 * Room taps build the booking page address from the vendor id, the dates and the room name. Image
 * taps open the full-screen gallery, and the choose button returns the hotel id to the caller.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.gallery.activity.CommonGalleryActivity;
import com.peltadex.wuyuan.hotel.adapter.FilterAdapter;
import com.peltadex.wuyuan.hotel.adapter.ImageAdapter;
import com.peltadex.wuyuan.hotel.adapter.RoomAdapter;
import com.peltadex.wuyuan.hotel.model.HotelDetailModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.web.WebBookingActivity;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * A hotel's photos, facilities and rooms for the stay's dates. A room opens its booking page;
 * choosing the hotel returns its id under "id" to the caller. The hotel the trip already has
 * (selectHotelId) can't be chosen again.
 */
public class HotelDetailActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.rvImage)
    RecyclerView mRvImage;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.rvFacility)
    RecyclerView mRvFacility;
    @BindView(R.id.lvRoom)
    ListView mLvRoom;
    @BindView(R.id.tvChoose)
    TextView mTvChoose;

    /**
     * The partner's booking page of a hotel (its vendor id) for the stay's dates and a room.
     */
    private static final String BOOKING_URL = "http://hotel.example/booking/%s?checkInDate=%s&checkOutDate=%s&roomName=%s";

    /**
     * Ids and stay dates from the launch Intent: mHotelId drives the request and the returned
     * result, mVendorId only the booking address, and mSelectHotelId only the choose-button state.
     */
    private String mHotelId;
    private String mVendorId;
    private String mSelectHotelId;
    private String mCheckInDate;
    private String mCheckOutDate;
    private int mDayCount;

    /**
     * The adapters are given these lists once; getHotelDetail fills them in place rather than
     * replacing them.
     */
    private List<HotelDetailModel.HotelEntity.ImgListEntity> mImgList = new ArrayList<>();
    private List<HotelDetailModel.HotelEntity.RoomListEntity> mRoomList = new ArrayList<>();
    private List<String> mFacilityList = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    private RoomAdapter mRoomAdapter;
    private FilterAdapter mFacilityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        // Must follow setContentView, since the binding looks the views up in the window's view
        // tree.
        ButterKnife.bind(this);

        // Order matters: initUI reads the fields initData sets, and getHotelDetail writes into the
        // lists and adapters initUI creates.
        initData();
        initUI();
        getHotelDetail();
    }

    private void initData() {
        mHotelId = getIntent().getStringExtra("hotelId");
        mVendorId = getIntent().getStringExtra("vendorId");
        mSelectHotelId = getIntent().getStringExtra("selectHotelId");
        mCheckInDate = getIntent().getStringExtra("checkInDate");
        mCheckOutDate = getIntent().getStringExtra("checkOutDate");
        // A missing night count shows as 1.
        mDayCount = getIntent().getIntExtra("dayCount", 1);
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("酒店详情");
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });

        // Builds the date line from the extras as given; a missing date shows as the text "null"
        // through string concatenation.
        mTvDate.setText(mCheckInDate + " 入住  " + mCheckOutDate + " 离店  共" + mDayCount + "晚");

        mImageAdapter = new ImageAdapter(this, mImgList);
        mImageAdapter.setImageClickListener(new ImageAdapter.ImageClickListener() {
            @Override
            public void onClicked(int i) {
                // Addresses are collected at tap time from mImgList, so they match the photos
                // loaded by then, and i indexes that same list.
                List<String> urls = new ArrayList<>();
                for (HotelDetailModel.HotelEntity.ImgListEntity img : mImgList) {
                    urls.add(img.getPreviewUrl());
                }
                startActivity(CommonGalleryActivity.getIntent(HotelDetailActivity.this, urls, i,
                        CommonGalleryActivity.TYPE_CLICK_CLOSE));
            }
        });
        mRvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvImage.setAdapter(mImageAdapter);

        mFacilityAdapter = new FilterAdapter(this);
        mFacilityAdapter.setmDataList(mFacilityList);
        mRvFacility.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvFacility.setAdapter(mFacilityAdapter);

        mRoomAdapter = new RoomAdapter(this);
        mRoomAdapter.setData(mRoomList);
        mLvRoom.setAdapter(mRoomAdapter);
        mLvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Fills the four %s slots in order: vendor id, check-in, check-out, room name.
                // Only the room name is encoded, so spaces or & in it don't split the query.
                // position indexes mRoomList, the list given to the room adapter.
                String url = String.format(BOOKING_URL, mVendorId, mCheckInDate, mCheckOutDate,
                        Uri.encode(mRoomList.get(position).getRoomName()));
                startActivity(WebBookingActivity.getIntent(HotelDetailActivity.this, url));
            }
        });

        // The trip's own hotel is shown as chosen; any other hotel can be chosen.
        if (mHotelId != null && mHotelId.equals(mSelectHotelId)) {
            // Disabled and given no listener, so tapping does nothing.
            mTvChoose.setText("当前已选酒店");
            mTvChoose.setEnabled(false);
        } else {
            mTvChoose.setText("选择该酒店");
            mTvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller reads the chosen hotel from the "id" extra, as a String.
                    Intent data = new Intent();
                    data.putExtra("id", mHotelId);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }

    private void getHotelDetail() {
        // Query sent with the saved token, the hotel and the stay dates.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("hotelId", mHotelId);
        params.put("checkInDate", mCheckInDate);
        params.put("checkOutDate", mCheckOutDate);
        ObsNetwork.getInstance().getHotelDetail(params, new ResponseCallBack<BaseResponse<HotelDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<HotelDetailModel>> response) {
                // Both the title bar and the name line take the hotel name once it arrives.
                HotelDetailModel.HotelEntity hotel = response.body().getData().getHotel();
                mRdNaviBar.setTitle(hotel.getName());
                mTvName.setText(hotel.getName());
                // The lists are appended to, not cleared; they hold a single load's data because
                // the request runs once per onCreate. A missing list leaves its section empty.
                if (hotel.getImgList() != null) {
                    mImgList.addAll(hotel.getImgList());
                }
                mImageAdapter.notifyDataSetChanged();
                setupFacility(hotel.getAmenities());
                if (hotel.getRoomList() != null) {
                    mRoomList.addAll(hotel.getRoomList());
                }
                mRoomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, String code) {
                // Shows the server's message; the lists keep whatever they held.
                MyToast.showToast(HotelDetailActivity.this, msg);
            }

            @Override
            public void onNetworkError(String errMsg) {

            }
        });
    }

    /**
     * Names the facilities of the comma-separated codes, with the code table of the hotel list:
     * 1–2 wifi, 3–4 broadband, 5–6 parking, 7–8 pick-up, 9–10 pool, 11 gym; each name once.
     */
    private void setupFacility(String amenities) {
        // Cleared first so each call rebuilds the list rather than adding to it; null or empty
        // codes leave it empty, and the adapter is still refreshed.
        mFacilityList.clear();
        if (!TextUtils.isEmpty(amenities)) {
            String[] names = new String[]{"无线网络", "宽带网络", "停车场", "接机服务", "游泳池", "健身房"};
            for (String code : amenities.split(",")) {
                int type = Integer.valueOf(code.trim());
                if (type >= 1 && type <= 11) {
                    // Two codes share each name: for "3, 4,11" the trimmed 3 and 4 both give index
                    // 1, so the second is skipped, and 11 gives (11-1)/2 = 5. Codes below 1 or
                    // above 11 are ignored.
                    String name = names[(type - 1) / 2];
                    if (!mFacilityList.contains(name)) {
                        mFacilityList.add(name);
                    }
                }
            }
        }
        mFacilityAdapter.notifyDataSetChanged();
    }

    /**
     * Each argument goes under the key initData reads back, so the two must stay in step.
     */
    public static Intent getIntent(Context context, String hotelId, String vendorId, String selectHotelId,
                                   String checkInDate, String checkOutDate, int dayCount) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("vendorId", vendorId);
        intent.putExtra("selectHotelId", selectHotelId);
        intent.putExtra("checkInDate", checkInDate);
        intent.putExtra("checkOutDate", checkOutDate);
        intent.putExtra("dayCount", dayCount);
        return intent;
    }
}
