/*
 * RecyclerView adapter that shows each string of its list as the name text of an item_hotel_filter
 * row. It starts with an empty list, and setmDataList swaps in another one.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.viewholder.ItemHotelFilterHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<ItemHotelFilterHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDataList;

    public FilterAdapter(Context context) {
        mDataList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setmDataList(List<String> dataList) {
        // Only the reference changes. Nothing here notifies the RecyclerView, so the caller has to
        // trigger the refresh.
        this.mDataList = dataList;
    }

    @Override
    public ItemHotelFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHotelFilterHolder(mInflater.inflate(R.layout.item_hotel_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHotelFilterHolder holder, int position) {
        holder.getTvName().setText(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Same as the list size; an empty list gives 0 rows.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }
}
