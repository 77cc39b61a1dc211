/*
 * Shows spot entries as rows of item_map_spot_exp_list, filling the image, name, label, rank,
 * visitor count, recommended time and description, and hiding the add icon. The two location text
 * views are looked up but never filled during binding. The constructor keeps the caller's list
 * reference. Binding attaches no click handler. Its listener interface has only selection
 * callbacks.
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
import com.peltadex.wuyuan.widgets.MaskImageView;

import java.util.ArrayList;
import java.util.List;

public class ExploreSpotMapAdapter extends RecyclerView.Adapter<ExploreSpotMapAdapter.ItemHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /** 初始化状态为uncheck，如果需求要默认选中的话，可修改初始值 */
    private SparseBooleanArray checkStates;
    private List<SpotModel.RegionDetailEntity.SsListEntity> dataList = new ArrayList<>();
    private ExploreSpotMapAdapter.OnSelectListener mOnSelectListener;

    public ExploreSpotMapAdapter(Context context, List<SpotModel.RegionDetailEntity.SsListEntity> dataList){
        mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
        // The capacity of 0 only sizes the backing arrays, and they grow on the first put.
        this.checkStates = new SparseBooleanArray(0);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
        mOnSelectListener = onSelectListener;
    }

    @Override
    public ExploreSpotMapAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_map_spot_exp_list, parent, false);
        return new ExploreSpotMapAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExploreSpotMapAdapter.ItemHolder holder, final int position) {
        SpotModel.RegionDetailEntity.SsListEntity ssListEntity = dataList.get(position);
        // The image goes into a MaskImageView; the call accepts it, so that type must be an
        // ImageView subtype.
        ImageUtils.loadImage(holder.ivPic, ssListEntity.getCover_img());

        holder.tvName.setText(ssListEntity.getName());
        // getImportantStr must be non-null. "首选" is shown as "必去", and any other value passes
        // through unchanged.
        holder.tvMustVisit.setText(ssListEntity.getImportantStr().equals("首选") ? "必去" : ssListEntity.getImportantStr());
        // The rank is position + 1, so the entry at index 4 reads 第5.
        holder.tvFirst.setText("景点排名第" + (position + 1));
        holder.tvSecond.setText(ssListEntity.getGoBeenCount() + "人去过");
        holder.tvThird.setText(ssListEntity.getRecomTimeStr());
        holder.tvDesp.setText(ssListEntity.getDescription15());
        holder.ivAdd.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // This equals dataList.size() for every list, empty or not.
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Joins values with " · ": two values X and Y give "X · Y", and an empty list gives "".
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

    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * The layout's ivPic view must be a MaskImageView, or the assignment from the generic
         * findViewById fails with a ClassCastException.
         */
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
     * Has only select and unselect callbacks; unlike the list adapter's listener, it has no click
     * callback.
     */
    public interface OnSelectListener{
        void onSelected(int postition);
        void onUnselected(int postition);
    }
}
