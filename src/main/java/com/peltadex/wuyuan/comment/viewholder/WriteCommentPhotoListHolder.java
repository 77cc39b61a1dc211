/*
 * Caches the two views of one photo tile, the image and a delete icon, so binding code can fill
 * them and attach listeners through the getters.
 */
package com.peltadex.wuyuan.comment.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;

public class WriteCommentPhotoListHolder extends RecyclerView.ViewHolder {
    private ImageView itemWriteCommentPhotoListIv;
    private ImageView itemWriteCommentPhotoListIvDelete;

    /**
     * Inflates item_write_comment_photo_list without attaching it, since RecyclerView adds the row
     * itself; parent only supplies layout params.
     */
    public WriteCommentPhotoListHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_write_comment_photo_list, parent, false));

    }
    /**
     * A cast fails if an id maps to a view that is not an ImageView, and a missing id gives null.
     */
    public WriteCommentPhotoListHolder(View view) {
        super(view);
        itemWriteCommentPhotoListIv = (ImageView) view.findViewById(R.id.itemWriteCommentPhotoListIv);
        itemWriteCommentPhotoListIvDelete = (ImageView) view.findViewById(R.id.itemWriteCommentPhotoListIvDelete);
    }

    public ImageView getItemWriteCommentPhotoListIvDelete() {
        return itemWriteCommentPhotoListIvDelete;
    }

    public ImageView getItemWriteCommentPhotoListIv() {
        return itemWriteCommentPhotoListIv;
    }
}
