/*
 * Caches the image and three text views of one sub scenic spot row for an adapter to fill during
 * binding. The inflating constructor creates the row unattached so RecyclerView can add it. The
 * View constructor finds each child once, and each getter returns the stored reference.
 */
package com.peltadex.wuyuan.detail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class SubScenicSpotListHolder extends RecyclerView.ViewHolder {
    private ImageView itemSubScenicSpotIv;
    private TextView itemSubScenicSpotTvTop;
    private TextView itemSubScenicSpotTvTitle;
    private TextView itemSubScenicSpotTvDes;
    public SubScenicSpotListHolder(LayoutInflater inflater,ViewGroup parent){
        this(inflater.inflate(R.layout.item_sub_scenic_spot_list,parent,false));
    }
    /**
     * Lookups happen only here, so a recycled holder reuses the same views. Fields stay null if
     * the layout lacks an id.
     */
    public SubScenicSpotListHolder(View view){
        super(view);
        itemSubScenicSpotIv = (ImageView) view.findViewById(R.id.itemSubScenicSpotIv);
        itemSubScenicSpotTvTop = (TextView) view.findViewById(R.id.itemSubScenicSpotTvTop);
        itemSubScenicSpotTvTitle = (TextView) view.findViewById(R.id.itemSubScenicSpotTvTitle);
        itemSubScenicSpotTvDes = (TextView) view.findViewById(R.id.itemSubScenicSpotTvDes);

    }

    public TextView getItemSubScenicSpotTvDes() {
        return itemSubScenicSpotTvDes;
    }

    public TextView getItemSubScenicSpotTvTitle() {
        return itemSubScenicSpotTvTitle;
    }

    public TextView getItemSubScenicSpotTvTop() {
        return itemSubScenicSpotTvTop;
    }

    public ImageView getItemSubScenicSpotIv() {
        return itemSubScenicSpotIv;
    }

}
