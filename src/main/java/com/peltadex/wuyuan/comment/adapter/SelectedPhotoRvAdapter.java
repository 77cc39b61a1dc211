/*
 * Feeds the write-comment photo grid from the list that SelectPhotoManager's singleton returns at
 * construction. Each entry is either an Integer, which is drawn as an add tile, or a LocalMedia,
 * which is drawn as a picked photo with a delete badge. Taps are forwarded to an optional
 * MyOnItemClickListener: onAddPhoto for the add tile, and onRemovePhoto with the row position for
 * a badge. The shown count is capped at a maximum, default nine.
 */
package com.peltadex.wuyuan.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.comment.manager.SelectPhotoManager;
import com.peltadex.wuyuan.comment.viewholder.WriteCommentPhotoListHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class SelectedPhotoRvAdapter extends RecyclerView.Adapter<WriteCommentPhotoListHolder> {

    private Context mContext;
    /**
     * Fetched once in either constructor and never reassigned afterwards. Updates show only if
     * made to this same list object and followed by a notify call.
     */
    private List<Object> mList;
    /**
     * Caps how many entries getItemCount() exposes. The two-argument constructor overrides it.
     */
    private int mMaxCount = 9;
    private MyOnItemClickListener mListener;

    public SelectedPhotoRvAdapter(Context context) {
        mContext = context;
        mList = SelectPhotoManager.getInstance().getSelectList();
    }

    public SelectedPhotoRvAdapter(Context context, int maxCount) {
        mContext = context;
        mList = SelectPhotoManager.getInstance().getSelectList();
        mMaxCount = maxCount;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public WriteCommentPhotoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_write_comment_photo_list, null);
        return new WriteCommentPhotoListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final WriteCommentPhotoListHolder holder, final int position) {
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.itemWriteCommentPhotoListIv:
                        if (mListener != null) {
                            mListener.onAddPhoto();
                        }
                        break;
                    case R.id.itemWriteCommentPhotoListIvDelete:
                        if (mListener != null) {
                            // Passes the position captured at bind time. Removing the entry is
                            // left to the listener.
                            mListener.onRemovePhoto(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // An Integer entry is treated as the add tile. It is stretched with FIT_XY, has no delete
        // badge, and its image tap calls onAddPhoto().
        if (mList.get(position) instanceof Integer) {
            holder.getItemWriteCommentPhotoListIv().setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.loadImage(holder.getItemWriteCommentPhotoListIv(), mList.get(position));
            holder.getItemWriteCommentPhotoListIvDelete().setVisibility(View.GONE);
            holder.getItemWriteCommentPhotoListIv().setOnClickListener(mOnClickListener);
        } else if (mList.get(position) instanceof LocalMedia) {
            holder.getItemWriteCommentPhotoListIv().setScaleType(ImageView.ScaleType.CENTER);
            ImageUtils.loadImage(holder.getItemWriteCommentPhotoListIv(), ((LocalMedia) mList.get(position)).getPath());
            holder.getItemWriteCommentPhotoListIvDelete().setVisibility(View.VISIBLE);
            holder.getItemWriteCommentPhotoListIvDelete().setOnClickListener(mOnClickListener);
            holder.getItemWriteCommentPhotoListIv().setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and the cap. With cap 9 and a list of 10 entries,
        // only positions 0 to 8 are bound and the tenth entry is not shown.
        return mList.size() > mMaxCount ? mMaxCount : mList.size();
    }

    /**
     * Implemented by the screen that owns the selection. It starts the picker on onAddPhoto and
     * updates the list on onRemovePhoto.
     */
    public interface MyOnItemClickListener {
        void onAddPhoto();

        void onRemovePhoto(int position);
    }
}
