/*
 * Inflates the filter row layout and caches its one name TextView for binding. The inflater
 * constructor builds the view and hands it to the View constructor, which does the lookup.
 */
package com.peltadex.wuyuan.hotel.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemHotelFilterHolder extends RecyclerView.ViewHolder {
    private TextView tvName;

    public ItemHotelFilterHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_hotel_filter, parent, false));
    }

    public ItemHotelFilterHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
    }

    public TextView getTvName() {
        return tvName;
    }
}
