/*
 * Shows recommended points of interest as a row of cards. Each card shows a suffixed cover image,
 * a name and a recommend count, and the price field is hidden. Padding depends on the card's
 * position, so the row gets wider margins at both ends than between cards.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.model.POIDetailModel;
import com.peltadex.wuyuan.detail.viewholder.PoiDetailRecommendListHolder;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<PoiDetailRecommendListHolder> {

    private Context mContext;
    private List<POIDetailModel.ResultBean.PoiRecommendListBean> mList;
    private int mOuterDivide;
    private int mInnerDivide;

    /**
     * Defaults to 20 and 10, each passed through CommonUtils.dip2px.
     */
    public RecommendListAdapter(List mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mOuterDivide = CommonUtils.dip2px(mContext, 20);
        mInnerDivide = CommonUtils.dip2px(mContext, 10);
    }

    /**
     * The parameters shadow the fields, so the converted results are written through this.
     */
    public RecommendListAdapter(List mList, Context mContext, int mOuterDivide, int mInnerDivide) {
        this.mList = mList;
        this.mContext = mContext;
        this.mOuterDivide = CommonUtils.dip2px(mContext, mOuterDivide);
        this.mInnerDivide = CommonUtils.dip2px(mContext, mInnerDivide);
    }

    @Override
    public PoiDetailRecommendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi_detail_recommend_list, null);
        return new PoiDetailRecommendListHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiDetailRecommendListHolder holder, int position) {
        ImageUtils.loadImage(holder.getItemPoiDetailRecommendListIv(),

                mList.get(position).getCover_img() + "-panjin.glo");
        holder.getItemPoiDetailRecommendListTvTitle().setText(mList.get(position).getItem_name());
        holder.getItemPoiDetailRecommendListTvPrice().setVisibility(View.GONE);
        holder.getItemPoiDetailRecommendListTvDes()
                .setText(mList.get(position).getRecmd_count() + mContext.getString(R.string.recommend_count));

        // Example with three items and the defaults: item 0 gets left 20 and right 10, item 1
        // right 10 and item 2 right 20, so the outer margins are 20 and each gap is 10. A single
        // item gets 20 on both sides.
        if (mList.size() == 1) {
            holder.itemView.setPadding(mOuterDivide, 0, mOuterDivide, 0);
        } else if (position == 0) {
            holder.itemView.setPadding(mOuterDivide, 0, mInnerDivide, 0);
        } else if (position == mList.size() - 1) {
            holder.itemView.setPadding(0, 0, mOuterDivide, 0);
        } else {
            holder.itemView.setPadding(0, 0, mInnerDivide, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
