/*
 * Caches the child views of one comment row so an adapter can bind a comment without repeated
 * lookups. The inflating constructor builds the row from the comment layout. The View constructor
 * then looks up each child once, and the getters return those same references on every bind. The
 * row contains its own RecyclerView for the comment's pictures, and a caller must give it an
 * adapter before anything shows. The guideline and divider are exposed so callers can adjust a
 * row's layout.
 */
package com.peltadex.wuyuan.detail.viewholder;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class CommentListHolder extends RecyclerView.ViewHolder {
    private Guideline guideline;
    private View itemCommentListDivider;
    private TextView itemCommentListContent;
    private ImageView itemCommentListAvatar;
    private TextView itemCommentTag;
    private RecyclerView itemCommentListImageRv;
    private TextView itemCommentListTime;
    private TextView itemCommentListNick;
    private RatingBar itemCommentListRatingBar;

    /**
     * Inflates with attachToRoot false: the parent only supplies layout params, and RecyclerView
     * attaches the row itself. Attaching here would give the row a parent twice and fail.
     */
    public CommentListHolder(LayoutInflater inflater, ViewGroup parent){
        this(inflater.inflate(R.layout.item_comment_list,parent,false));
    }
    /**
     * Each lookup runs once per holder. An id missing from the layout leaves its field null. Each
     * cast assumes the layout's widget type and throws ClassCastException if it differs.
     */
    public CommentListHolder(View view){
        super(view);
        guideline = (Guideline) view.findViewById(R.id.guideline);
        itemCommentListAvatar = (ImageView) view.findViewById(R.id.itemCommentListAvatar);
        itemCommentListTime = (TextView) view.findViewById(R.id.itemCommentListTime);
        itemCommentTag = (TextView) view.findViewById(R.id.itemCommentTag);
        itemCommentListNick = (TextView) view.findViewById(R.id.itemCommentListNick);
        itemCommentListRatingBar = (RatingBar) view.findViewById(R.id.itemCommentListRatingBar);
        itemCommentListContent = (TextView) view.findViewById(R.id.itemCommentListContent);
        itemCommentListImageRv = (RecyclerView) view.findViewById(R.id.itemCommentListImageRv);
        // There is no cast because the divider is only used through plain View methods.
        itemCommentListDivider = view.findViewById(R.id.itemCommentListDivider);
    }

    public View getItemCommentListDivider() {
        return itemCommentListDivider;
    }

    public TextView getItemCommentListContent() {
        return itemCommentListContent;
    }

    public ImageView getItemCommentListAvatar() {
        return itemCommentListAvatar;
    }

    public Guideline getGuideline() {
        return guideline;
    }

    public TextView getItemCommentTag() {
        return itemCommentTag;
    }

    public RecyclerView getItemCommentListImageRv() {
        return itemCommentListImageRv;
    }

    public TextView getItemCommentListTime() {
        return itemCommentListTime;
    }

    public TextView getItemCommentListNick() {
        return itemCommentListNick;
    }

    public RatingBar getItemCommentListRatingBar() {
        return itemCommentListRatingBar;
    }

}
