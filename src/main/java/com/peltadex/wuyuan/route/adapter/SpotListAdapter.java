/*
 * Lists scenic spots from a list the caller supplies, filling one layout per row with text and a
 * cover image from the matching entity. There are two touch targets, and both report to an
 * OnSelectListener. The add icon reports select or unselect based on the entity's isSelected flag,
 * and a tap elsewhere on the row reports onClicked. Neither tap changes isSelected or redraws
 * anything, so the icon updates only when the caller changes the flag and notifies the adapter.
 * The listener must be set with setOnSelectListener before the first tap, since both handlers call
 * it directly.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表
 */

public class SpotListAdapter extends RecyclerView.Adapter<SpotListAdapter.ItemHolder> {
    private OnSelectListener mOnSelectListener;
    /**
     * Refers to the caller's list, not a copy; the constructor replaces this empty default.
     */
    private List<SpotModel.RegionDetailEntity.SsListEntity> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private SparseBooleanArray checkStates;

    public SpotListAdapter(Context context, List<SpotModel.RegionDetailEntity.SsListEntity> dataLists) {
        mContext = context;
        dataList = dataLists;
        mInflater = LayoutInflater.from(mContext);
        checkStates = new SparseBooleanArray(0);

    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_spot_exp_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final SpotModel.RegionDetailEntity.SsListEntity ssListEntity = dataList.get(position);
        ImageUtils.loadImage(holder.ivPic, ssListEntity.getCover_img());
        holder.tvName.setText(ssListEntity.getName());
        // The label 首选 is shown as 必去; any other importance string is shown unchanged.
        holder.tvMustVisit.setText(ssListEntity.getImportantStr().equals("首选") ? "必去" : ssListEntity.getImportantStr());
        // The rank is the 1-based position in the list, so the first row reads 景点排名第1.
        holder.tvFirst.setText("景点排名第" + (position + 1));
        holder.tvSecond.setText(ssListEntity.getGoBeenCount() + "人去过");
        holder.tvThird.setText(ssListEntity.getRecomTimeStr());
        holder.tvLocationFirst.setText(ssListEntity.getCityName());
        // The nature tags appear on one line, joined by geneNatureStr.
        holder.tvLocationSecond.setText(geneNatureStr(ssListEntity.getNatureList()));
        holder.tvDesp.setText(ssListEntity.getDescription15());
        // The handler uses the entity and position as they were at this bind; a tap does not
        // rebind the row, so nothing here refreshes them.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ssListEntity.isSelected()) {
                    mOnSelectListener.onUnselected(position);
                } else {
                    mOnSelectListener.onSelected(position);
                }
            }
        });
        // Set on every bind, so a recycled holder drops the previous entity's icon.
        if (ssListEntity.isSelected()) {
            holder.ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
        } else {
            holder.ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
        }
        // A tap on the row outside the add icon reports onClicked with the same bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.onClicked(position);
            }
        });
    }

    private void setCheck(int position) {
        if (checkStates.get(position)) {
            checkStates.delete(position);
            mOnSelectListener.onUnselected(position);
        } else {
            checkStates.put(position, true);
            mOnSelectListener.onSelected(position);
        }
        SpotListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list gives 0 rows.
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Views are found once per holder, so binding a recycled row needs no lookups.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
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
     * Joins every value with " · " and no cap: values A and B give "A · B", a single value gives
     * just "A", and an empty list gives "".
     */
    private String geneNatureStr(List<SpotModel.RegionDetailEntity.SsListEntity.NatureListEntity> listEntities) {
        String result = "";
        for (int i = 0; i < listEntities.size(); i++) {
            if (i == 0) {
                result += listEntities.get(i).getValue();
            } else {
                result += " · " + listEntities.get(i).getValue();
            }
        }
        return result;
    }

    /**
     * Positions index the adapter's list; onSelected and onUnselected come from the add icon, and
     * onClicked from the rest of the row.
     */
    public interface OnSelectListener {
        void onSelected(int position);

        void onUnselected(int position);

        void onClicked(int position);
    }
}
