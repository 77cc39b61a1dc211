/*
 * Holds one facility icon cell. The inflating constructor builds it from its layout unattached,
 * the View constructor finds the icon once, and the getter returns that reference for each bind.
 */
package com.peltadex.wuyuan.detail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;

public class HotelFacilityHolder extends RecyclerView.ViewHolder {
    private ImageView itemHotelFacilityIcon;

    public HotelFacilityHolder(LayoutInflater inflater, ViewGroup parent){
        this(inflater.inflate(R.layout.item_hotel_facility,parent,false));
    }
    public HotelFacilityHolder(View view){
        super(view);
        itemHotelFacilityIcon = (ImageView) view.findViewById(R.id.item_hotel_facility_icon);
    }

    public ImageView getItemHotelFacilityIcon() {
        return itemHotelFacilityIcon;
    }
}
