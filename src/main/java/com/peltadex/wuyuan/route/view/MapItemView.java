/*
 * Builds one map list card for a POI entity and its list position, choosing one of two layouts
 * from the entity's POI type. Every constructor stores the context and entity, then calls initUI.
 * initUI inflates the chosen layout into this view, caches the child views that layout provides,
 * and calls setupData to fill them. The add icon and the whole card report clicks to the listener
 * by position. setSelectListener must therefore be called before the card can be clicked, because
 * both handlers call mListener without a check. The entity is read here but never written.
 */
package com.peltadex.wuyuan.route.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.explore.adapter.MapOnSelectListener;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.ImageUtils;

public class MapItemView extends RelativeLayout {

    /**
     * Layout kinds picked in initUI; mType decides both which views are looked up and which fields
     * setupData fills.
     */
    private static final int TYPE_TIYAN = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Read during construction, so every constructor needs a non-null entity.
     */
    private PoiModel.ResultEntity.PoiListEntity mEntity;
    private int mType = TYPE_TIYAN;
    /**
     * Zero-based index, shown as a rank one higher and passed unchanged to every listener
     * callback. The constructors that take an AttributeSet never set it, so it stays 0 there.
     */
    private int mPosition;
    private View mView;
    private Context mContext;
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvMustVisit;
    TextView tvFirst;
    TextView tvSecond;
    private TextView tvThird;
    TextView tvLocationFirst;
    TextView tvLocationSecond;
    private TextView tvDesp;
    private TextView tvCityName;
    private TextView tvTags;
    private ImageView ivAdd;
    private RatingBar rbRating;
    private TextView tvRating;
    private TextView tvVisit;
    private TextView tvSubTag;
    private View vvSubLine;
    private View vvLine;
    private MapOnSelectListener mListener;
    private TextView tvTag;
    /**
     * Only the constructor taking canAdd changes this. When it is false, setupData hides the add
     * icon and attaches no listener to it.
     */
    private boolean mCanAdd = true;

    public MapItemView(Context context, PoiModel.ResultEntity.PoiListEntity entity, int position) {
        super(context);
        this.mContext = context;
        this.mEntity = entity;
        mPosition = position;
        initUI();
    }

    public MapItemView(Context context, PoiModel.ResultEntity.PoiListEntity entity, int position, boolean canAdd) {
        super(context);
        this.mContext = context;
        this.mEntity = entity;
        mPosition = position;
        this.mCanAdd = canAdd;
        initUI();
    }

    public void setSelectListener(MapOnSelectListener listener) {
        this.mListener = listener;
    }

    public MapItemView(Context context, AttributeSet attrs, PoiModel.ResultEntity.PoiListEntity entity) {
        super(context, attrs);
        this.mContext = context;
        mEntity = entity;
        initUI();
    }

    public MapItemView(Context context, AttributeSet attrs, int defStyleAttr, PoiModel.ResultEntity.PoiListEntity entity) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mEntity = entity;
        initUI();
    }

    private void initUI() {
        // POI types 1 and 2 use the spot/experience layout, all others the food/shopping layout
        if ((mEntity.getPoi_type() == 2) || (mEntity.getPoi_type() == 1)) {
            mType = TYPE_TIYAN;
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_map_spot_exp_list, this);
        } else {
            mType = TYPE_OTHER;
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_map_ent_food_shopping, this);
        }

        // Each branch binds only the ids of its own layout, so the fields named only in the other
        // branch stay null. For example, rbRating and tvVisit are null for types 1 and 2, and
        // tvFirst and tvTag are null for all other types. setupData touches only the fields of the
        // matching branch.
        if (mType == TYPE_OTHER) {
            ivPic = (ImageView) mView.findViewById(R.id.ivPic);
            tvName = (TextView) mView.findViewById(R.id.tvName);
            tvMustVisit = (TextView) mView.findViewById(R.id.tvMustVisit);
            rbRating = (RatingBar) mView.findViewById(R.id.rvRating);
            tvRating = (TextView) mView.findViewById(R.id.tvRating);
            tvVisit = (TextView) mView.findViewById(R.id.tvVisit);
            tvThird = (TextView) mView.findViewById(R.id.tvThird);
            tvCityName = (TextView) mView.findViewById(R.id.tvCityName);
            tvTags = (TextView) mView.findViewById(R.id.tvTags);
            tvDesp = (TextView) mView.findViewById(R.id.tvDesp);
            ivAdd = (ImageView) mView.findViewById(R.id.ivAdd);
            vvLine = mView.findViewById(R.id.vvLine);
            tvSubTag = (TextView) mView.findViewById(R.id.tvSubTag);
            vvSubLine = mView.findViewById(R.id.vvSubLine);
        } else {
            ivPic = (ImageView) mView.findViewById(R.id.ivPic);
            tvName = (TextView) mView.findViewById(R.id.tvName);
            tvMustVisit = (TextView) mView.findViewById(R.id.tvMustVisit);
            tvFirst = (TextView) mView.findViewById(R.id.tvFirst);
            tvSecond = (TextView) mView.findViewById(R.id.tvSecond);
            tvThird = (TextView) mView.findViewById(R.id.tvThird);
            tvLocationFirst = (TextView) mView.findViewById(R.id.tvLocationFirst);
            tvLocationSecond = (TextView) mView.findViewById(R.id.tvLocationSecond);
            tvDesp = (TextView) mView.findViewById(R.id.tvDesp);
            ivAdd = (ImageView) mView.findViewById(R.id.ivAdd);
            tvTag = (TextView) mView.findViewById(R.id.tvTag);
        }
        setupData();
    }

    private void setupData() {
        if (mType == TYPE_OTHER) {
            // The cover URL gets a fixed suffix by plain string concatenation, so a null cover
            // becomes the text null followed by that suffix.
            ImageUtils.loadImage(ivPic, mEntity.getCover_img() + "-panjin.glo");
            tvName.setText(mEntity.getPoi_name());
            // A missing or empty score leaves the rating bar unset; Float.valueOf still throws if
            // the score string is not a number, which would fail construction.
            if (!TextUtils.isEmpty(mEntity.getPoi_score())) {
                rbRating.setRating(Float.valueOf(mEntity.getPoi_score()));
            }
            tvRating.setText(mEntity.getPoi_score());
            tvVisit.setText(mEntity.getImpress_score() + "人去过");
            tvDesp.setText(mEntity.getPoi_description_15());
            tvMustVisit.setText(mEntity.getTag());
            tvMustVisit.setVisibility(TextUtils.isEmpty(mEntity.getTag()) ? View.GONE : View.VISIBLE);

            // The index is zero-based, so position 4 is shown as rank 5.
            tvThird.setText("景点排名第" + (mPosition + 1));
        } else {
            ImageUtils.loadImage(ivPic, mEntity.getCover_img() + "-panjin.glo");
            tvName.setText(mEntity.getPoi_name());
            tvMustVisit.setText(mEntity.getTag());
            tvMustVisit.setVisibility(TextUtils.isEmpty(mEntity.getTag()) ? View.GONE : View.VISIBLE);
            // The final visibility depends on getImportant(). A value of 0 hides the badge, 1
            // shows it with 必去 as set below, and any other value shows it with 深度.
            tvMustVisit.setVisibility(mEntity.getImportant() == 0 ? View.GONE : View.VISIBLE);
            tvTag.setVisibility(TextUtils.isEmpty(mEntity.getTag()) ? View.GONE : View.VISIBLE);
            tvMustVisit.setText(mEntity.getImportant() == 1 ? "必去" : "深度");
            tvTag.setText(mEntity.getTag());
            tvFirst.setText("景点排名第" + (mPosition + 1));
            tvDesp.setText(mEntity.getPoi_description_15());
        }
        if (mCanAdd) {
            ivAdd.setVisibility(View.VISIBLE);
            if (mEntity.isSelected()) {
                ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
            } else {
                ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
            }
            ivAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch reads the entity's flag at click time, and this view only swaps
                    // the icon. The next click takes the other branch only if the listener has
                    // changed that flag in response to onSelected or onUnselected.
                    if (mEntity.isSelected()) {
                        mListener.onUnselected(mPosition);
                        ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
                    } else {
                        mListener.onSelected(mPosition);
                        ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                    }
                }
            });
        } else {
            ivAdd.setVisibility(View.GONE);
        }
        // Inflating with a non-null root attaches the layout and returns that root, so mView is
        // this card itself and the listener covers the whole card. The add icon has its own
        // listener, so taps on the icon go to that listener instead.
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClicked(mPosition);
            }
        });
    }
}
