/*
 * Caches the views of one explore card in a RecyclerView list so binding code can fill the image,
 * city name, title and description without repeated lookups. The layout-taking constructor
 * inflates the card and hands the view to the view-taking one, which does all lookups once.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class HomeListExploreHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout itemFragmentHomeListCl;
    private ImageView itemFragmentHomeListExploreIv;
    private TextView itemFragmentHomeListExploreTvCityName;
    private TextView itemFragmentHomeListExploreTvTitle;
    private TextView itemFragmentHomeListExploreTvDescription;

    public HomeListExploreHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is passed so
        // the root's layout params from the XML are kept.
        this(inflater.inflate(R.layout.item_fragment_home_list_explore, parent, false));
    }

    public HomeListExploreHolder(View itemView) {
        super(itemView);
        itemFragmentHomeListCl = (ConstraintLayout) itemView.findViewById(R.id.item_fragment_home_list_cl);
        // The four child views are searched inside the ConstraintLayout rather than the whole
        // item, so that container must exist with id item_fragment_home_list_cl or these lookups
        // throw a NullPointerException.
        itemFragmentHomeListExploreIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_explore_iv);
        itemFragmentHomeListExploreTvCityName = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_explore_tv_city_name);
        itemFragmentHomeListExploreTvTitle = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_explore_tv_title);
        itemFragmentHomeListExploreTvDescription = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_explore_tv_description);
    }

    public ConstraintLayout getItemFragmentHomeListCl() {
        return itemFragmentHomeListCl;
    }

    public ImageView getItemFragmentHomeListExploreIv() {
        return itemFragmentHomeListExploreIv;
    }

    public TextView getItemFragmentHomeListExploreTvDescription() {
        return itemFragmentHomeListExploreTvDescription;
    }

    public TextView getItemFragmentHomeListExploreTvCityName() {
        return itemFragmentHomeListExploreTvCityName;
    }

    public TextView getItemFragmentHomeListExploreTvTitle() {
        return itemFragmentHomeListExploreTvTitle;
    }
}
