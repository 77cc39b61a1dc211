/*
 * ViewPager adapter that builds one hotel card for each entry of the list the map screen uses, so
 * page positions match marker indexes. instantiateItem inflates each page fresh and fills in name,
 * image, zone, score, price, type and facility icons. It then adds the page to the container and
 * returns it as its own key object, and destroyItem removes it again. Tapping a card reports its
 * position to the listener set through setItemClickListener.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class HotelListMapAdapter extends PagerAdapter {

    public static final int REQUEST_DETAIL = 100;
    List<HotelModel.ListEntity> mDataList;
    Context mContext;
    LayoutInflater mInflater;

    private OnItemClickListener mClickListener;

    /**
     * Returns the adapter itself so the call can be chained onto the constructor.
     */
    public HotelListMapAdapter setItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public HotelListMapAdapter(List<HotelModel.ListEntity> dataList,
                               Context context) {
        mDataList = dataList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Same as the list size; an empty list yields no pages.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page;
        // Inflated without attaching; the page is added to the container further down, once it is
        // filled.
        page = mInflater.inflate(R.layout.item_hotel_map_list, container, false);

        ImageView ivHotel = page.findViewById(R.id.ivHotel);
        TextView tvName = page.findViewById(R.id.tvName);
        TextView tvType = page.findViewById(R.id.tvType);
        TextView tvLocation = page.findViewById(R.id.tvLocation);
        TextView tvPrice = page.findViewById(R.id.tvPrice);
        RatingBar rbHotel = page.findViewById(R.id.rbHotel);
        TextView tvRating = page.findViewById(R.id.tvRating);
        ImageView ivWifi = page.findViewById(R.id.ivWifi);
        ImageView ivBroadband = page.findViewById(R.id.ivBroadband);
        ImageView ivParking = page.findViewById(R.id.ivParking);
        ImageView ivPickUp = page.findViewById(R.id.ivPickUp);
        ImageView ivSwim = page.findViewById(R.id.ivSwim);
        ImageView ivGym = page.findViewById(R.id.ivGym);
        LinearLayout llFacility = page.findViewById(R.id.llFacility);

        HotelModel.ListEntity entity = mDataList.get(position);
        tvName.setText(entity.getName());
        ImageUtils.loadImage(ivHotel, entity.getImg());
        tvLocation.setText(entity.getBusinessZoneName());
        rbHotel.setRating((float) entity.getScore());
        tvRating.setText(String.valueOf(entity.getScore()));
        // Unlike the list adapter, no space follows the currency sign.
        tvPrice.setText(new StringBuilder().append("￥").append(String.valueOf(entity.getPrice())).toString());

        // Hides every facility icon so that only those named in the amenity codes show.
        for (int j = 0; j < llFacility.getChildCount(); j++) {
            llFacility.getChildAt(j).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.getAmenities())) {
            String[] facility = entity.getAmenities().split(",");

            for (int i = 0; i < facility.length; i++) {
                // Uses the same code-to-icon mapping as the list adapter: "3,9" shows broadband
                // and swim, a non-numeric token throws NumberFormatException, and an unknown code
                // shows nothing.
                int facilityCode = Integer.valueOf(facility[i].replace(",", ""));

                switch (facilityCode) {
                    case 1:
                    case 2:
                        ivWifi.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        ivBroadband.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                    case 6:
                        ivParking.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                    case 8:
                        ivPickUp.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                    case 10:
                        ivSwim.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        ivGym.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        tvType.setText(entity.getTypeStr());
        // PagerAdapter leaves adding the page to the container to the adapter, so this must happen
        // before the page is returned.
        container.addView(page);

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // The position is fixed when the page is built; with no listener set, the tap
                    // is ignored.
                    mClickListener.onClick(position);
                }
            }
        });

        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view itself, so removing it is all the cleanup needed.
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }
}
