/*
 * Caches the image, price, title and description views of one recommendation row, so binding a row
 * sets these fields without searching the view tree again. The inflating constructor creates the
 * row without attaching it to the parent, because RecyclerView attaches it. The View constructor
 * resolves the four children, and the getters return them unchanged.
 */
package com.peltadex.wuyuan.detail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class PoiDetailRecommendListHolder extends RecyclerView.ViewHolder {
    private ImageView itemPoiDetailRecommendListIv;
    private TextView itemPoiDetailRecommendListTvPrice;
    private TextView itemPoiDetailRecommendListTvTitle;
    private TextView itemPoiDetailRecommendListTvDes;
    public PoiDetailRecommendListHolder(LayoutInflater inflater, ViewGroup parent){
        this(inflater.inflate(R.layout.item_poi_detail_recommend_list,parent,false));
    }
    /**
     * Each child is looked up once per holder, not per bind. A missing id yields a null field, and
     * a widget type that differs from the cast throws.
     */
    public PoiDetailRecommendListHolder(View view){
        super(view);
        itemPoiDetailRecommendListIv = (ImageView) view.findViewById(R.id.itemPoiDetailRecommendListIv);
        itemPoiDetailRecommendListTvPrice = (TextView) view.findViewById(R.id.itemPoiDetailRecommendListTvPrice);
        itemPoiDetailRecommendListTvTitle = (TextView) view.findViewById(R.id.itemPoiDetailRecommendListTvTitle);
        itemPoiDetailRecommendListTvDes = (TextView) view.findViewById(R.id.itemPoiDetailRecommendListTvDes);

    }

    public ImageView getItemPoiDetailRecommendListIv() {
        return itemPoiDetailRecommendListIv;
    }

    public TextView getItemPoiDetailRecommendListTvPrice() {
        return itemPoiDetailRecommendListTvPrice;
    }

    public TextView getItemPoiDetailRecommendListTvTitle() {
        return itemPoiDetailRecommendListTvTitle;
    }

    public TextView getItemPoiDetailRecommendListTvDes() {
        return itemPoiDetailRecommendListTvDes;
    }
}
