/*
 * Holds the three text views of one traveler row and looks them up once, when the row is created,
 * so binding does not search the layout again. The inflater constructor inflates the same row
 * layout the adapter uses and then delegates to the View constructor.
 */
package com.peltadex.wuyuan.traveler.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemTravelerListHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private TextView tvID;
    private TextView tvPhone;

    public ItemTravelerListHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_traveler_list, parent, false));
    }

    public ItemTravelerListHolder(View view) {
        super(view);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvID = (TextView) view.findViewById(R.id.tvID);
        tvPhone = (TextView) view.findViewById(R.id.tvPhone);
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public TextView getTvID() {
        return tvID;
    }

    public TextView getTvName() {
        return tvName;
    }
}
