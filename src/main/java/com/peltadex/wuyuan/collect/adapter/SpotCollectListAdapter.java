/*
 * Binds collected points of interest to RecyclerView rows, each showing an image, a name, a
 * category label picked from the item's type string and a short description. The owning fragment
 * sets the list with setData and refreshes the view itself. Taps arrive at the owner as positions
 * through the listener, and the owner resolves them against its own copy of the list.
 */
package com.peltadex.wuyuan.collect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.collect.model.SpotCollectModel;
import com.peltadex.wuyuan.collect.viewholder.ItemCollectSpotHolder;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SpotCollectListAdapter extends RecyclerView.Adapter<ItemCollectSpotHolder> {

    /**
     * After setData this is the caller's list object itself; no copy is made.
     */
    private List<SpotCollectModel.ListEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private SpotClickListener mClickListener;

    public SpotCollectListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setSpotClickListener(SpotClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setData(List<SpotCollectModel.ListEntity> data) {
        mDataList = data;
    }

    @Override
    public ItemCollectSpotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemCollectSpotHolder(mInflater.inflate(R.layout.item_collect_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemCollectSpotHolder holder, final int position) {
        SpotCollectModel.ListEntity listEntity = mDataList.get(position);
        // The item's image URL gets a fixed suffix before loading.
        ImageUtils.loadImage(holder.getIvAvatar(), listEntity.getImg() + "-panjin.glo");
        holder.getTvFirst().setText(listEntity.getName());
        // Five known type strings each map to their own label, and any other string falls through
        // to the last label. getPoiTypeStr must be non-null, since equals is called on it.
        String type = "";
        if (listEntity.getPoiTypeStr().equals("ss")) {
            type = "景点";
        } else if (listEntity.getPoiTypeStr().equals("tiyan")) {
            type = "体验";
        } else if (listEntity.getPoiTypeStr().equals("meishi")) {
            type = "美食";
        } else if (listEntity.getPoiTypeStr().equals("gouwu")) {
            type = "购物";
        } else if (listEntity.getPoiTypeStr().equals("yule")) {
            type = "娱乐";
        } else {
            type = "住宿";
        }
        holder.getTvType().setText(type);

        // Setting an empty string instead of skipping matters because rows are recycled; without
        // it a row could keep the description of the item it showed before.
        if (!TextUtils.isEmpty(listEntity.getDescription15())) {
            holder.getTvSecond().setText(listEntity.getDescription15());
        } else {
            holder.getTvSecond().setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSpotClickListener must have been called before any tap.
                mClickListener.onClicked(position);
            }
        });
    }

    private String geneNatureStr(List<SpotCollectModel.ListEntity.NatureListEntity> data, int showCountLimit) {
        String showStr = "";
        int size = data.size();
        if (showCountLimit != 0 && size >= showCountLimit) {
            size = showCountLimit;
        }
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                showStr += data.get(i).getValue();
            } else {
                showStr += " · " + data.get(i).getValue();
            }
        }
        return showStr;
    }

    @Override
    public int getItemCount() {
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public interface SpotClickListener {
        void onClicked(int position);
    }
}
