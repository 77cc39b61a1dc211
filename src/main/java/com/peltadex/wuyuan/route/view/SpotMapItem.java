/*
 * Builds a map list card for a spot entity, always using the spot/experience layout. The
 * three-argument constructor stores the entity and position and calls initUI. initUI caches the
 * child views and calls setupData to fill the texts, the cover image and the add icon. Only the
 * add icon gets a click listener, and it calls the listener set through setSelectListener. That
 * listener must be set before the icon is clicked.
 */
package com.peltadex.wuyuan.route.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.adapter.PlanSpotMapAdapter;
import com.peltadex.wuyuan.route.model.SpotModel;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.MaskImageView;

public class SpotMapItem extends RelativeLayout {

    private SpotModel.RegionDetailEntity.SsListEntity mEntity;
    private int mPosition;
    private View mView;
    private Context mContext;
    private MaskImageView ivPic;
    private TextView tvName;
    private TextView tvMustVisit;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvLocationFirst;
    private TextView tvLocationSecond;
    private TextView tvDesp;
    private ImageView ivAdd;
    private PlanSpotMapAdapter.OnSelectListener mListener;

    public SpotMapItem(Context context, SpotModel.RegionDetailEntity.SsListEntity entity, int position) {
        super(context);
        this.mEntity = entity;
        mContext = context;
        mPosition = position;
        initUI();
    }

    public void setSelectListener(PlanSpotMapAdapter.OnSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * This constructor and the next one only call super. They inflate nothing and bind no entity,
     * so every field stays null.
     */
    public SpotMapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpotMapItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initUI() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_map_spot_exp_list, this);
        ivPic = (MaskImageView) mView.findViewById(R.id.ivPic);
        tvName = (TextView) mView.findViewById(R.id.tvName);
        tvMustVisit = (TextView) mView.findViewById(R.id.tvMustVisit);
        tvFirst = (TextView) mView.findViewById(R.id.tvFirst);
        tvSecond = (TextView) mView.findViewById(R.id.tvSecond);
        tvThird = (TextView) mView.findViewById(R.id.tvThird);
        tvLocationFirst = (TextView) mView.findViewById(R.id.tvLocationFirst);
        tvLocationSecond = (TextView) mView.findViewById(R.id.tvLocationSecond);
        tvDesp = (TextView) mView.findViewById(R.id.tvDesp);
        ivAdd = (ImageView) mView.findViewById(R.id.ivAdd);
        setupData();
    }

    private void setupData() {
        // Unlike MapItemView, the cover URL is passed as it is, with no suffix appended.
        ImageUtils.loadImage(ivPic, mEntity.getCover_img());
        tvName.setText(mEntity.getName());
        // The label 首选 is shown as 必去, and any other label is shown as it stands.
        // getImportantStr() must not return null, since equals is called on its result.
        tvMustVisit.setText(mEntity.getImportantStr().equals("首选") ? "必去" : mEntity.getImportantStr());
        // The position is zero-based, so index 0 shows rank 1.
        tvFirst.setText("景点排名第"+(mPosition+1));
        tvSecond.setText(mEntity.getGoBeenCount()+"人去过");
        tvThird.setText(mEntity.getRecomTimeStr());
        tvDesp.setText(mEntity.getDescription15());

        if (mEntity.isSelected()) {
            ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
        } else {
            ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
        }
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon flips here, but the entity's selected flag is only read. Whether the
                // next click selects or unselects therefore depends on the listener updating that
                // flag.
                if (mEntity.isSelected()) {
                    mListener.onUnselected(mPosition);
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add_white));
                } else {
                    mListener.onSelected(mPosition);
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
                }
            }
        });
    }
}
