/*
 * Lists candidate routes in a RecyclerView, showing each one's cover, day count, titles and crowd
 * percentage, plus an icon for adding or removing it. The adapter never changes a selection
 * itself. A tap on the icon reports onSelected or onUnselected based on the entity's current flag.
 * The icon changes only after the owner updates that flag and refreshes the list. A tap on the
 * whole row reports the bound position, read from the view tag.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LineListAdapter extends RecyclerView.Adapter<LineListAdapter.ItemHolder> {
    private List<LineModel.RouteListEntity.RlistEntity> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private LineListAdapter.OnRouteSelectListener mOnRouteSelectListener;

    /**
     * Holds the positions toggled through setCheck; a key that is present means checked, and the
     * initial capacity of 0 grows as needed.
     */
    private SparseBooleanArray checkStates;

    public LineListAdapter(Context mContext, List<LineModel.RouteListEntity.RlistEntity> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(mContext);
        checkStates = new SparseBooleanArray(0);
    }

    public void setmOnRouteSelectListener(LineListAdapter.OnRouteSelectListener mOnRouteSelectListener) {
        this.mOnRouteSelectListener = mOnRouteSelectListener;
    }

    @Override
    public LineListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_route_line, parent, false);
        // Created once per holder, so it reads the position from the tag set during binding
        // instead of capturing one. The listener must be set before any row is clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position is stored as the item view's tag
                mOnRouteSelectListener.onItemClicked((Integer) v.getTag());
            }
        });
        return new LineListAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(LineListAdapter.ItemHolder holder, int position) {
        final LineModel.RouteListEntity.RlistEntity entity = dataList.get(position);
        // Set on every bind so that a recycled row reports its new position.
        holder.itemView.setTag(position);
        ImageUtils.loadImage(holder.ivPic, entity.getCoverImg() + "-panjin.glo");
        holder.tvDayCount.setText(String.valueOf(entity.getDayCount()));
        holder.tvFirst.setText(entity.getTitle());
        holder.tvSecond.setText(entity.getSubTitle());
        // For example, a crowd index of 35 shows "35% 游客的选择".
        holder.tvThird.setText(entity.getCrowdIndex() + "% 游客的选择");
        final int finalPosition = position;
        // The choice is made from the entity's flag at the moment of the tap, so repeated taps
        // before a refresh keep sending the same callback.
        holder.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.isSelected()) {
                    mOnRouteSelectListener.onUnselected(finalPosition);
                } else {
                    mOnRouteSelectListener.onSelected(finalPosition);
                }
            }
        });

        if (entity.isSelected()) {
            holder.ivSelected.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_selected));
        } else {
            holder.ivSelected.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_fav_add));
        }
    }

    private void setCheck(int position) {
        // A checked position is removed and reported as unselected, and an unchecked one is stored
        // and reported as selected. Then every row is rebound.
        if (checkStates.get(position)) {
            checkStates.delete(position);
            mOnRouteSelectListener.onUnselected(position);
        } else {
            checkStates.put(position, true);
            mOnRouteSelectListener.onSelected(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size() > 0 ? dataList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvDayCount;
        TextView tvFirst;
        TextView tvSecond;
        TextView tvThird;
        ImageView ivSelected;

        public ItemHolder(View itemView) {
            super(itemView);

            ivPic = itemView.findViewById(R.id.ivPic);
            tvDayCount = itemView.findViewById(R.id.tvDayCount);
            tvFirst = itemView.findViewById(R.id.tvFirst);
            tvSecond = itemView.findViewById(R.id.tvSecond);
            tvThird = itemView.findViewById(R.id.tvThird);
            ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }

    public interface OnRouteSelectListener {
        void onSelected(int position);

        void onUnselected(int position);

        void onItemClicked(int position);
    }
}
