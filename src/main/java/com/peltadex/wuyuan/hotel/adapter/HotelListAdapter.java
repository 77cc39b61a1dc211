/*
 * ListView adapter for the hotel list with two row layouts: hotels flagged initSelected == 1 use
 * the header layout, and all others use the plain item layout. getView inflates the layout for a
 * row's type only when no view is offered for reuse, caches its child views in a ViewHolder tag,
 * then fills name, image, zone, score, price, type text and facility icons from the entity.
 * Because rows are recycled, every facility icon is hidden before the amenity codes switch the
 * matching ones back on.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<HotelModel.ListEntity> mDataList = new ArrayList<>();

    /**
     * View type values must lie between 0 and getViewTypeCount() - 1, so these two fit the count
     * of 2.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    /**
     * The list is kept by reference, not copied.
     */
    public HotelListAdapter(List<HotelModel.ListEntity> mDataList, Context context) {
        this.mDataList = mDataList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId carry no data; getView reads mDataList directly by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The flag on each entry picks the layout, not the position, so a flagged hotel can appear
        // anywhere in the list.
        return (mDataList.get(position).getInitSelected() == 1) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        int type = getItemViewType(position);

        // ListView only offers a recycled view of the same type, so a reused view's tag holds a
        // ViewHolder for the matching layout.
        if (convertView == null) {
            if (type == TYPE_HEADER) {
                convertView = mInflater.inflate(R.layout.header_hotel_list, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_hotel_list, null);
            }

            holder = new ViewHolder();
            holder.ivHotel = convertView.findViewById(R.id.ivHotel);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvType = convertView.findViewById(R.id.tvType);
            holder.tvLocation = convertView.findViewById(R.id.tvLocation);
            holder.tvPrice = convertView.findViewById(R.id.tvPrice);
            holder.rbHotel = convertView.findViewById(R.id.rbHotel);
            holder.tvRating = convertView.findViewById(R.id.tvRating);
            holder.ivWifi = convertView.findViewById(R.id.ivWifi);
            holder.ivBroadband = convertView.findViewById(R.id.ivBroadband);
            holder.ivParking = convertView.findViewById(R.id.ivParking);
            holder.ivPickUp = convertView.findViewById(R.id.ivPickUp);
            holder.ivSwim = convertView.findViewById(R.id.ivSwim);
            holder.ivGym = convertView.findViewById(R.id.ivGym);
            holder.llFacility = convertView.findViewById(R.id.llFacility);
            holder.vvLine = convertView.findViewById(R.id.vvLine);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HotelModel.ListEntity entity = mDataList.get(position);

        holder.tvName.setText(entity.getName());

        ImageUtils.loadImage(holder.ivHotel, entity.getImg());
        holder.tvLocation.setText(entity.getBusinessZoneName());
        holder.rbHotel.setRating((float) entity.getScore());
        holder.tvRating.setText(String.valueOf(entity.getScore()));
        holder.tvPrice.setText(new StringBuilder().append("￥ ").append(String.valueOf(entity.getPrice())).toString());

        // Clears icons left over from the hotel this view showed before.
        for (int j = 0; j < holder.llFacility.getChildCount(); j++) {
            holder.llFacility.getChildAt(j).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.getAmenities())) {
            // For example, "1,5,11" gives codes 1, 5 and 11, which show the wifi, parking and gym
            // icons.
            String[] facility = entity.getAmenities().split(",");

            for (int i = 0; i <= facility.length - 1; i++) {
                // A token that isn't a plain integer, such as " 5" with a space, throws
                // NumberFormatException.
                int facilityCode = Integer.valueOf(facility[i].replace(",", ""));
                // Codes map to icons in pairs: 1–2 wifi, 3–4 broadband, 5–6 parking, 7–8 pick-up,
                // 9–10 swim, and 11 gym; any other code shows nothing.
                switch (facilityCode) {
                    case 1:
                    case 2:
                        holder.ivWifi.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        holder.ivBroadband.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                    case 6:
                        holder.ivParking.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                    case 8:
                        holder.ivPickUp.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                    case 10:
                        holder.ivSwim.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        holder.ivGym.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        if (type != TYPE_HEADER) { //表明不是头布局
            // In the plain layout the divider appears only on the very first row; header rows
            // leave it as inflated.
            holder.vvLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }

        holder.tvType.setText(entity.getTypeStr());

        return convertView;
    }

    /**
     * Child views are looked up once per inflated row and reused on every later bind of that row.
     */
    static class ViewHolder {
        LinearLayout llFacility;
        TextView tvName, tvType, tvLocation, tvPrice, tvRating;
        RatingBar rbHotel;
        ImageView ivHotel, ivWifi, ivBroadband, ivParking, ivPickUp, ivSwim, ivGym;
        View vvLine;
    }
}
