/*
 * Shows spot entries as rows of item_spot_exp_list: each row gets a cover image, name, a label, a
 * rank, a visitor count, a recommended time, the city, the nature tags joined into one line and a
 * short description. The add icon is always hidden. The constructor keeps the caller's list
 * reference, so later changes to that list show up after a notify call. Clicking a row passes its
 * position to the listener's onClicked. setCheck flips a position in checkStates, reports the
 * change through onSelected or onUnselected, and then redraws every row. A listener must be set
 * before either path runs, because neither checks it for null.
 */
package com.peltadex.wuyuan.explore.adapter;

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

public class ExploreSpotAdapter extends RecyclerView.Adapter<ExploreSpotAdapter.ItemHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /** 初始化状态为uncheck，如果需求要默认选中的话，可修改初始值 */
    private SparseBooleanArray checkStates;
    private List<SpotModel.RegionDetailEntity.SsListEntity> dataList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public ExploreSpotAdapter(Context context, List<SpotModel.RegionDetailEntity.SsListEntity> dataList){
        mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
        this.checkStates = new SparseBooleanArray(0);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_spot_exp_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        SpotModel.RegionDetailEntity.SsListEntity ssListEntity = dataList.get(position);
        ImageUtils.loadImage(holder.ivPic, ssListEntity.getCover_img());
        holder.tvName.setText(ssListEntity.getName());
        // getImportantStr must not be null because equals is called on it. The value "首选" is shown
        // as "必去", and any other value is shown unchanged.
        holder.tvMustVisit.setText(ssListEntity.getImportantStr().equals("首选") ? "必去" : ssListEntity.getImportantStr());
        // The rank comes from the adapter position, not from a field of the entity, so the first
        // row (position 0) reads 第1.
        holder.tvFirst.setText("景点排名第" + (position + 1));
        holder.tvSecond.setText(ssListEntity.getGoBeenCount() + "人去过");
        holder.tvThird.setText(ssListEntity.getRecomTimeStr());
        holder.tvLocationFirst.setText(ssListEntity.getCityName());
        holder.tvLocationSecond.setText(geneNatureStr(ssListEntity.getNatureList()));
        holder.tvDesp.setText(ssListEntity.getDescription15());
        holder.ivAdd.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the listener receives that
                // index even if the row is clicked later.
                mOnSelectListener.onClicked(position);
            }
        });
    }

    private void setCheck(int posistion) {
        // Toggle: if position 3 is unchecked, it is stored as true and onSelected(3) fires; a
        // second call removes it and fires onUnselected(3).
        if(checkStates.get(posistion)) {
            checkStates.delete(posistion);
            mOnSelectListener.onUnselected(posistion);
        } else {
            checkStates.put(posistion, true);
            mOnSelectListener.onSelected(posistion);
        }
        // Redraws every bound row, not just the one that changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The result is the list size in every case, because size is never negative.
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Joins the tag values with " · " between them: values A, B, C give "A · B · C", one value
     * gives just that value, and an empty list gives "".
     */
    private String geneNatureStr(List<SpotModel.RegionDetailEntity.SsListEntity.NatureListEntity> listEntities){
        String result = "";
        for (int i = 0; i < listEntities.size(); i++){
            if (i == 0){
                result += listEntities.get(i).getValue();
            } else {
                result += " · " + listEntities.get(i).getValue();
            }
        }
        return result;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only sets values.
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

    public interface OnSelectListener{
        void onSelected(int postition);
        void onUnselected(int postition);
        void onClicked(int postition);
    }
}
