/*
 * Feeds a RecyclerView with points of interest from a list the caller supplies, using one of two
 * row layouts picked from each entity's poi_type. Each row shows text and a cover image read
 * straight from its entity. It also shows an add icon whose look follows the entity's isSelected
 * flag. A tap on that icon goes through setCheck, which reports the tap to an OnPoiSelectListener
 * and then redraws every row; the adapter itself never writes isSelected. The listener has to be
 * registered with setmOnPoiListener before the first tap.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiListMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnPoiSelectListener mOnPoiListener;
    /**
     * Holds the caller's own list, not a copy, so changes the caller makes to it show up after the
     * next notify; the constructor always replaces this empty default.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; the two
     * values only need to differ.
     */
    private static final int TYPE_TIYAN = 0;//体验
    private static final int TYPE_OTHER = 1;//其他

    public PoiListMapAdapter(Context context, List<PoiModel.ResultEntity.PoiListEntity> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(mContext);

    }

    public void setmOnPoiListener(OnPoiSelectListener mOnPoiListener) {
        this.mOnPoiListener = mOnPoiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the view type: TYPE_TIYAN gets the layout held by ItemHolder, and any
        // other type gets the one held by OtherItemViewHolder, which onBindViewHolder tells apart
        // with instanceof.
        if (TYPE_TIYAN == viewType) {
            View view = mInflater.inflate(R.layout.item_map_spot_exp_list, parent, false);
            return new ItemHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_map_ent_food_shopping, parent, false);
            return new OtherItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a poi_type of exactly 2 picks the TYPE_TIYAN layout; every other value falls to
        // TYPE_OTHER.
        if (mDataList.get(position).getPoi_type() == 2) {
            return TYPE_TIYAN;
        } else {
            return TYPE_OTHER;
        }
    }

    /**
     * Each row is filled from the entity at the same index, and the add icon shows the entity's
     * own isSelected flag.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PoiModel.ResultEntity.PoiListEntity poiListEntity = mDataList.get(position);
        if (holder instanceof OtherItemViewHolder) {//餐饮、娱乐、购物
            ImageUtils.loadImage(((OtherItemViewHolder) holder).ivPic, poiListEntity.getCover_img());
            ((OtherItemViewHolder) holder).tvName.setText(poiListEntity.getPoi_name());
            ((OtherItemViewHolder) holder).rbRating.setRating(Float.valueOf(poiListEntity.getPoi_score()));
            ((OtherItemViewHolder) holder).tvRating.setText(poiListEntity.getPoi_score());
            ((OtherItemViewHolder) holder).tvVisit.setText(poiListEntity.getImpress_score() + "人去过");
            ((OtherItemViewHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

            ((OtherItemViewHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheck(position);
                }
            });

            // The icon is chosen again on every bind, so a recycled row never keeps the icon of
            // the entity it showed before.
            if (poiListEntity.isSelected()) {
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
            } else {
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
            }
        } else if (holder instanceof ItemHolder) {//体验
            ImageUtils.loadImage(((ItemHolder) holder).ivPic, poiListEntity.getCover_img());
            ((ItemHolder) holder).tvName.setText(poiListEntity.getPoi_name());
            ((ItemHolder) holder).tvMustVisit.setText(poiListEntity.getTag());
            ((ItemHolder) holder).tvFirst.setText("景点排名第" + (position + 1));
            ((ItemHolder) holder).tvSecond.setText(poiListEntity.getImpress_score() + "人去过");
            ((ItemHolder) holder).tvThird.setText(poiListEntity.getRecom_time_str());
            ((ItemHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

            ((ItemHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheck(position);
                }
            });

            if (poiListEntity.isSelected()) {
                ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
            } else {
                ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
            }
        }
    }

    /**
     * Picks the direction from the entity's isSelected flag and tells the listener which way it
     * went; the listener must be set beforehand or this call fails on null. The whole list is then redrawn
     * so icons pick up any change the listener makes to isSelected.
     */
    private void setCheck(int position) {
        if (mDataList.get(position).isSelected()) {
            mOnPoiListener.onUnselected(position);
        } else {
            mOnPoiListener.onSelected(position);
        }
        PoiListMapAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list gives 0 rows.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    /**
     * Holds the views of the TYPE_TIYAN layout, found once when the holder is created, so binding
     * a recycled row needs no findViewById calls.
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
     * Holds the views of the other layout, found once per holder; the rating bar is looked up
     * under the id rvRating.
     */
    class OtherItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvMustVisit;
        RatingBar rbRating;
        TextView tvRating;
        TextView tvVisit;
        TextView tvThird;
        TextView tvCityName;
        TextView tvTags;
        TextView tvDesp;
        ImageView ivAdd;
        View vvLine;
        TextView tvSubTag;
        View vvSubLine;

        public OtherItemViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvMustVisit = itemView.findViewById(R.id.tvMustVisit);
            rbRating = itemView.findViewById(R.id.rvRating);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvVisit = itemView.findViewById(R.id.tvVisit);
            tvThird = itemView.findViewById(R.id.tvThird);
            tvCityName = itemView.findViewById(R.id.tvCityName);
            tvTags = itemView.findViewById(R.id.tvTags);
            tvDesp = itemView.findViewById(R.id.tvDesp);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            vvLine = itemView.findViewById(R.id.vvLine);
            tvSubTag = itemView.findViewById(R.id.tvSubTag);
            vvSubLine = itemView.findViewById(R.id.vvSubLine);
        }
    }

    /**
     * Joins each entry's value with " · " between entries, stopping after max entries when max is
     * nonzero; a max of 0 means no cap. For values A, B, C and max 2, count becomes 2 and the
     * result is "A · B"; an empty list gives "".
     */
    private String geneNatureStr(List<PoiModel.ResultEntity.PoiListEntity.DicListEntity> listEntities, int max) {
        String result = "";
        int count = listEntities.size();
        if (max != 0 && count >= max) {
            count = max;
        }
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                result += listEntities.get(i).getValue();
            } else {
                result += " · " + listEntities.get(i).getValue();
            }
        }
        return result;
    }

    /**
     * Same join as geneNatureStr but over each entry's item name; with max 3 and two items, count
     * stays 2 and the result is "X · Y".
     */
    private String geneItemStr(List<PoiModel.ResultEntity.PoiListEntity.ItemListEntity> listEntities, int max) {
        String result = "";
        int count = listEntities.size();
        if (max != 0 && count >= max) {
            count = max;
        }
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                result += listEntities.get(i).getItem_name();
            } else {
                result += " · " + listEntities.get(i).getItem_name();
            }
        }
        return result;
    }

    /**
     * Receives taps on a row's add icon, with position indexing the adapter's list. onUnselected
     * is called when that entity's isSelected is already true, and onSelected in every other case.
     */
    public interface OnPoiSelectListener {
        void onSelected(int position);

        void onUnselected(int position);

    }
}
