/*
 * Binds hotel facility icons. Each item holds only a code, which is looked up in the shared
 * Constants.facilityList to find its image.
 */
package com.peltadex.wuyuan.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.detail.model.POIDetailModel;
import com.peltadex.wuyuan.detail.viewholder.HotelFacilityHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.List;

/**
 * Description:设施适配器
 */

public class FacilityRvAdapter extends RecyclerView.Adapter<HotelFacilityHolder> {

    private List<POIDetailModel.ResultBean.DicListBean> mList;
    private Context mContext;

    public FacilityRvAdapter(List<POIDetailModel.ResultBean.DicListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public HotelFacilityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_facility, null);
        return new HotelFacilityHolder(v);
    }

    @Override
    public void onBindViewHolder(HotelFacilityHolder holder, int position) {
        // The whole table is scanned for each item. If several entries share a code, the last
        // one's image is loaded. If none match, nothing is loaded and the holder keeps its
        // previous icon.
        for (int j = 0; j < Constants.facilityList.size(); j++) {
            if (mList.get(position).getCode().equals(Constants.facilityList.get(j).getCode())) {
                ImageUtils.loadImage(holder.getItemHotelFacilityIcon(), Constants.facilityList.get(j).getImage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
