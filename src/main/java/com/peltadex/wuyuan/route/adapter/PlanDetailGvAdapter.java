package com.peltadex.wuyuan.route.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.viewholder.PlanDetailRvHolder;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of a stop in the plan detail list: one rounded image per address in the list. The
 * list is swapped with setList when the stop opens or closes.
 */
public class PlanDetailGvAdapter extends BaseAdapter {
    private List<String> mList;
    private Activity mActivity;

    /**
     * The list is kept as given, not copied, so later changes to it show the next time the grid
     * asks for views.
     */
    public PlanDetailGvAdapter(ArrayList<String> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a stop without photos shows an empty grid.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlanDetailRvHolder holder;
        // Rows are recycled: the holder is built once with the inflated view and kept in its tag,
        // so a reused view skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_plan_detail_rv, parent, false);
            holder = new PlanDetailRvHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlanDetailRvHolder) convertView.getTag();
        }
        // Same image suffix and corner radius as the plan detail photo row.
        ImageUtils.loadRoundImage(holder.getItemPlanDetailRvIv(), mList.get(position) + "-planspot.ios", CommonUtils.dip2px(mActivity, 2));
        return convertView;
    }
}
