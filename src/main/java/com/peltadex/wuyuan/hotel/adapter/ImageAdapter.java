/*
 * RecyclerView adapter that shows the preview image of each hotel image entry and reports taps by
 * position. Rows are inflated from item_hotel_detail_image. onBindViewHolder loads the preview URL
 * and attaches a click handler that calls the ImageClickListener.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.model.HotelDetailModel;
import com.peltadex.wuyuan.hotel.viewholder.ItemHotelDetailImageHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ItemHotelDetailImageHolder> {

    private List<HotelDetailModel.HotelEntity.ImgListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageClickListener mListener;

    /**
     * Keeps the given list by reference; it must not be null, since getItemCount reads its size.
     */
    public ImageAdapter(Context context, List<HotelDetailModel.HotelEntity.ImgListEntity> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must be set before any image is tapped, because the click handler calls the listener without
     * a null check.
     */
    public void setImageClickListener(ImageClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ItemHotelDetailImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHotelDetailImageHolder(mInflater.inflate(R.layout.item_hotel_detail_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHotelDetailImageHolder holder, final int position) {
        HotelDetailModel.HotelEntity.ImgListEntity item = mDataList.get(position);
        ImageUtils.loadImage(holder.getIvPic(), item.getPreviewUrl());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position the row had when it was last bound.
                mListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as the list size; an empty list shows no images.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public interface ImageClickListener {
        void onClicked(int i);
    }
}
