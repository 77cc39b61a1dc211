/*
 * Drives the home screen's vertical list of sections, where each row shows a chart title and then
 * either a horizontal list of entries or, for the first row, a panel of six mall icons. A row
 * whose item has a data list gets a new HomeListRvItemAdapter, so its inner list is built from
 * that item's own entries. Every icon tap lands in this adapter's onClick, which maps the view id
 * to a MallActivity intent. Every row gets top padding, and only the last row also gets bottom
 * padding.
 */
package com.peltadex.wuyuan.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.home.viewholder.HomeListHolder;
import com.peltadex.wuyuan.mall.activity.MallActivity;
import com.peltadex.wuyuan.utils.CommonUtils;

import java.util.List;

/**
 * The adapter is itself the click listener shared by every mall icon, so one instance serves all
 * bound rows.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListHolder> implements View.OnClickListener {
    public List<HomeModel.ResultBean.DataListBeanX> getList() {
        return mList;
    }

    /**
     * Swaps the list reference only and notifies nothing, so the RecyclerView shows the new data
     * only after the caller signals a change.
     */
    public void setList(List<HomeModel.ResultBean.DataListBeanX> list) {
        mList = list;
    }

    private List<HomeModel.ResultBean.DataListBeanX> mList;
    private Context mContext;
    /**
     * Pixel value set once in the constructor; it is every row's top padding and the last row's
     * bottom padding.
     */
    private int padding;
    private int firstPadding;

    public void setFirstPadding(int firstPadding) {
        this.firstPadding = firstPadding;
    }

    /**
     * Keeps the given raw List by reference and reads it directly, so its elements must be
     * DataListBeanX or the getters in onBindViewHolder fail on cast.
     */
    public HomeListAdapter(List list, Context context) {
        mContext = context;
        mList = list;
        // Both paddings come from CommonUtils.dip2px on the context at construction and stay fixed
        // for the adapter's life.
        padding = CommonUtils.dip2px(mContext, 48);
        firstPadding = CommonUtils.dip2px(mContext, 10);
    }

    @NonNull
    @Override
    public HomeListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_home_list, parent, false);
        return new HomeListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListHolder holder, int position) {
        holder.getItemFragmentHomeListTvTitle().setText(mList.get(position).getChartTitle());
        if (mList.get(position).getDataList() != null) {
            // Each bind sets a fresh layout manager and child adapter, replacing whatever a
            // recycled holder carried from another row.
            holder.getItemFragmentHomeListRv().setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            holder.getItemFragmentHomeListRv().setAdapter(new HomeListRvItemAdapter(mList.get(position).getDataList(), mContext));
            holder.getItemFragmentHomeListRv().setVisibility(View.VISIBLE);
            holder.getItemFragmentHomeListCl().setVisibility(View.GONE);
        } else if (position == 0) {
            holder.getItemFragmentHomeListRv().setVisibility(View.GONE);
            holder.getItemFragmentHomeListCl().setVisibility(View.VISIBLE);
            holder.getItemFragmentHomeListHotelMallIv().setOnClickListener(this);
            holder.getItemFragmentHomeListFoodMallIv().setOnClickListener(this);
            holder.getItemFragmentHomeListTicketMallIv().setOnClickListener(this);
            holder.getItemFragmentHomeListRentCarMallIv().setOnClickListener(this);
            holder.getItemFragmentHomeListTrainMallIv().setOnClickListener(this);
            holder.getItemFragmentHomeListLocalMallIv().setOnClickListener(this);
        }
        // Both branches set padding because holders are reused; with three rows, rows 0 and 1 get
        // top padding only and row 2 gets top and bottom.
        if (position == mList.size() - 1) {
            holder.itemView.setPadding(0, padding, 0, padding);
        } else {
            holder.itemView.setPadding(0, padding, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        // Each icon id picks a mall URL for MallActivity.getIntent and starts it from the stored
        // context; any other id does nothing.
        switch (v.getId()) {
            case R.id.item_fragment_home_list_food_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, Constants.FOOD_MALL_URL));
                break;
            case R.id.item_fragment_home_list_hotel_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, Constants.HOTEL_MALL_URL));
                break;
            case R.id.item_fragment_home_list_local_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, "http://localmall.example"));
                break;
            case R.id.item_fragment_home_list_rent_car_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, Constants.RENT_CAR_MALL_URL));
                break;
            case R.id.item_fragment_home_list_ticket_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, Constants.TICKET_MALL_URL));
                break;
            case R.id.item_fragment_home_list_train_mall_iv:
                mContext.startActivity(MallActivity.getIntent(mContext, Constants.TRAIN_MALL_URL));
                break;
        }
    }
}
