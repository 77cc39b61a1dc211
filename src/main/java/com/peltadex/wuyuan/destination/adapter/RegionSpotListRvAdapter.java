package com.peltadex.wuyuan.destination.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.route.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a region's scenic spots.
 */
public class RegionSpotListRvAdapter extends RecyclerView.Adapter<RegionSpotListRvAdapter.ItemHolder> {

    private FragmentActivity mActivity;
    private List<PoiModel.ResultEntity.PoiListEntity> mList = new ArrayList<>();

    public RegionSpotListRvAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setList(List<PoiModel.ResultEntity.PoiListEntity> list) {
        mList = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(new View(mActivity));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
