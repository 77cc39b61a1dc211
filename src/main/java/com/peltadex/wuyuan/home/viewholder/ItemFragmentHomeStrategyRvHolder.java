/*
 * Holds the image and text views of item_fragment_home_strategy_rv, looked up the same way and by
 * the same ids as HomeStrategyRvHolder, so either class can back a RecyclerView row built from
 * that layout.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemFragmentHomeStrategyRvHolder extends RecyclerView.ViewHolder {

    private ImageView itemFragmentHomeStrategyIv;
    private TextView itemFragmentHomeStrategyTv;

    public ItemFragmentHomeStrategyRvHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout's root size params while letting
        // RecyclerView attach the row.
        this(inflater.inflate(R.layout.item_fragment_home_strategy_rv, parent, false));
    }

    public ItemFragmentHomeStrategyRvHolder(View itemView) {
        super(itemView);
        itemFragmentHomeStrategyIv = (ImageView) itemView.findViewById(R.id.item_fragment_home_strategy_iv);
        itemFragmentHomeStrategyTv = (TextView) itemView.findViewById(R.id.item_fragment_home_strategy_tv);
    }

    public TextView getItemFragmentHomeStrategyTv() {
        return itemFragmentHomeStrategyTv;
    }

    public ImageView getItemFragmentHomeStrategyIv() {
        return itemFragmentHomeStrategyIv;
    }
}
