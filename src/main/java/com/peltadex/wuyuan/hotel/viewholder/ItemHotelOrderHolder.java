/*
 * Inflates the order row layout and caches its label and selection icon. OrderAdapter creates one
 * per row and sets both views on each bind, so neither view is looked up again.
 */
package com.peltadex.wuyuan.hotel.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemHotelOrderHolder extends RecyclerView.ViewHolder {
    private TextView tvOrder;
    private ImageView ivSelected;

    public ItemHotelOrderHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only so the layout params resolve. attachToRoot is false because
        // RecyclerView attaches the row itself.
        this(inflater.inflate(R.layout.item_hotel_order, parent, false));
    }

    public ItemHotelOrderHolder(View itemView) {
        super(itemView);
        tvOrder = (TextView) itemView.findViewById(R.id.tvOrder);
        ivSelected = (ImageView) itemView.findViewById(R.id.ivSelected);
    }

    public TextView getTvOrder() {
        return tvOrder;
    }
    public ImageView getIvSelected() {
        return ivSelected;
    }
}
