/*
 * A RecyclerView view holder for the create-plan region list item. It inflates or receives the
 * item view, looks up its five child views once in the constructor, and hands them out through
 * getters. The adapter can then bind each position without repeated lookups. It holds no data or
 * logic of its own.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class CteatePlanRegionListHolder extends RecyclerView.ViewHolder {
    private ImageView itemCreatePlanRegionListIvImage;
    /**
     * The cover is cast to a TextView, so the layout must give that id a TextView or the cast
     * throws.
     */
    private TextView itemCreatePlanRegionListCover;
    private ImageView itemCreatePlanRegionListIvSelected;
    private TextView itemCreatePlanRegionListTvDes;
    private TextView itemCreatePlanRegionListTvName;

    public CteatePlanRegionListHolder(LayoutInflater inflater, ViewGroup parent){
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // passed only so the root's layout parameters are resolved against it.
        this(inflater.inflate(R.layout.item_cteate_plan_region_list, parent, false));
    }

    /**
     * Also accepts an already inflated view. Any id missing from that view leaves its field null.
     */
    public CteatePlanRegionListHolder(View itemView) {
        super(itemView);
        itemCreatePlanRegionListIvImage = ((ImageView) itemView.findViewById(R.id.itemCreatePlanRegionListIvImage));
        itemCreatePlanRegionListCover = ((TextView) itemView.findViewById(R.id.itemCreatePlanRegionListCover));
        itemCreatePlanRegionListIvSelected = ((ImageView) itemView.findViewById(R.id.itemCreatePlanRegionListIvSelected));
        itemCreatePlanRegionListTvDes = ((TextView) itemView.findViewById(R.id.itemCreatePlanRegionListTvDes));
        itemCreatePlanRegionListTvName = ((TextView) itemView.findViewById(R.id.itemCreatePlanRegionListTvName));
    }

    public TextView getItemCreatePlanRegionListCover() {
        return itemCreatePlanRegionListCover;
    }

    public TextView getItemCreatePlanRegionListTvName() {
        return itemCreatePlanRegionListTvName;
    }

    public TextView getItemCreatePlanRegionListTvDes() {
        return itemCreatePlanRegionListTvDes;
    }

    public ImageView getItemCreatePlanRegionListIvSelected() {
        return itemCreatePlanRegionListIvSelected;
    }

    public ImageView getItemCreatePlanRegionListIvImage() {
        return itemCreatePlanRegionListIvImage;
    }
}
