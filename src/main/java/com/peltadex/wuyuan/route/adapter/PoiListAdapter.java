/*
 * Binds a list of POI entities to a RecyclerView using two row layouts. Entities whose poi_type is
 * 1 or 2 get the card layout held by ItemHolder, and every other type gets the compact layout held
 * by OtherItemViewHolder. Each bind copies entity fields into the holder's views and resets or
 * hides views case by case, because holders are recycled. It also sets the favourite icon from the
 * entity's isSelected flag. Taps never change that flag here: the adapter reports the bound
 * position to OnPoiSelectListener as onSelected, onUnselected or onClicked, so a listener must be
 * set before rows can be tapped.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder: TYPE_TIYAN
     * selects the card layout and TYPE_OTHER the compact one.
     */
    private static final int TYPE_TIYAN = 0;
    private static final int TYPE_OTHER = 1;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The constructor replaces this empty default with the caller's list, so getItemCount, every
     * bind and setCheck all read that same list at the moment they run.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mDataList = new ArrayList<>();
    /**
     * Receives every selection and row tap, and is called without a null check, so it must be set
     * before any row can be tapped.
     */
    private OnPoiSelectListener mOnPoiListener;

    private final int screenWidth;
    private final int screenHeight;


    /**
     * Keeps the caller's list itself rather than a copy, and builds the inflater once so every
     * later onCreateViewHolder call reuses it.
     */
    public PoiListAdapter(Context context, List<PoiModel.ResultEntity.PoiListEntity> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;

        mInflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Click handlers read this field when a tap happens, not when the row is bound, so a listener
     * set later still reaches rows that were already bound.
     */
    public void setmOnPoiListener(OnPoiSelectListener mOnPoiListener) {
        this.mOnPoiListener = mOnPoiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 inflates the card layout and anything else gets the compact layout; the
        // holder class created here then decides which branch onBindViewHolder takes.
        return viewType == TYPE_TIYAN ?
                new ItemHolder(mInflater.inflate(R.layout.item_spot_exp_list, parent, false)) :
                new OtherItemViewHolder(mInflater.inflate(R.layout.item_ent_food_shopping, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: poi_type 1 or 2 gives TYPE_TIYAN (card), while 3, 4, 5 or any other value gives
        // TYPE_OTHER (compact).
        if (mDataList.get(position).getPoi_type() == 2 || mDataList.get(position).getPoi_type() == 1) {
            return TYPE_TIYAN;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every branch below overwrites, clears or hides each view it depends on, since a recycled
        // holder still shows the previous row's text and visibility.
        final PoiModel.ResultEntity.PoiListEntity poiListEntity = mDataList.get(position);
        //预先对ViewHolder中的控件进行测量
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // Compact row: image, name, rating bar with its numeric text, visit count, city and short
        // description are always filled, then poi_type decides the extras.
        if (holder instanceof OtherItemViewHolder) {
            ImageUtils.loadImage(((OtherItemViewHolder) holder).ivPic, poiListEntity.getCover_img() + "-panjin.glo");
            ((OtherItemViewHolder) holder).tvName.setText(poiListEntity.getPoi_name());
            ((OtherItemViewHolder) holder).rbRating.setRating(Float.valueOf(poiListEntity.getPoi_score()));
            ((OtherItemViewHolder) holder).tvRating.setText(poiListEntity.getPoi_score());
            ((OtherItemViewHolder) holder).tvVisit.setText(poiListEntity.getImpress_score() + "人去过");
            ((OtherItemViewHolder) holder).tvCityName.setText(poiListEntity.getCity_name());
            ((OtherItemViewHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

            // For types other than 4 and 5, the tag (only when non-empty), the divider and the
            // per-person price built from guide_ticket are shown; types 4 and 5 hide all three.
            if (poiListEntity.getPoi_type() != 4 && poiListEntity.getPoi_type() != 5) {
                ((OtherItemViewHolder) holder).tvMustVisit.setText(poiListEntity.getTag());
                ((OtherItemViewHolder) holder).tvMustVisit.setVisibility(TextUtils.isEmpty(poiListEntity.getTag()) ? View.GONE : View.VISIBLE);
                ((OtherItemViewHolder) holder).vvLine.setVisibility(View.VISIBLE);
                ((OtherItemViewHolder) holder).tvThird.setVisibility(View.VISIBLE);
                ((OtherItemViewHolder) holder).tvThird.setText("人均 ￥" + poiListEntity.getGuide_ticket());
            } else {
                ((OtherItemViewHolder) holder).tvName.measure(w, h);
                ((OtherItemViewHolder) holder).tvMustVisit.measure(w, h);
                ((OtherItemViewHolder) holder).tvName.getMeasuredWidth();
                ((OtherItemViewHolder) holder).tvMustVisit.getMeasuredWidth();

                ((OtherItemViewHolder) holder).tvMustVisit.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).tvThird.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).vvLine.setVisibility(View.GONE);
            }

            ((OtherItemViewHolder) holder).tvTags.setText("");
            // tvTags was cleared just above, so a recycled row keeps no old tags when dicList is
            // null or empty. Types other than 4 and 5 show only the first dic value, plus a
            // sub-tag of at most two item names when itemList has entries; types 4 and 5 join
            // every dic value and hide the sub-tag.
            if (poiListEntity.getPoi_type() != 4 && poiListEntity.getPoi_type() != 5) {
                if (poiListEntity.getItemList() != null && poiListEntity.getItemList().size() > 0) {
                    // tvTags stays empty unless dicList has entries.
                    if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0) {
                        ((OtherItemViewHolder) holder).tvTags.setText(poiListEntity.getDicList().get(0).getValue());
                    }
                    ((OtherItemViewHolder) holder).tvSubTag.setText(geneItemStr(poiListEntity.getItemList(), 2));
                    ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.VISIBLE);
                    ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.VISIBLE);
                } else {
                    if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0) {
                        ((OtherItemViewHolder) holder).tvTags.setText(poiListEntity.getDicList().get(0).getValue());
                    }
                    ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.GONE);
                    ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.GONE);
                }


            } else {
                // Passing max 0 means no cap, so dic values A, B and C show as "A · B · C".
                if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0) {
                    ((OtherItemViewHolder) holder).tvTags.setText(geneNatureStr(poiListEntity.getDicList(), 0));
                }
                ((OtherItemViewHolder) holder).vvSubLine.setVisibility(View.GONE);
                ((OtherItemViewHolder) holder).tvSubTag.setVisibility(View.GONE);
            }

            ((OtherItemViewHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compact rows, like the cards, decide selection from the entity's isSelected
                    // flag at click time.
                    setCheck(position);
                }

            });

            // The icon follows the entity's isSelected flag, which the listener updates before the
            // row is rebound.
            if (poiListEntity.isSelected()) {
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
            } else {
                ((OtherItemViewHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
            }

            // Row taps report the position captured when this row was bound, not one looked up at
            // tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPoiListener.onClicked(position);
                }
            });
        } else if (holder instanceof ItemHolder) {
            // Only poi_type 2 takes this branch; the other type routed to ItemHolder, 1, takes the
            // else branch. The rank text is position + 1, so the first row reads 体验排名第1. Here
            // tvMustVisit is always hidden, and the recommended time goes into tvThird while
            // tvRecomTime is cleared.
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
                ((ItemHolder) holder).tvRecomTime.setText("");
                ((ItemHolder) holder).tvLocationFirst.setText(poiListEntity.getCity_name());

                // Example: first dic value "A" and classify description "B" give "A | B"; with no
                // dic values only "B" is shown, or an empty string when the description is empty
                // too.
                if (poiListEntity.getDicList() != null && poiListEntity.getDicList().size() > 0) {
                    ((ItemHolder) holder).tvLocationSecond.setText(poiListEntity.getDicList().get(0).getValue() + (TextUtils.isEmpty(poiListEntity.getPoi_classify_desc()) ? "" :
                                                                                                                   " | " + poiListEntity.getPoi_classify_desc()));
                } else {
                    ((ItemHolder) holder).tvLocationSecond.setText(TextUtils.isEmpty(poiListEntity.getPoi_classify_desc()) ? "" : poiListEntity.getPoi_classify_desc());
                }
                ((ItemHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());

                ((ItemHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads isSelected from the entity captured at bind time, whereas setCheck
                        // reads the list at tap time; both agree while that same object still sits
                        // at this position.
                        if (poiListEntity.isSelected()) {
                            mOnPoiListener.onUnselected(position);
                        } else {
                            mOnPoiListener.onSelected(position);
                        }

                    }
                });


                ((ItemHolder) holder).tvMustVisit.measure(w, h);
                ((ItemHolder) holder).tvName.measure(w, h);
                ((ItemHolder) holder).tvMustVisit.getMeasuredWidth();
                ((ItemHolder) holder).tvName.getMeasuredWidth();

                if (poiListEntity.isSelected()) {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                } else {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnPoiListener.onClicked(position);
                    }
                });
            } else {

                // poi_type 1 cards: tvMustVisit is hidden when important is 0 and otherwise reads
                // 必去 for 1 or 深度 for any other value, such as 2. tvTag shows bd_prefer_str only
                // when it is non-empty. tvLocationSecond joins every dic value, because passing
                // the list size as max keeps them all, and a null dicList gives an empty string.
                ImageUtils.loadImage(((ItemHolder) holder).ivPic, poiListEntity.getCover_img() + "-panjin.glo");
                ((ItemHolder) holder).tvName.setText(poiListEntity.getPoi_name());
                ((ItemHolder) holder).tvMustVisit.setVisibility(poiListEntity.getImportant() == 0 ? View.GONE : View.VISIBLE);
                ((ItemHolder) holder).tvTag.setVisibility(TextUtils.isEmpty(poiListEntity.getBd_prefer_str()) ? View.GONE : View.VISIBLE);
                ((ItemHolder) holder).tvMustVisit.setText(poiListEntity.getImportant() == 1 ? "必去" : "深度");
                ((ItemHolder) holder).tvTag.setText(poiListEntity.getBd_prefer_str());
                ((ItemHolder) holder).tvFirst.setText("景点排名第" + (position + 1));
                ((ItemHolder) holder).tvSecond.setText(poiListEntity.getBd_crowd_index() + "%造访" + poiListEntity.getRegionName() + "的游客去过");
                ((ItemHolder) holder).tvThird.setText("满意度 " + poiListEntity.getBd_happy_index());
                ((ItemHolder) holder).tvLocationFirst.setText(poiListEntity.getCity_name());
                ((ItemHolder) holder).tvLocationSecond.setText(poiListEntity.getDicList() == null ? "" : geneNatureStr(poiListEntity.getDicList(), poiListEntity.getDicList().size()));
                ((ItemHolder) holder).tvDesp.setText(poiListEntity.getPoi_description_15());
                ((ItemHolder) holder).tvRecomTime.setText("推荐游玩" + poiListEntity.getRecom_time_str());

                ((ItemHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (poiListEntity.isSelected()) {
                            mOnPoiListener.onUnselected(position);
                        } else {
                            mOnPoiListener.onSelected(position);
                        }
                    }
                });

                // Same icon rule as the other branches: the drawable only changes once the
                // entity's flag changes and this row is bound again.
                if (poiListEntity.isSelected()) {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                } else {
                    ((ItemHolder) holder).ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnPoiListener.onClicked(position);

                    }
                });
            }
        }

    }


    /**
     * Picks the direction from the entity's isSelected flag and reports it to the listener.
     */
    private void setCheck(int position) {
        // Looks the entity up at tap time, so the reported direction follows whatever the list
        // holds at this index when the tap happens.
        if (mDataList.get(position).isSelected()) {
            mOnPoiListener.onUnselected(position);
        } else {
            mOnPoiListener.onSelected(position);
        }
    }


    @Override
    public int getItemCount() {
        // Equal to the list size in every case, so an empty list gives 0.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    /**
     * Joins the value of the first max entries with " · " separators; max 0, or a max above the
     * list size, keeps every entry. Example: values A, B, C with max 2 give "A · B", and an empty
     * list gives an empty string.
     */
    private String geneNatureStr(List<PoiModel.ResultEntity.PoiListEntity.DicListEntity> listEntities, int max) {
        String result = "";
        int size = listEntities.size();
        if (max != 0 && size >= max) {
            size = max;
        }
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                result = result + listEntities.get(i).getValue();
            } else {
                result = result + " · " + listEntities.get(i).getValue();
            }
        }

        return result;
    }

    /**
     * Same joining rule as geneNatureStr but over item names; the compact row passes 2, so items
     * X, Y and Z show as "X · Y".
     */
    private String geneItemStr(List<PoiModel.ResultEntity.PoiListEntity.ItemListEntity> listEntities, int max) {
        String result = "";
        int size = listEntities.size();

        if (max != 0 && size >= max) {
            size = max;
        }

        for (int i = 0; i < size; i++) {
            if (i == 0) {
                result = result + listEntities.get(i).getItem_name();
            } else {
                result = result + " · " + listEntities.get(i).getItem_name();
            }
        }

        return result;
    }

    /**
     * Card-layout views, looked up once when a row is inflated so that each bind can set them
     * directly.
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
        TextView tvTag;
        TextView tvRecomTime;
        LinearLayout llTags;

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
            tvRecomTime = (TextView) itemView.findViewById(R.id.tvRecomTime);

        }


    }

    /**
     * Compact-layout views, looked up once when a row is inflated; binds then show or hide the
     * divider, price and sub-tag views depending on poi_type.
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
     * Each callback receives the position captured when the row was bound. The adapter itself
     * never changes isSelected, so the listener is where the flag must change for the icon to flip
     * on the next bind.
     */
    public interface OnPoiSelectListener {
        void onSelected(int pos);

        void onUnselected(int pos);

        void onClicked(int pos);
    }


}
