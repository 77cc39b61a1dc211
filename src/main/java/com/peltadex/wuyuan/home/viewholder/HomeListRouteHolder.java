/*
 * Caches the views of one route card in a RecyclerView: an image, title, description, a divider
 * after the description and a subtitle, all found once in the constructor.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class HomeListRouteHolder extends RecyclerView.ViewHolder {

    private ImageView itemFragmentHomeListRouteIv;
    private TextView itemFragmentHomeListRouteTvTitle;
    private TextView itemFragmentHomeListRouteTvDescription;
    private TextView itemFragmentHomeListRouteDividerAfterDescription;
    private TextView itemFragmentHomeListRouteTvSubtitle;

    public HomeListRouteHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the route card without attaching it, leaving that to RecyclerView.
        this(inflater.inflate(R.layout.item_fragment_home_list_route, parent, false));
    }

    public HomeListRouteHolder(View itemView) {
        super(itemView);
        // Each view is found directly on the item view, with no container in between.
        itemFragmentHomeListRouteIv = (ImageView) itemView.findViewById(R.id.item_fragment_home_list_route_iv);
        itemFragmentHomeListRouteTvTitle = (TextView) itemView.findViewById(R.id.item_fragment_home_list_route_tv_title);
        itemFragmentHomeListRouteTvDescription = (TextView) itemView.findViewById(R.id.item_fragment_home_list_route_tv_description);
        // These two ids are written in camelCase, unlike the others, so they must match the layout
        // exactly; the divider is cast to TextView, so that layout element must be a TextView or
        // construction throws a ClassCastException.
        itemFragmentHomeListRouteDividerAfterDescription = (TextView) itemView.findViewById(R.id.itemFragmentHomeListRouteDividerAfterDescription);
        itemFragmentHomeListRouteTvSubtitle = (TextView) itemView.findViewById(R.id.itemFragmentHomeListRouteTvSubtitle);
    }

    public TextView getItemFragmentHomeListRouteTvDescription() {
        return itemFragmentHomeListRouteTvDescription;
    }

    public TextView getItemFragmentHomeListRouteTvTitle() {
        return itemFragmentHomeListRouteTvTitle;
    }

    public TextView getItemFragmentHomeListRouteDividerAfterDescription() {
        return itemFragmentHomeListRouteDividerAfterDescription;
    }

    public TextView getItemFragmentHomeListRouteTvSubtitle() {
        return itemFragmentHomeListRouteTvSubtitle;
    }

    public ImageView getItemFragmentHomeListRouteIv() {
        return itemFragmentHomeListRouteIv;
    }
}
