/*
 * Shows a region's scenic spots as rows. setList hands over the data, onCreateViewHolder inflates
 * a row whose views ItemHolder looks up once, and onBindViewHolder fills those views from the spot
 * at the row's index. A tap starts ScenicSpotDetailActivity with the spot's id and that same
 * index.
 */
package com.peltadex.wuyuan.destination.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a region's scenic spots: cover, name, rank, visitors, suggested time and a short
 * description. The row index is the spot's rank, and a tap opens the spot's detail with it.
 */
public class RegionSpotListRvAdapter extends RecyclerView.Adapter<RegionSpotListRvAdapter.ItemHolder> {

    private FragmentActivity mActivity;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<PoiModel.ResultEntity.PoiListEntity> mList = new ArrayList<>();

    public RegionSpotListRvAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter afterwards.
     */
    public void setList(List<PoiModel.ResultEntity.PoiListEntity> list) {
        // Stored by reference, not copied; a null list is allowed, since getItemCount then reports
        // 0 rows.
        mList = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_region_spot_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final PoiModel.ResultEntity.PoiListEntity entity = mList.get(position);
        ImageUtils.loadImage(holder.mIvCover, entity.getCover_img() + "-panjin.glo");
        holder.mTvName.setText(entity.getPoi_name());
        // Important 0 hides the label. 1 shows the first text, and any other non-zero value, such
        // as 2, shows the second text.
        holder.mTvMustVisit.setVisibility(entity.getImportant() == 0 ? View.GONE : View.VISIBLE);
        holder.mTvMustVisit.setText(entity.getImportant() == 1 ? "必去" : "深度");
        // The rank is the row index plus one, so the row at position 0 reads rank 1; it follows
        // list order, not a field of the spot.
        holder.mTvRank.setText("景点排名第" + (position + 1));
        holder.mTvVisit.setText(entity.getGobeen_percent() + "人去过");
        holder.mTvTime.setText(entity.getRecom_time_str());
        holder.mTvDesp.setText(entity.getPoi_description_15());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // spot.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // entity and position are final so the anonymous listener keeps the values from
                // this bind.
                mActivity.startActivity(ScenicSpotDetailActivity.getIntent(mActivity, entity.getPoi_id(), position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, so binding does no id lookups.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView mIvCover;
        TextView mTvName;
        TextView mTvMustVisit;
        TextView mTvRank;
        TextView mTvVisit;
        TextView mTvTime;
        TextView mTvDesp;

        ItemHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.itemRegionSpotIvCover);
            mTvName = (TextView) itemView.findViewById(R.id.itemRegionSpotTvName);
            mTvMustVisit = (TextView) itemView.findViewById(R.id.itemRegionSpotTvMustVisit);
            mTvRank = (TextView) itemView.findViewById(R.id.itemRegionSpotTvRank);
            mTvVisit = (TextView) itemView.findViewById(R.id.itemRegionSpotTvVisit);
            mTvTime = (TextView) itemView.findViewById(R.id.itemRegionSpotTvTime);
            mTvDesp = (TextView) itemView.findViewById(R.id.itemRegionSpotTvDesp);
        }
    }
}
