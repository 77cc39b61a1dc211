/*
 * Binds the region list into grid cells and limits selection to positions 0 and 1. mSelectedItem
 * holds the chosen position, or -1 for none. Clicking an open cell records it, rebinds every cell
 * so the others dim, and then calls the listener. Other cells show placeholder text and answer a
 * click with a toast.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.RegionListModel;
import com.peltadex.wuyuan.route.viewholder.CteatePlanRegionListHolder;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.ArrayList;
import java.util.List;

public class CreatePlanRegionRvAdapter extends RecyclerView.Adapter<CteatePlanRegionListHolder> {

    private Context mContext;
    private List<RegionListModel.RlistBean> mList = new ArrayList<>();
    private MyOnItemClickListener mListener = null;
    /**
     * -1 means no cell is chosen; otherwise it is 0 or 1.
     */
    private int mSelectedItem = -1;

    public CreatePlanRegionRvAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the highlight is cleared; the list is kept.
     */
    public void reset() {
        mSelectedItem = -1;
        notifyDataSetChanged();
    }

    public void setListener(MyOnItemClickListener listener) {
        this.mListener = listener;
    }

    public List<RegionListModel.RlistBean> getList() {
        return mList;
    }

    public void setList(List<RegionListModel.RlistBean> mList) {
        // Keeps the caller's list by reference without notifying, so the caller must call
        // notifyDataSetChanged, as RegionSelectActivity's initRv does.
        this.mList = mList;
    }

    @Override
    public CteatePlanRegionListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cteate_plan_region_list,parent,false);
        return new CteatePlanRegionListHolder(view);
    }

    @Override
    public void onBindViewHolder(CteatePlanRegionListHolder holder, final int position) {
        holder.getItemCreatePlanRegionListTvName().setText(mList.get(position).getName());
        // Only the first two positions are open. For example, with three regions, position 2 gets
        // the placeholder text and alpha 0.6.
        if (position < 2) {
            holder.getItemCreatePlanRegionListTvDes().setText("推荐游玩" + mList.get(position).getDefaultDay() + "天");
            // Open cells have three states. With nothing chosen, every cell is at full opacity
            // without a cover. The chosen cell shows the cover and check mark. Any other cell is
            // dimmed to 0.6.
            if (mSelectedItem == -1) {
                //没有选中区域
                holder.getItemCreatePlanRegionListCover().setVisibility(View.GONE);
                holder.getItemCreatePlanRegionListIvSelected().setVisibility(View.GONE);
                holder.itemView.setAlpha(1.0f);
            } else if (mSelectedItem == position) {
                holder.getItemCreatePlanRegionListCover().setVisibility(View.VISIBLE);
                holder.getItemCreatePlanRegionListIvSelected().setVisibility(View.VISIBLE);
                holder.itemView.setAlpha(1.0f);
            } else {
                holder.getItemCreatePlanRegionListCover().setVisibility(View.GONE);
                holder.getItemCreatePlanRegionListIvSelected().setVisibility(View.GONE);
                holder.itemView.setAlpha(0.6f);
            }
        } else {
            holder.getItemCreatePlanRegionListTvDes().setText("暂未开放，敬请期待！");
            holder.itemView.setAlpha(0.6f);
            holder.getItemCreatePlanRegionListCover().setVisibility(View.GONE);
            holder.getItemCreatePlanRegionListIvSelected().setVisibility(View.GONE);
        }

        // The image loads on every bind, whether the cell is open or not.
        ImageUtils.loadImage(holder.getItemCreatePlanRegionListIvImage(),mList.get(position).getErectImg());


        // position is captured at bind time; the notifyDataSetChanged after each selection rebinds
        // every holder, so the captured values stay current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a click does nothing at all, not even the toast.
                if (null != mListener) {
                    if (position < 2) {
                        // The selection and redraw happen before the listener runs, so the grid
                        // already shows the new choice when the activity reacts.
                        mSelectedItem = position;
                        notifyDataSetChanged();
                        mListener.onItemClick(view, position);
                    }else {
                        MyToast.showToast(mContext,"暂未开放，敬请期待！");
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //做一个监听器对象
    public  interface  MyOnItemClickListener{
        //点击
        void onItemClick(View view, int position);
    }


}
