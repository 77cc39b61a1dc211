/*
 * A RecyclerView view holder for one hobby choice. It inflates item_hobby_select_list without
 * attaching it, and finds the image, cover, selection mark and label once. It then exposes them
 * through getters for the adapter to bind.
 */
package com.peltadex.wuyuan.route.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class HobbySelectListHolder extends  RecyclerView.ViewHolder{
    private ImageView itemHobbySelectIv;
    /**
     * Kept as a plain View with no cast, so the layout may use any view type for the cover.
     */
    private View itemHobbySelectCover;
    private ImageView itemHobbySelectIvSelect;
    private TextView itemHobbySelectTv;

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    public HobbySelectListHolder(LayoutInflater inflater, ViewGroup parent){
        this(inflater.inflate(R.layout.item_hobby_select_list, parent, false));
    }

    public HobbySelectListHolder(View itemView) {
        super(itemView);
        itemHobbySelectIv = ((ImageView) itemView.findViewById(R.id.itemHobbySelectIv));
        itemHobbySelectCover = itemView.findViewById(R.id.itemHobbySelectCover);
        itemHobbySelectIvSelect = ((ImageView) itemView.findViewById(R.id.itemHobbySelectIvSelect));
        itemHobbySelectTv = ((TextView) itemView.findViewById(R.id.itemHobbySelectTv));
    }

    public View getItemHobbySelectCover() {
        return itemHobbySelectCover;
    }

    public ImageView getItemHobbySelectIv() {
        return itemHobbySelectIv;
    }

    public TextView getItemHobbySelectTv() {
        return itemHobbySelectTv;
    }

    public ImageView getItemHobbySelectIvSelect() {
        return itemHobbySelectIvSelect;
    }
}
