/*
 * Shows each string of the given list as one row of item_line_map_distance, placing the text in
 * tvDistance.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

import java.util.List;

public class DistanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mDataList;
    private LayoutInflater mInflater;

    public DistanceAdapter(Context context, List<String> data) {
        mContext = context;
        // The list is kept by reference, so changes made by the caller show only after a notify
        // call.
        mDataList = data;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DistanceViewHolder(mInflater.inflate(R.layout.item_line_map_distance,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((DistanceViewHolder)viewHolder).tvDistance.setText(mDataList.get(i));
    }

    @Override
    public int getItemCount() {
        // Always equals the list size; an empty list shows no rows.
        return 0 < mDataList.size() ? mDataList.size() : 0;
    }

    public static class DistanceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created, so binding only sets text.
         */
        private TextView tvDistance;

        public DistanceViewHolder(View itemView) {
            super(itemView);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
        }
    }
}
