/*
 * Shows the images of one list as a grid of rounded pictures, all rows built from the same layout.
 * The list passed in is kept as is and read by position when each row binds.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详细页图片列表
 *
 */

public class SSPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LineDetailModel.RouteEntity.DayListEntity.SsListEntity.ImgListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public SSPicAdapter(List<LineDetailModel.RouteEntity.DayListEntity.SsListEntity.ImgListEntity> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_line_map_grid, parent, false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fixed suffix is appended to each image URL before loading. The 2dp corner radius is
        // turned into pixels with dip2px, so the rounding looks the same at any screen density.
        ImageUtils.loadRoundImage(((PicHolder) holder).ivItem, mDataList.get(position).getImg() + "-planspot.ios", CommonUtils.dip2px(mContext,2));
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows no pictures.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    class PicHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;

        public PicHolder(View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.ivItem);
        }
    }


}
