/*
 * Binds a list of points of interest into a RecyclerView using two row layouts chosen by poi_type:
 * types 1 and 2 use the spot/experience layout held by ItemHolder, and every other type uses the
 * layout held by OtherItemViewHolder. onBindViewHolder fills each row from one PoiListEntity and
 * builds joined label strings through geneNatureStr and geneItemStr. It wires row and icon clicks
 * to OnPoiSelectListener with the row's position. The constructor's list is kept by reference, so
 * changes to it appear after a notify call. setCheck keeps its own toggled positions in
 * checkStates and rebinds every row after each toggle.
 */
package com.peltadex.wuyuan.explore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ExploreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnPoiSelectListener mOnPoiListener;

    /**
     * The constructor replaces this with the caller's list; the empty list is only an initial
     * value.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();

    /**
     * View types returned by getItemViewType; TYPE_TIYAN rows use ItemHolder and TYPE_OTHER rows
     * use OtherItemViewHolder.
     */
    private static final int TYPE_TIYAN = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Positions switched on through setCheck. A missing key reads as false, so only checked
     * positions are stored.
     */
    private SparseBooleanArray checkStates;

    public ExploreListAdapter(Context context, List<PoiModel.ResultEntity.PoiListEntity> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(context);
        checkStates = new SparseBooleanArray(0);
    }

    /**
     * Click handlers call this listener with no null check, so it must be set before any row can
     * be clicked.
     */
    public void setmOnPoiListener(OnPoiSelectListener onPoiListener) {
        mOnPoiListener = onPoiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, and there are only two values, so the holder class
        // always matches the cast used in onBindViewHolder.
        if (viewType == TYPE_TIYAN) {
            View itemView = mInflater.inflate(R.layout.item_spot_exp_list, parent, false);
            return new ItemHolder(itemView);
        } else {
            View itemView = mInflater.inflate(R.layout.item_ent_food_shopping, parent, false);
            return new OtherItemViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: poi_type 1 or 2 gives TYPE_TIYAN; 4, 5, 6 or any other value gives TYPE_OTHER.
        return mDataList.get(position).getPoi_type() == 2 || mDataList.get(position).getPoi_type() == 1 ? TYPE_TIYAN : TYPE_OTHER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so each optional view's text and visibility must be set on every
        // bind. Otherwise a row would keep what an earlier row showed.
        final PoiModel.ResultEntity.PoiListEntity poiListEntity = mDataList.get(position);
        // An UNSPECIFIED spec with size 0 lets measure() report each TextView's natural width
        // without a parent limit.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        if (holder instanceof OtherItemViewHolder) {
            // Rows in this holder load the cover URL with a suffix appended. The type 2 ItemHolder
            // branch does the same, while type 1 rows load the bare URL.
            ImageUtils.loadImage(((OtherItemViewHolder) holder).ivPic, poiListEntity.getCover_img() + "-panjin.glo");
            ((OtherItemViewHolder) holder).tvName.setText(poiListEntity.getPoi_name());
            ((OtherItemViewHolder) holder).rbRating.setRating(Float.valueOf(poiListEntity.getPoi_score()));
            ((OtherItemViewHolder) holder).tvRating.setText(poiListEntity.getPoi_score());
            ((OtherItemViewHolder) holder).tvVisit.setText(poiListEntity.getImpress_score() + "人去过");
            ((OtherItemViewHolder) holder).tvCityName.setText(poiListEntity.getCity_name());
            ((OtherItemViewHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

            // Types 4 and 5 hide the tag, the third text and its divider. Other types show the tag
            // only when it is non-empty and show a price line: type 6 prefixes the guide ticket
            // with a reference-price label, and the rest use a per-person yuan label.
            if (poiListEntity.getPoi_type() == 4 || poiListEntity.getPoi_type() == 5) {
                ((OtherItemViewHolder) holder).tvName.measure(w, h);
                ((OtherItemViewHolder) holder).tvMustVisit.measure(w, h);
                int namewidth = ((OtherItemViewHolder) holder).tvName.getMeasuredWidth();
                int grongwidth = ((OtherItemViewHolder) holder).tvMustVisit.getMeasuredWidth();
                ((OtherItemViewHolder) holder).tvMustVisit.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).tvThird.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).vvLine.setVisibility(View.GONE);
            } else {
                ((OtherItemViewHolder) holder).tvMustVisit.setText(poiListEntity.getTag());
                ((OtherItemViewHolder) holder).tvMustVisit.setVisibility(TextUtils.isEmpty(poiListEntity.getTag()) ? View.GONE : View.VISIBLE);
                ((OtherItemViewHolder) holder).vvLine.setVisibility(View.VISIBLE);
                ((OtherItemViewHolder) holder).tvThird.setVisibility(View.VISIBLE);
                ((OtherItemViewHolder) holder).tvThird.setText(poiListEntity.getPoi_type() == 6 ? "参考价" + poiListEntity.getGuide_ticket() : "人均 ￥" + poiListEntity.getGuide_ticket());
            }

            ((OtherItemViewHolder) holder).tvTags.setText("");
            // For types 4 and 5, all dic values are joined, because maxL 0 means no limit; for
            // example, values A, B and C give "A · B · C". Other types show only the first dic
            // value.
            if (poiListEntity.getPoi_type() == 4 || poiListEntity.getPoi_type() == 5) {
                // When dicList is null or empty, tvTags stays empty, since it was cleared
                // above.
                if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0)
                    ((OtherItemViewHolder) holder).tvTags.setText(geneNatureStr(poiListEntity.getDicList(), 0));
                ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.GONE);
            } else {
                // When items exist, the sub tag shows at most the first two item names, so X, Y
                // and Z give "X · Y", and its divider is shown. Without items, both are hidden.
                if (poiListEntity.getItemList() != null && poiListEntity.getItemList().size() > 0) {
                    if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0)
                        ((OtherItemViewHolder) holder).tvTags.setText(poiListEntity.getDicList().get(0).getValue());
                    ((OtherItemViewHolder) holder).tvSubTag.setText(geneItemStr(poiListEntity.getItemList(), 2));
                    ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.VISIBLE);
                    ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.VISIBLE);
                } else {
                    if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0)
                        ((OtherItemViewHolder) holder).tvTags.setText(poiListEntity.getDicList().get(0).getValue());
                    ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.GONE);
                    ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.GONE);
                }
            }

            ((OtherItemViewHolder) holder).ivAdd.setVisibility(View.GONE);
            ((OtherItemViewHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                 // Toggles this position in checkStates, reports it to the listener and then
                 // rebinds all rows.
                 setCheck(position);
                }
            });

            // The icon follows the entity's isSelected flag rather than checkStates. A toggle
            // therefore shows only once something, such as the listener, changes that flag before
            // the rebind.
            if(poiListEntity.isSelected()){
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
            }else{
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
            }

            ((OtherItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time; a rebind after a notify call
                    // refreshes it.
                    mOnPoiListener.onClicked(position);
                }
            });
        } else if (holder instanceof ItemHolder) {
            // Only poi_type 1 and 2 reach ItemHolder, so the else branch below handles type 1. In
            // both cases tvFirst shows position + 1 as the rank, so position 0 shows rank 1.
            if (poiListEntity.getPoi_type() == 2) {
                ImageUtils.loadImage(((ItemHolder) holder).ivPic, poiListEntity.getCover_img() + "-panjin.glo");
                ((ItemHolder) holder).tvName.setText(poiListEntity.getPoi_name());
                ((ItemHolder) holder).tvMustVisit.setText(poiListEntity.getTag());
                ((ItemHolder) holder).tvMustVisit.setVisibility(View.GONE);
                ((ItemHolder) holder).tvTag.setText(poiListEntity.getTag());
                ((ItemHolder) holder).tvTag.setVisibility(TextUtils.isEmpty(poiListEntity.getTag()) ? View.GONE : View.VISIBLE);
                ((ItemHolder) holder).tvFirst.setText("体验排名第" + (position + 1));
                ((ItemHolder) holder).tvSecond.setText(poiListEntity.getImpress_score() + "人去过");
                ((ItemHolder) holder).tvThird.setText(poiListEntity.getRecom_time_str());

                ((ItemHolder) holder).tvLocationFirst.setText(poiListEntity.getCity_name());
                // Example: first dic value "A" with classify desc "B" gives "A | B", and an empty
                // desc gives "A". With no dic entries, only "B" or "" is shown.
                if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0) {
                    ((ItemHolder) holder).tvLocationSecond.setText(poiListEntity.getDicList().get(0).getValue() +
                            (TextUtils.isEmpty(poiListEntity.getPoi_classify_desc()) ? "" : " | " + poiListEntity.getPoi_classify_desc()));
                } else
                    ((ItemHolder) holder).tvLocationSecond.setText(
                            TextUtils.isEmpty(poiListEntity.getPoi_classify_desc()) ? "" : poiListEntity.getPoi_classify_desc());
                ((ItemHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

                ((ItemHolder) holder).ivAdd.setVisibility(View.GONE);
                ((ItemHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picks the callback from the entity's current flag: a selected row
                        // reports onUnselected and any other row reports onSelected. This path
                        // leaves checkStates untouched.
                        if (poiListEntity.isSelected()) {
                            mOnPoiListener.onUnselected(position);
                        } else {
                            mOnPoiListener.onSelected(position);
                        }
                    }
                });

                ((ItemHolder) holder).tvMustVisit.measure(w, h);
                ((ItemHolder) holder).tvName.measure(w, h);
                int grongwidth = ((ItemHolder) holder).tvMustVisit.getMeasuredWidth();
                int namewidth = ((ItemHolder) holder).tvName.getMeasuredWidth();
                if (poiListEntity.isSelected()) {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                } else {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
                }

                ((ItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnPoiListener.onClicked(position);
                    }
                });
            } else {
                // For type 1, the must-visit label shows when important is non-zero, with one
                // label for 1 and another for any other non-zero value. tvLocationSecond joins
                // every dic value, because passing the list size as maxL caps at the full length.
                ImageUtils.loadImage(((ItemHolder) holder).ivPic, poiListEntity.getCover_img());
                ((ItemHolder) holder).tvName.setText(poiListEntity.getPoi_name());
                ((ItemHolder) holder).tvMustVisit.setVisibility(poiListEntity.getImportant() == 0 ? View.GONE : View.VISIBLE);
                ((ItemHolder) holder).tvTag.setVisibility(TextUtils.isEmpty(poiListEntity.getTag()) ? View.GONE : View.VISIBLE);
                ((ItemHolder) holder).tvMustVisit.setText(poiListEntity.getImportant() == 1 ? "必去" : "深度");
                ((ItemHolder) holder).tvTag.setText(poiListEntity.getTag());
                ((ItemHolder) holder).tvFirst.setText("景点排名第" + (position + 1));
                ((ItemHolder) holder).tvSecond.setText(poiListEntity.getGobeen_percent() + "人去过");
                ((ItemHolder) holder).tvThird.setText(poiListEntity.getRecom_time_str());

                ((ItemHolder) holder).tvLocationFirst.setText(poiListEntity.getCity_name());
                ((ItemHolder) holder).tvLocationSecond.setText(poiListEntity.getDicList() == null ? "" : geneNatureStr(poiListEntity.getDicList(),
                        poiListEntity.getDicList().size()));
                ((ItemHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

                ((ItemHolder) holder).ivAdd.setVisibility(View.GONE);
                ((ItemHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flag-based choice as the type 2 branch: selected rows report
                        // onUnselected and the rest report onSelected.
                        if (poiListEntity.isSelected()) {
                            mOnPoiListener.onUnselected(position);
                        } else {
                            mOnPoiListener.onSelected(position);
                        }
                    }
                });

                if (poiListEntity.isSelected()) {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                } else {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnPoiListener.onClicked(position);
                    }
                });
            }
        }

    }

    /**
     * A checked position is removed and reported through onUnselected, and an unchecked one is
     * stored and reported through onSelected. notifyDataSetChanged then rebinds the rows, which
     * also refreshes the positions captured by click listeners.
     */
    private void setCheck(int position) {
        if (checkStates.get(position)) {
            checkStates.delete(position);
            mOnPoiListener.onUnselected(position);
        } else {
            checkStates.put(position, true);
            mOnPoiListener.onSelected(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Equals the list size, so an empty list gives 0 rows.
        return mDataList.size() > 0 ? mDataList.size() : 0 ;
    }


    /**
     * Joins dic values with " · ", taking the first maxL entries, or all of them when maxL is 0 or
     * larger than the size. Example: 4 entries with maxL 2 give "v0 · v1", and an empty list gives
     * "".
     */
    private String geneNatureStr(List<PoiModel.ResultEntity.PoiListEntity.DicListEntity> listEntities, int maxL) {
        String tag = "";
        int i = listEntities.size();
        if (maxL !=0 && i >= maxL) {
            i = maxL;
        }
        for (int k = 0; k < i; k++) {
            if (k == 0)
                tag += listEntities.get(k).getValue();
            else
                tag += " · " + listEntities.get(k).getValue();
        }
        return tag;
    }

    /**
     * Uses the same joining rule as geneNatureStr over item names, with i as the cap; for example,
     * i 2 over a single entry gives just that name.
     */
    private String geneItemStr(List<PoiModel.ResultEntity.PoiListEntity.ItemListEntity> listEntities, int i) {
        String tag = "";
        int j = listEntities.size();
        if (i != 0 && j >= i) j = i;
        for (int k = 0; k < j; k++) {
            if (k == 0)
                tag += listEntities.get(k).getItem_name();
            else
                tag += " · " + listEntities.get(k).getItem_name();
        }
        return tag;
    }


    /**
     * Returns the value of the first dic entry whose p_code equals "1", or "" when none matches. A
     * null p_code would throw inside equals.
     */
    private String getTag(List<PoiModel.ResultEntity.PoiListEntity.DicListEntity> dataList) {
        String desp = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getP_code().equals("1")) {
                desp = dataList.get(i).getValue();
                break;
            }
        }
        return desp;
    }

    /**
     * Holds the spot/experience layout's views, looked up once at creation so each bind skips
     * findViewById.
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
        LinearLayout llFirst;
        LinearLayout llTags;
        TextView tvTag;


        public ItemHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvMustVisit = (TextView) itemView.findViewById(R.id.tvMustVisit);
            tvFirst = (TextView) itemView.findViewById(R.id.tvFirst);
            tvSecond = (TextView) itemView.findViewById(R.id.tvSecond);
            tvThird = (TextView) itemView.findViewById(R.id.tvThird);
            tvLocationFirst = (TextView) itemView.findViewById(R.id.tvLocationFirst);
            tvLocationSecond = (TextView) itemView.findViewById(R.id.tvLocationSecond);
            tvDesp = (TextView) itemView.findViewById(R.id.tvDesp);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            llFirst = (LinearLayout) itemView.findViewById(R.id.llFirst);
            tvTag = (TextView) itemView.findViewById(R.id.tvTag);
        }
    }

    /**
     * Holds the views of the layout used for all types other than 1 and 2, looked up once at
     * creation.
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
        LinearLayout llFirst;

        public OtherItemViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvMustVisit = (TextView) itemView.findViewById(R.id.tvMustVisit);
            rbRating = (RatingBar) itemView.findViewById(R.id.rvRating);
            tvRating = (TextView) itemView.findViewById(R.id.tvRating);
            tvVisit = (TextView) itemView.findViewById(R.id.tvVisit);
            tvThird = (TextView) itemView.findViewById(R.id.tvThird);
            tvCityName = (TextView) itemView.findViewById(R.id.tvCityName);
            tvTags = (TextView) itemView.findViewById(R.id.tvTags);
            tvDesp = (TextView) itemView.findViewById(R.id.tvDesp);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            vvLine = itemView.findViewById(R.id.vvLine);
            tvSubTag = (TextView) itemView.findViewById(R.id.tvSubTag);
            vvSubLine = itemView.findViewById(R.id.vvSubLine);

            llFirst = (LinearLayout) itemView.findViewById(R.id.llFirst);
        }

    }

    /**
     * Positions are those captured at bind time. onSelected and onUnselected come from icon
     * clicks, and onClicked comes from whole-row clicks.
     */
    public interface OnPoiSelectListener {
        void onSelected(int position);

        void onUnselected(int position);

        void onClicked(int position);
    }
}
