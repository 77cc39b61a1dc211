/*
 * Shows the current user's own comments in a RecyclerView, one row per CommentListModel.ListBean.
 * The row shows the author, date, text, a "type | name" line and an optional featured tag. The
 * item type picks the icon, decides whether a score rating bar appears, and picks which detail
 * activity a tap opens. Each bind builds one click listener for the row's delete and navigation
 * views. Delete taps are handed by position to an optional MyOnItemDeleteListener, which removes
 * the row itself. Navigation taps start the matching detail activity from the hosting Activity.
 */
package com.peltadex.wuyuan.comment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.comment.viewholder.MineCommentListHolder;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.detail.SubScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.adapter.CommentImageListAdapter;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own comments; the list starts empty until setList is called.
 */
public class MineCommentRvAdapter extends RecyclerView.Adapter<MineCommentListHolder> {
    /**
     * Starts as an empty list, so getItemCount() is 0 until setList() supplies data.
     */
    private List<CommentListModel.ListBean> mList = new ArrayList<>();
    /**
     * The Activity is used both to inflate rows and as the context that starts detail activities.
     */
    private Activity mContext;
    /**
     * May stay null; delete taps check it and do nothing when no listener is set.
     */
    private MyOnItemDeleteListener mListener;

    /**
     * Swaps in the caller's list by reference and notifies no observers, so the caller must
     * trigger a refresh afterwards. A null list makes getItemCount() throw.
     */
    public void setList(List<CommentListModel.ListBean> list) {
        mList = list;
    }

    public void setOnMyDeleteListener(MyOnItemDeleteListener listener) {
        mListener = listener;
    }

    public MineCommentRvAdapter(Activity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MineCommentListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView's layout params apply
        // and the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_comment_list, parent, false);
        return new MineCommentListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MineCommentListHolder holder, final int position) {
        ImageUtils.loadCircleImage(holder.getItemMineCommentAvatar(), mList.get(position).getPhoto());
        holder.getItemMineCommentNick().setText(mList.get(position).getNickName());
        //只保留日期部分 yyyy-MM-dd
        holder.getItemMineCommentTime().setText(mList.get(position).getCreateTime().substring(0, 10));
        holder.getItemMineCommentContent().setText(mList.get(position).getCommentDesp());
        // Joins the source type label and the item name, giving for example "Food | Some Place".
        holder.getItemMineCommentTvPoiName().setText(String.format("%s | %s", mList.get(position).getSourceTypeStr(), mList.get(position).getItemName()));
        //判断是否加精
        if (mList.get(position).getIsCream() == 0) {
            holder.getItemMineCommentTag().setVisibility(View.GONE);
        } else if (mList.get(position).getIsCream() == 1) {
            holder.getItemMineCommentTag().setVisibility(View.VISIBLE);
        }
        // Scenic spot, sub scenic spot and experience rows hide the rating bar. Hotel, food,
        // shopping, recreation and stay rows set the score and show the bar. An unknown type falls
        // to default and keeps the recycled holder's icon and bar state.
        switch (mList.get(position).getItemType()) {
            case Constants.COMMENT_SCENIC_SPOT:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_spot);
                holder.getItemMineCommentRatingBar().setVisibility(View.GONE);
                break;
            case Constants.COMMENT_SUB_SCENIC_SPOT:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_spot);
                holder.getItemMineCommentRatingBar().setVisibility(View.GONE);
                break;
            case Constants.COMMENT_HOTEL:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_hotel);
                holder.getItemMineCommentRatingBar().setRating(mList.get(position).getScore());
                holder.getItemMineCommentRatingBar().setVisibility(View.VISIBLE);
                break;
            case Constants.COMMENT_EXPERIENCE:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_exp);
                holder.getItemMineCommentRatingBar().setVisibility(View.GONE);
                break;
            case Constants.COMMENT_FOOD:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_food);
                holder.getItemMineCommentRatingBar().setRating(mList.get(position).getScore());
                holder.getItemMineCommentRatingBar().setVisibility(View.VISIBLE);
                break;
            case Constants.COMMENT_SHOPPING:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_shopping);
                holder.getItemMineCommentRatingBar().setRating(mList.get(position).getScore());
                holder.getItemMineCommentRatingBar().setVisibility(View.VISIBLE);
                break;
            case Constants.COMMENT_RECREATION:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_ent);
                holder.getItemMineCommentRatingBar().setRating(mList.get(position).getScore());
                holder.getItemMineCommentRatingBar().setVisibility(View.VISIBLE);
                break;
            case Constants.COMMENT_STAY:
                holder.getItemMineCommentIvIcon().setImageResource(R.drawable.ic_comment_hotel);
                holder.getItemMineCommentRatingBar().setRating(mList.get(position).getScore());
                holder.getItemMineCommentRatingBar().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // A new listener is built on every bind and captures this bind's position. A tap reports
        // the row index as it was when bound.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This placeholder intent is replaced in every branch that launches an activity,
                // so it is never started itself.
                Intent intent = new Intent();
                switch (v.getId()) {
                    // Both delete views report the same row position to the listener. Nothing is
                    // removed from mList here.
                    case R.id.itemMineCommentIvDelete:
                    case R.id.itemMineCommentTvDelete:
                        if (mListener != null) {
                            mListener.onDelete(position);
                        }
                        break;
                    // Tapping the name line or the arrow opens the detail screen chosen by the
                    // row's item type, passing its item id.
                    case R.id.itemMineCommentIvArrowRight:
                    case R.id.itemMineCommentTvPoiName:
                        switch (mList.get(position).getItemType()) {
                            case Constants.COMMENT_SCENIC_SPOT:
                                intent = ScenicSpotDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            case Constants.COMMENT_SUB_SCENIC_SPOT:
                                intent = SubScenicSpotDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            // Hotel comments open no detail screen, and an unknown type does the
                            // same.
                            case Constants.COMMENT_HOTEL:
                                break;
                            case Constants.COMMENT_EXPERIENCE:
                                intent = ExperienceDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            case Constants.COMMENT_FOOD:
                                intent = CateDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            case Constants.COMMENT_SHOPPING:
                                intent = ShoppingDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            case Constants.COMMENT_RECREATION:
                                intent = RecreationDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            case Constants.COMMENT_STAY:
                                intent = StayDetailActivity.getIntent(mContext, mList.get(position).getItemId());
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        holder.getItemMineCommentTvPoiName().setOnClickListener(mOnClickListener);
        holder.getItemMineCommentIvArrowRight().setOnClickListener(mOnClickListener);
        holder.getItemMineCommentIvDelete().setOnClickListener(mOnClickListener);
        holder.getItemMineCommentTvDelete().setOnClickListener(mOnClickListener);
        // A fresh three-column grid manager is installed on every bind.
        holder.getItemMineCommentImageRv().setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        // Rows without images get a null adapter, so a recycled holder does not keep showing a
        // previous comment's pictures.
        if (mList.get(position).getImgList() != null) {
            holder.getItemMineCommentImageRv().setAdapter(new
                    CommentImageListAdapter(mList.get(position).getImgList(), mContext));
        } else {
            holder.getItemMineCommentImageRv().setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the bound row position. Removing the entry and refreshing the list are left to the
     * implementer.
     */
    public interface MyOnItemDeleteListener {
        void onDelete(int position);
    }
}
