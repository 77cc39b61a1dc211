/*
 * Shows the images attached to one comment as a grid of thumbnails. Each cell loads its image's
 * URL with a fixed suffix appended. Tapping any cell opens the gallery on the full list of
 * unsuffixed URLs, starting at the tapped index.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.detail.viewholder.CommentListImageHolder;
import com.peltadex.wuyuan.gallery.activity.CommonGalleryActivity;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentImageListAdapter extends RecyclerView.Adapter<CommentListImageHolder> {

    Activity mContext;
    List<CommentListModel.ListBean.ImgListBean> mlist;
    private int mOuterDivide;
    private int mInnerDivide;

    /**
     * The raw List is stored unchecked, so its elements must be ImgListBean or reading them throws
     * ClassCastException. Both divide values are computed here but not read anywhere below.
     */
    public CommentImageListAdapter(List list, Activity mContext) {
        this.mContext = mContext;
        this.mlist = list;
        mOuterDivide = CommonUtils.dip2px(mContext, 0);
        mInnerDivide = CommonUtils.dip2px(mContext, 5);
    }

    @Override
    public CommentListImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list_image, null);
        return new CommentListImageHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentListImageHolder holder, final int position) {
        ImageUtils.loadImage(holder.getItemCommentListIv(),

                mlist.get(position).getImgUrl() + "-planspot.ios");
        holder.getItemCommentListIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                // Rebuilt on every tap so that the gallery always receives the list's current URLs
                // in adapter order, which lets position index into it directly.
                for (int i = 0; i < mlist.size(); i++) {
                    list.add(mlist.get(i).getImgUrl());
                }
                Intent intent = CommonGalleryActivity.getIntent(mContext, list, position,
                        CommonGalleryActivity.TYPE_CLICK_CLOSE);
                mContext.startActivity(intent);
                // Must follow startActivity to apply; 0 means the current screen has no exit
                // animation.
                mContext.overridePendingTransition(R.anim.scale_mid_in, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
