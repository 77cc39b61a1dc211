/*
 * Caches the views of one comment row: the POI name with its icon and arrow, the avatar, nickname,
 * time, tag, rating, text, a nested image list and the delete controls. The holder only finds
 * these views once; its getters hand them out for binding code to fill and wire up.
 */
package com.peltadex.wuyuan.comment.viewholder;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class MineCommentListHolder extends RecyclerView.ViewHolder {
    private ImageView itemMineCommentIvIcon;
    private ImageView itemMineCommentIvArrowRight;
    private TextView itemMineCommentTvPoiName;
    private ImageView itemMineCommentAvatar;
    private TextView itemMineCommentTime;
    private TextView itemMineCommentTag;
    private TextView itemMineCommentNick;
    private RatingBar itemMineCommentRatingBar;
    private TextView itemMineCommentContent;
    private Guideline guideline;
    private RecyclerView itemMineCommentImageRv;
    private View itemMineCommentDivide2;
    private TextView itemMineCommentTvDelete;
    private ImageView itemMineCommentIvDelete;

    /**
     * Inflates item_mine_comment_list with attachToRoot false, so parent only supplies layout
     * params and RecyclerView adds the row itself. The inflated view then goes through the View
     * constructor.
     */
    public MineCommentListHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_mine_comment_list, parent, false));
    }

    /**
     * Looks up every child once, here, so rebinding a recycled row reuses the cached references
     * instead of searching the tree again. findViewById returns null for an id missing from the
     * layout, and a view whose type differs from its cast fails with ClassCastException.
     */
    public MineCommentListHolder(View itemView) {
        super(itemView);
        itemMineCommentIvIcon = (ImageView) itemView.findViewById(R.id.itemMineCommentIvIcon);
        itemMineCommentIvArrowRight = (ImageView) itemView.findViewById(R.id.itemMineCommentIvArrowRight);
        itemMineCommentTvPoiName = (TextView) itemView.findViewById(R.id.itemMineCommentTvPoiName);
        itemMineCommentAvatar = (ImageView) itemView.findViewById(R.id.itemMineCommentAvatar);
        itemMineCommentTime = (TextView) itemView.findViewById(R.id.itemMineCommentTime);
        itemMineCommentTag = (TextView) itemView.findViewById(R.id.itemMineCommentTag);
        itemMineCommentNick = (TextView) itemView.findViewById(R.id.itemMineCommentNick);
        itemMineCommentRatingBar = (RatingBar) itemView.findViewById(R.id.itemMineCommentRatingBar);
        itemMineCommentContent = (TextView) itemView.findViewById(R.id.itemMineCommentContent);
        // Guideline is a ConstraintLayout helper that draws nothing itself; it is cached like the
        // other views and exposed through getGuideline.
        guideline = (Guideline) itemView.findViewById(R.id.guideline);
        // A RecyclerView nested in the row; nothing here gives it a layout manager or adapter, so
        // it shows no items until the caller sets both.
        itemMineCommentImageRv = (RecyclerView) itemView.findViewById(R.id.itemMineCommentImageRv);
        itemMineCommentDivide2 = itemView.findViewById(R.id.itemMineCommentDivide2);
        itemMineCommentTvDelete = (TextView) itemView.findViewById(R.id.itemMineCommentTvDelete);
        itemMineCommentIvDelete = (ImageView) itemView.findViewById(R.id.itemMineCommentIvDelete);
    }

    public View getItemMineCommentDivide2() {
        return itemMineCommentDivide2;
    }

    public ImageView getItemMineCommentIvDelete() {
        return itemMineCommentIvDelete;
    }

    public ImageView getItemMineCommentAvatar() {
        return itemMineCommentAvatar;
    }

    public RecyclerView getItemMineCommentImageRv() {
        return itemMineCommentImageRv;
    }

    public Guideline getGuideline() {
        return guideline;
    }

    public TextView getItemMineCommentTvDelete() {
        return itemMineCommentTvDelete;
    }

    public TextView getItemMineCommentTvPoiName() {
        return itemMineCommentTvPoiName;
    }

    public TextView getItemMineCommentContent() {
        return itemMineCommentContent;
    }

    public TextView getItemMineCommentNick() {
        return itemMineCommentNick;
    }

    public ImageView getItemMineCommentIvArrowRight() {
        return itemMineCommentIvArrowRight;
    }

    public ImageView getItemMineCommentIvIcon() {
        return itemMineCommentIvIcon;
    }

    public TextView getItemMineCommentTime() {
        return itemMineCommentTime;
    }

    public TextView getItemMineCommentTag() {
        return itemMineCommentTag;
    }

    public RatingBar getItemMineCommentRatingBar() {
        return itemMineCommentRatingBar;
    }
}
