/*
 * Lists collected themes in a RecyclerView, where each row shows the title with paragraph tags
 * removed, a cover image and a secondary title. Data arrives through setData, which the owner must
 * follow with notifyDataSetChanged. Row taps report their position to the ThemeClickListener.
 */
package com.peltadex.wuyuan.collect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.collect.model.ThemeCollectModel;
import com.peltadex.wuyuan.collect.viewholder.ItemCollectThemeHolder;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.RegUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeCollectListAdapter extends RecyclerView.Adapter<ItemCollectThemeHolder> {

    /**
     * After setData this is the owner's list object, not a copy.
     */
    private List<ThemeCollectModel.ListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private ThemeClickListener mListener;

    public ThemeCollectListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setThemeClickListener(ThemeClickListener clickListener) {
        mListener = clickListener;
    }

    public void setData(List<ThemeCollectModel.ListEntity> data) {
        mDataList = data;
    }

    @Override
    public ItemCollectThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemCollectThemeHolder(mInflater.inflate(R.layout.item_collect_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemCollectThemeHolder holder, final int position) {
        ThemeCollectModel.ListEntity listEntity = mDataList.get(position);
        // The pattern matches either the opening or the closing paragraph tag, and the replacement
        // is empty.
        holder.getTvFirst().setText(RegUtils.regexReplaceStr(listEntity.getTitle(), "<p>|</p>", ""));
        // Theme covers use a different fixed suffix from the spot and route rows.
        ImageUtils.loadImage(holder.getIvAvatar(), listEntity.getImg() + "-Newdeer11.200P");
        holder.getTvType().setText(listEntity.getSecTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener must be set with setThemeClickListener before rows can be tapped.
                mListener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public interface ThemeClickListener {
        void onClicked(int position);
    }
}
