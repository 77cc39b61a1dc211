/*
 * Fills a horizontal list of strategy cards, each showing an item's description and an image;
 * tapping the image opens H5DetailActivity for that item. Padding follows the same position rule
 * as the other home lists, with outer and inner defaults of 15 and 10 passed through dip2px.
 */
package com.peltadex.wuyuan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.home.viewholder.HomeStrategyRvHolder;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class HomeStrategyAdapter extends RecyclerView.Adapter<HomeStrategyRvHolder> {
    private Context mContext;

    public List<HomeModel.ResultBean.DataListBeanX.DataListBean> getList() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView.
     */
    public void setList(List<HomeModel.ResultBean.DataListBeanX.DataListBean> list) {
        mList = list;
    }

    private List<HomeModel.ResultBean.DataListBeanX.DataListBean> mList;
    private int mOuterDivide;
    private int mInnerDivide;

    /**
     * The argument order here is context then list, the reverse of the four-argument constructor.
     */
    public HomeStrategyAdapter(Context context, List list) {
        mContext = context;
        mList = list;
        mOuterDivide = CommonUtils.dip2px(mContext, 15);
        mInnerDivide = CommonUtils.dip2px(mContext, 10);
    }

    public HomeStrategyAdapter(List list, Context context, int outerDivide, int innerDivide) {
        mContext = context;
        mList = list;
        mOuterDivide = CommonUtils.dip2px(mContext, outerDivide);
        mInnerDivide = CommonUtils.dip2px(mContext, innerDivide);
    }

    @NonNull
    @Override
    public HomeStrategyRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout attributes are dropped and RecyclerView supplies
        // default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_home_strategy_rv, null);
        return new HomeStrategyRvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeStrategyRvHolder holder, int position) {
        holder.getItemFragmentHomeStrategyTv().setText(mList.get(position).getDescp());
        // Loaded without rounding, unlike the cards in HomeListRvItemAdapter; the URL is dataImg
        // plus a fixed suffix.
        ImageUtils.loadImage(holder.getItemFragmentHomeStrategyIv(), mList.get(position).getDataImg() + "-panjin.glo");
        // Only the image is clickable, not the whole item; the tap reads the item at the bind-time
        // position and passes the id, the description as name, and the unsuffixed image URL.
        holder.getItemFragmentHomeStrategyIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, H5DetailActivity.class);
                intent.putExtra("id", mList.get(position).getDataId());
                intent.putExtra("name", mList.get(position).getDescp());
                intent.putExtra("imgUrl", mList.get(position).getDataImg());
                mContext.startActivity(intent);
            }
        });

        // With two items, item 0 gets outer left and inner right padding and item 1 outer right;
        // one item gets outer padding on both sides.
        if (mList.size() == 1) {
            holder.itemView.setPadding(mOuterDivide, 0, mOuterDivide, 0);
        } else if (position == 0) {
            holder.itemView.setPadding(mOuterDivide, 0, mInnerDivide, 0);
        } else if (position == mList.size() - 1)
            holder.itemView.setPadding(0, 0, mOuterDivide, 0);
        else holder.itemView.setPadding(0, 0, mInnerDivide, 0);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
