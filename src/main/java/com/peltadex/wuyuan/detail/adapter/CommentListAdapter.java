/*
 * Binds comment rows: avatar, nickname, date, text, the featured tag, a nested grid of images and
 * an optional rating bar. The list can be given in the constructor or swapped later with setList.
 * The type passed in decides whether scores are shown.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.detail.viewholder.CommentListHolder;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListHolder> {

    private Activity mContext;
    /**
     * Starts empty so the type-only constructor still reports zero items.
     */
    private List<CommentListModel.ListBean> mList = new ArrayList<>();
    private int mOuterDivide;
    private int mInnerDivide;
    private int mType;

    public CommentListAdapter(Activity mContext, int type) {
        this.mContext = mContext;
        mType = type;
    }

    public CommentListAdapter(List<CommentListModel.ListBean> list, Activity mContext, int type) {
        this.mList = list;
        this.mContext = mContext;
        mType = type;
    }

    /**
     * Only the reference is replaced, so the caller must call notifyDataSetChanged for the new
     * rows to appear.
     */
    public void setList(List<CommentListModel.ListBean> mList) {
        this.mList = mList;
    }

    @Override
    public CommentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, parent, false);
        return new CommentListHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentListHolder holder, final int position) {
        ImageUtils.loadCircleImage(holder.getItemCommentListAvatar(), mList.get(position).getPhoto());
        holder.getItemCommentListNick().setText(mList.get(position).getNickName());
        // Keeps the first ten characters, for example "2018-05-01 12:00" becomes "2018-05-01", so
        // createTime must be at least ten characters long or substring throws.
        holder.getItemCommentListTime().setText(mList.get(position).getCreateTime().substring(0,10));
        holder.getItemCommentListContent().setText(mList.get(position).getCommentDesp());
        // Values other than 0 and 1 leave the tag as the recycled holder last had it.
        if (mList.get(position).getIsCream() == 0) {
            // 非 “ 精 ”
            holder.getItemCommentTag().setVisibility(View.GONE);
        } else if (mList.get(position).getIsCream() == 1) {
            // “ 精 ”
            holder.getItemCommentTag().setVisibility(View.VISIBLE);
        }
        // Hides the divider under the last row only, so there is no line at the bottom of the
        // list.
        if (position == mList.size() - 1) {
            holder.getItemCommentListDivider().setVisibility(View.GONE);
        } else {
            holder.getItemCommentListDivider().setVisibility(View.VISIBLE);
        }
        // Each bind builds a new three-column layout manager and a new image adapter for this
        // row's images.
        holder.getItemCommentListImageRv().setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        // A null image list hides the grid. An empty list still shows it, with zero cells.
        if(mList.get(position).getImgList() != null){
            holder.getItemCommentListImageRv().setAdapter(new CommentImageListAdapter(mList.get(position).getImgList(), mContext));
            holder.getItemCommentListImageRv().setVisibility(View.VISIBLE);
        }else {
            holder.getItemCommentListImageRv().setVisibility(View.GONE);
        }
        // 类型 1、2、4 不展示评分星星
        if (mType == Constants.COMMENT_SCENIC_SPOT || mType == Constants.COMMENT_EXPERIENCE || mType == Constants.COMMENT_SUB_SCENIC_SPOT) {
            holder.getItemCommentListRatingBar().setVisibility(View.GONE);
        } else {
            // The score goes to the rating bar only for types outside the three excluded
            // constants.
            holder.getItemCommentListRatingBar().setRating(mList.get(position).getScore());
            holder.getItemCommentListRatingBar().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
