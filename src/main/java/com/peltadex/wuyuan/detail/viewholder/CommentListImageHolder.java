/*
 * Holds the single image view of one picture cell in a comment's picture list. The inflating
 * constructor builds the cell unattached, and the getter returns the view looked up once.
 */
package com.peltadex.wuyuan.detail.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;

public class CommentListImageHolder extends RecyclerView.ViewHolder {
    private ImageView itemCommentListIv;
    public CommentListImageHolder(LayoutInflater inflater,ViewGroup parent){
        this(inflater.inflate(R.layout.item_comment_list_image,parent,false));
    }
    public CommentListImageHolder(View view){
        super(view);
        itemCommentListIv = (ImageView) view.findViewById(R.id.itemCommentListIv);
    }

    public ImageView getItemCommentListIv() {
        return itemCommentListIv;
    }
}
