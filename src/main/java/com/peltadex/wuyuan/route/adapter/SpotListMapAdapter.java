/*
 * Lists scenic spots for the map view from a list the caller supplies, with the same text as the
 * plain spot list but a different layout and add icon. Selection is tracked in a
 * SparseBooleanArray keyed by position, seeded from each entity's isSelected flag when the adapter
 * is built. A tap on the add icon flips that entry, tells the OnSelectListener which way it went
 * and redraws every row. The icon itself is drawn from the entity's flag. A row tap reports
 * onClicked, and the listener must be set before either kind of tap happens.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.SpotModel;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.MaskImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表
 */

public class SpotListMapAdapter extends RecyclerView.Adapter<SpotListMapAdapter.ItemHolder> {
    private OnSelectListener mOnSelectListener;
    private List<SpotModel.RegionDetailEntity.SsListEntity> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Keys are list positions; a present key means selected, and absent keys read as false.
     */
    private SparseBooleanArray checkStates;

    public SpotListMapAdapter(Context context, List<SpotModel.RegionDetailEntity.SsListEntity> dataLists) {
        mContext = context;
        dataList = dataLists;
        mInflater = LayoutInflater.from(mContext);
        checkStates = new SparseBooleanArray(0);
        // Seeds the map from the entities, so the first tap on a row that starts out selected
        // reports onUnselected.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                checkStates.put(i, true);
            }
        }

    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_map_spot_exp_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final SpotModel.RegionDetailEntity.SsListEntity ssListEntity = dataList.get(position);
        ImageUtils.loadImage(holder.ivPic, ssListEntity.getCover_img());
        holder.tvName.setText(ssListEntity.getName());
        holder.tvMustVisit.setText(ssListEntity.getImportantStr().equals("首选") ? "必去" : ssListEntity.getImportantStr());
        holder.tvFirst.setText("景点排名第" + (position + 1));
        holder.tvSecond.setText(ssListEntity.getGoBeenCount() + "人去过");
        holder.tvThird.setText(ssListEntity.getRecomTimeStr());
        holder.tvDesp.setText(ssListEntity.getDescription15());
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheck(position);
            }
        });
        // The icon reads the entity's isSelected, not checkStates, so it changes after a tap only
        // if the listener updates the entity's flag.
        if (ssListEntity.isSelected()) {
            holder.ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
        } else {
            holder.ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.onClicked(position);
            }
        });
    }

    /**
     * For a row seeded as selected, the first tap deletes its key and calls onUnselected, and the
     * next tap puts the key back and calls onSelected. notifyDataSetChanged then rebinds every
     * row, so icons and the positions held by click handlers are refreshed.
     */
    private void setCheck(int position) {
        if (checkStates.get(position)) {
            checkStates.delete(position);
            mOnSelectListener.onUnselected(position);
        } else {
            checkStates.put(position, true);
            mOnSelectListener.onSelected(position);
        }
        SpotListMapAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list gives 0 rows.
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Views are found once per holder; in this layout ivPic is a MaskImageView.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        MaskImageView ivPic;
        TextView tvName;
        TextView tvMustVisit;
        TextView tvFirst;
        TextView tvSecond;
        TextView tvThird;
        TextView tvLocationFirst;
        TextView tvLocationSecond;
        TextView tvDesp;
        ImageView ivAdd;

        public ItemHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvMustVisit = itemView.findViewById(R.id.tvMustVisit);
            tvFirst = itemView.findViewById(R.id.tvFirst);
            tvSecond = itemView.findViewById(R.id.tvSecond);
            tvThird = itemView.findViewById(R.id.tvThird);
            tvLocationFirst = itemView.findViewById(R.id.tvLocationFirst);
            tvLocationSecond = itemView.findViewById(R.id.tvLocationSecond);
            tvDesp = itemView.findViewById(R.id.tvDesp);
            ivAdd = itemView.findViewById(R.id.ivAdd);
        }
    }

    /**
     * Positions index the adapter's list; onSelected and onUnselected follow checkStates, and
     * onClicked comes from a row tap.
     */
    public interface OnSelectListener {
        void onSelected(int position);

        void onUnselected(int position);

        void onClicked(int position);
    }
}
