/*
 * Caches the image and text of one item in a strategy list so a RecyclerView adapter can fill them
 * through two getters; the layout-taking constructor inflates item_fragment_home_strategy_rv
 * unattached and the view-taking one finds both views once.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class HomeStrategyRvHolder extends RecyclerView.ViewHolder {

    private ImageView itemFragmentHomeStrategyIv;
    private TextView itemFragmentHomeStrategyTv;

    public HomeStrategyRvHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_fragment_home_strategy_rv, parent, false));
    }

    public HomeStrategyRvHolder(View itemView) {
        super(itemView);
        // Both views are found on the item view itself; an id missing from the layout leaves its
        // getter returning null.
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
