/*
 * Lists the sub-spots of a scenic spot. Each row shows a suffixed image, a name and a description
 * built from the spot's nature and recommended time. The first three rows also carry a "Top" rank
 * label. Tapping a row opens SubScenicSpotDetailActivity with that spot's id and pid.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.SubScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.model.SubScenicSpotListModel;
import com.peltadex.wuyuan.detail.viewholder.SubScenicSpotListHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class SubScenicSpotListAdapter extends RecyclerView.Adapter<SubScenicSpotListHolder>{

    private List<SubScenicSpotListModel.SubBean> mList;
    private Context mContext;

    public SubScenicSpotListAdapter(List<SubScenicSpotListModel.SubBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public SubScenicSpotListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_scenic_spot_list, parent, false);
        return new SubScenicSpotListHolder(view);
    }

    @Override
    public void onBindViewHolder(SubScenicSpotListHolder holder, final int position) {

        ImageUtils.loadImage(holder.getItemSubScenicSpotIv(),

                mList.get(position).getImg() + "-panjin.glo");
        holder.getItemSubScenicSpotTvTitle().setText(mList.get(position).getName());
        // Positions 0, 1 and 2 show Top1, Top2 and Top3. Every other row hides the label, so a
        // recycled holder does not keep an old rank.
        if(position+1 <= 3){
            holder.getItemSubScenicSpotTvTop().setText("Top"+(position+1));
            holder.getItemSubScenicSpotTvTop().setVisibility(View.VISIBLE);
        }else{
            holder.getItemSubScenicSpotTvTop().setVisibility(View.GONE);
        }
        String str = mList.get(position).getNatureStr();
        // Example: nature "古村" with time "春季" gives "古村 | 适合春季". An empty or null time leaves the
        // nature text alone.
        if (!TextUtils.isEmpty(mList.get(position).getRecomTimeStr())){
            str += " | 适合" +mList.get(position).getRecomTimeStr();
        }
        holder.getItemSubScenicSpotTvDes().setText(str);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position used here is the one captured when the row was bound.
                Intent intent = SubScenicSpotDetailActivity.getIntent(
                        mContext ,
                                mList.get(position).getId(),
                                mList.get(position).getPid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
