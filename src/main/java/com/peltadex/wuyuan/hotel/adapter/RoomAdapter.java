/*
 * Fills an AdapterView with hotel room rows from a list of room entities, and reuses inflated rows
 * through a holder kept in each row's tag. getView finds a row's child views only when it inflates
 * the row. On every call it writes the image, room name, bed type, price and meals text of the
 * entity at that position. setData replaces the list reference without notifying the view, so
 * callers must trigger the refresh themselves.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.model.HotelDetailModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseAdapter{

    private List<HotelDetailModel.HotelEntity.RoomListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public RoomAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<HotelDetailModel.HotelEntity.RoomListEntity> list) {
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        // The list must not be null. An empty list gives 0 rows.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are cached in a new holder. Otherwise the holder saved with setTag is reused and no
        // findViewById runs.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hotel_room,parent,false);
            holder = new RoomViewHolder();
            holder.ivRoom = (ImageView) convertView.findViewById(R.id.ivRoom);
            holder.tvRoomName = (TextView) convertView.findViewById(R.id.tvRoomName);
            holder.tvBedType = (TextView) convertView.findViewById(R.id.tvBedType);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvTagLeft = (TextView) convertView.findViewById(R.id.tvTagLeft);
            holder.tvTagRight = (TextView) convertView.findViewById(R.id.tvTagRight);
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }
        HotelDetailModel.HotelEntity.RoomListEntity entity = mDataList.get(position);
        ImageUtils.loadImage(holder.ivRoom,entity.getImg());
        holder.tvBedType.setText(entity.getBedTypeStr());
        // The price follows a yuan sign, so a price of 288 shows as ￥288.
        holder.tvPrice.setText("￥" + entity.getPrice());
        holder.tvRoomName.setText(entity.getRoomName());
        holder.tvTagLeft.setText(entity.getMealsStr());
        return convertView;
    }

    /**
     * Caches a row's child views so that recycled rows skip the view lookups.
     */
    static class RoomViewHolder {
        ImageView ivRoom;
        TextView tvRoomName;
        TextView tvPrice;
        TextView tvBedType;
        TextView tvTagLeft;
        TextView tvTagRight;
    }
}
