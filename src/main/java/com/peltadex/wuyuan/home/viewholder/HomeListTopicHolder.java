/*
 * Caches the views of one topic card in a RecyclerView, an image, city name, title and description
 * inside a ConstraintLayout, so binding code reaches them through getters without repeated
 * lookups.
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

public class HomeListTopicHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout itemFragmentHomeListCl;
    private ImageView itemFragmentHomeListTopicIv;
    private TextView itemFragmentHomeListTopicTvCityName;
    private TextView itemFragmentHomeListTopicTvTitle;
    private TextView itemFragmentHomeListTopicTvDescription;

    public HomeListTopicHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the topic layout unattached and delegates to the view-taking constructor, which
        // does every lookup.
        this(inflater.inflate(R.layout.item_fragment_home_list_topic, parent, false));
    }

    public HomeListTopicHolder(View itemView) {
        super(itemView);
        // The container is found first because the four child views are searched inside it; if
        // item_fragment_home_list_cl is absent from the topic layout, the next lookup throws a
        // NullPointerException.
        itemFragmentHomeListCl = (ConstraintLayout) itemView.findViewById(R.id.item_fragment_home_list_cl);
        itemFragmentHomeListTopicIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_topic_iv);
        itemFragmentHomeListTopicTvCityName = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_topic_tv_city_name);
        itemFragmentHomeListTopicTvTitle = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_topic_tv_title);
        itemFragmentHomeListTopicTvDescription = (TextView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_topic_tv_description);
    }

    /**
     * Returns the container itself, so callers can act on the card as a whole as well as on its
     * parts.
     */
    public ConstraintLayout getItemFragmentHomeListCl() {
        return itemFragmentHomeListCl;
    }

    public ImageView getItemFragmentHomeListTopicIv() {
        return itemFragmentHomeListTopicIv;
    }

    public TextView getItemFragmentHomeListTopicTvTitle() {
        return itemFragmentHomeListTopicTvTitle;
    }

    public TextView getItemFragmentHomeListTopicTvCityName() {
        return itemFragmentHomeListTopicTvCityName;
    }

    public TextView getItemFragmentHomeListTopicTvDescription() {
        return itemFragmentHomeListTopicTvDescription;
    }
}
