/*
 * Inflates the detail image row layout and keeps its one ImageView, so an adapter can load a
 * picture into it without looking it up again. The inflater constructor builds the view and passes
 * it to the View constructor.
 */
package com.peltadex.wuyuan.hotel.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;

public class ItemHotelDetailImageHolder extends RecyclerView.ViewHolder {
    private ImageView ivPic;

    public ItemHotelDetailImageHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds rows to the parent itself.
        this(inflater.inflate(R.layout.item_hotel_detail_image, parent, false));
    }

    public ItemHotelDetailImageHolder(View itemView) {
        super(itemView);
        ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
    }

    public ImageView getIvPic() {
        return ivPic;
    }
}
