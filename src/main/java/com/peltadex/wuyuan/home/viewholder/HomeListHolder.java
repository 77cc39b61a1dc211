/*
 * Caches the views of one home list section: a title, a nested RecyclerView for the section's own
 * items, and a ConstraintLayout holding a guideline and six image views. Binding code reaches them
 * through getters. The lookups run once, when the holder is built from either constructor.
 */
package com.peltadex.wuyuan.home.viewholder;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class HomeListHolder extends RecyclerView.ViewHolder {

    private TextView itemFragmentHomeListTvTitle;
    /**
     * Nested list; no adapter or layout manager is set here, so the binding code has to supply
     * them before it can show items.
     */
    private RecyclerView itemFragmentHomeListRv;
    private ConstraintLayout itemFragmentHomeListCl;
    /**
     * Guideline taken from the container, exposed so its position can be read or changed at bind
     * time.
     */
    private Guideline guideline;
    private ImageView itemFragmentHomeListLocalMallIv;
    private ImageView itemFragmentHomeListHotelMallIv;
    private ImageView itemFragmentHomeListFoodMallIv;
    private ImageView itemFragmentHomeListTicketMallIv;
    private ImageView itemFragmentHomeListRentCarMallIv;
    private ImageView itemFragmentHomeListTrainMallIv;

    public HomeListHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates item_fragment_home_list without attaching it, as RecyclerView adds item views
        // to its parent itself.
        this(inflater.inflate(R.layout.item_fragment_home_list, parent, false));
    }

    public HomeListHolder(View itemView) {
        super(itemView);
        // Title and nested list are found on the whole item view.
        itemFragmentHomeListTvTitle = (TextView) itemView.findViewById(R.id.item_fragment_home_list_tv_title);
        itemFragmentHomeListRv = (RecyclerView) itemView.findViewById(R.id.item_fragment_home_list_rv);
        itemFragmentHomeListCl = (ConstraintLayout) itemView.findViewById(R.id.item_fragment_home_list_cl);
        // The guideline and the six image views are looked up inside the container, so the layout
        // must place them under item_fragment_home_list_cl; a missing container makes these
        // lookups throw a NullPointerException, and a view of another type makes its cast throw a
        // ClassCastException.
        guideline = (Guideline) itemFragmentHomeListCl.findViewById(R.id.guideline);
        itemFragmentHomeListLocalMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_local_mall_iv);
        itemFragmentHomeListHotelMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_hotel_mall_iv);
        itemFragmentHomeListFoodMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_food_mall_iv);
        itemFragmentHomeListTicketMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_ticket_mall_iv);
        itemFragmentHomeListRentCarMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_rent_car_mall_iv);
        itemFragmentHomeListTrainMallIv = (ImageView) itemFragmentHomeListCl.findViewById(R.id.item_fragment_home_list_train_mall_iv);
    }

    public ImageView getItemFragmentHomeListHotelMallIv() {
        return itemFragmentHomeListHotelMallIv;
    }

    public ImageView getItemFragmentHomeListLocalMallIv() {
        return itemFragmentHomeListLocalMallIv;
    }

    public TextView getItemFragmentHomeListTvTitle() {
        return itemFragmentHomeListTvTitle;
    }

    public RecyclerView getItemFragmentHomeListRv() {
        return itemFragmentHomeListRv;
    }

    public ConstraintLayout getItemFragmentHomeListCl() {
        return itemFragmentHomeListCl;
    }

    public Guideline getGuideline() {
        return guideline;
    }

    public ImageView getItemFragmentHomeListRentCarMallIv() {
        return itemFragmentHomeListRentCarMallIv;
    }

    public ImageView getItemFragmentHomeListFoodMallIv() {
        return itemFragmentHomeListFoodMallIv;
    }

    public ImageView getItemFragmentHomeListTrainMallIv() {
        return itemFragmentHomeListTrainMallIv;
    }

    public ImageView getItemFragmentHomeListTicketMallIv() {
        return itemFragmentHomeListTicketMallIv;
    }
}
