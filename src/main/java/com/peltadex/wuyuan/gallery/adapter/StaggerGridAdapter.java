/*
 * Feeds a RecyclerView from a list of image URL strings, showing one image tile per entry and
 * reporting taps by adapter position to an OnGalleryClickListener.
 */
package com.peltadex.wuyuan.gallery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

public class StaggerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference itself, so changes the caller makes to that list show up
     * on the next bind.
     */
    private List<String> mImageData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnGalleryClickListener mClickListener;

    public List<String> getImageData() {
        return mImageData;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh afterwards.
     */
    public void setImageData(List<String> imageData) {
        mImageData = imageData;
    }

    public void setOnGalleryClickListener(OnGalleryClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public StaggerGridAdapter(List<String> imageData, Context context) {
        this.mImageData = imageData;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_gallery_grid, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each position maps straight to one URL, which ImageUtils loads into the holder's ivPic.
        String imgUrl = mImageData.get(position);
        ImageUtils.loadImage(((ItemHolder) holder).ivPic, imgUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the position captured when this row was bound, not a position looked up
                // at click time.
                mClickListener.onItemClickedListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageData.size() > 0 ? mImageData.size() : 0;
    }

    /**
     * Looks up ivPic once per inflated row so that later binds can reuse it.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public ItemHolder(View itemView) {
            super(itemView);

            ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
        }
    }

    //回调
    public interface OnGalleryClickListener {
        void onItemClickedListener(int position);
    }
}
