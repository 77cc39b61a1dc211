/*
 * Shows collected routes as rows in a RecyclerView. A fragment hands in the list with setData and
 * then calls notifyDataSetChanged itself, because setData only swaps the reference. Each bound row
 * fills in the subtitle, cover image, title and day count. A tap passes the row position to the
 * listener, and the caller looks the item up in its own copy of the list.
 */
package com.peltadex.wuyuan.collect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.collect.model.LineCollectModel;
import com.peltadex.wuyuan.collect.viewholder.ItemCollectLineListHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LineCollectListAdapter extends RecyclerView.Adapter<ItemCollectLineListHolder> {

    /**
     * setData replaces this with the caller's list rather than copying it, so both hold the same
     * object.
     */
    private List<LineCollectModel.ListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnLineClickListener mClickListener;

    public LineCollectListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setLineClickListener(OnLineClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setData(List<LineCollectModel.ListEntity> data) {
        mDataList = data;
    }

    @Override
    public ItemCollectLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemCollectLineListHolder(mInflater.inflate(R.layout.item_collect_line_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemCollectLineListHolder holder, final int position) {
        LineCollectModel.ListEntity listEntity = mDataList.get(position);
        holder.getTvSecond().setText(listEntity.getSubTitle());
        // The cover address is the item's image URL with a fixed suffix appended before loading.
        ImageUtils.loadImage(holder.getIvAvatar(), listEntity.getImg() + "-panjin.glo");
        holder.getTvFirst().setText(listEntity.getTitle());
        holder.getTvDayCount().setText(listEntity.getDayCount() + "天");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLineClickListener must have been called before any row is tapped.
                mClickListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public interface OnLineClickListener {
        void onClicked(int position);
    }
}
