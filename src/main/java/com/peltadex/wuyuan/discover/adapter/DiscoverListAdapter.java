/*
 * Lists discover topics, taken in the constructor from the first group of a DiscoverModel. Each
 * row binds a cover image and a title. A tap only forwards the row index to an optional
 * OnDiscoverClickListener and opens nothing itself.
 */
package com.peltadex.wuyuan.discover.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.discover.model.DiscoverModel;
import com.peltadex.wuyuan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the discover list: the topics of the feed's first group, each a cover and a title. A
 * tap reports the row index, which the fragment reads from that same group.
 */
public class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.ItemHolder> {

    private FragmentActivity mActivity;
    /**
     * Starts empty so a model lacking any level still yields zero rows instead of a null list.
     */
    private List<DiscoverModel.ResultBean.DataListBeanX.DataListBean> mList = new ArrayList<>();
    private OnDiscoverClickListener mOnDiscoverClickListener;

    public DiscoverListAdapter(DiscoverModel model, FragmentActivity activity) {
        mActivity = activity;
        // Each check guards one level of the nested model. A null model, a null result, a null or
        // empty group list, or a null topic list in group 0 all leave the empty list.
        if (model != null && model.getResult() != null && model.getResult().getDataList() != null
                && !model.getResult().getDataList().isEmpty()
                && model.getResult().getDataList().get(0).getDataList() != null) {
            // Shares the model's own list rather than a copy.
            mList = model.getResult().getDataList().get(0).getDataList();
        }
    }

    public void setOnDiscoverClickListener(OnDiscoverClickListener listener) {
        // May be left unset or set to null; taps are then ignored.
        mOnDiscoverClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_discover_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        DiscoverModel.ResultBean.DataListBeanX.DataListBean item = mList.get(position);
        ImageUtils.loadImage(holder.mIvCover, item.getTImg());
        holder.mTvTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDiscoverClickListener != null) {
                    // Passes the index captured when the row was bound.
                    mOnDiscoverClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never null, since the constructor assigns only a checked non-null list.
        return mList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView mIvCover;
        TextView mTvTitle;

        ItemHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.itemDiscoverIv);
            mTvTitle = (TextView) itemView.findViewById(R.id.itemDiscoverTvTitle);
        }
    }

    public interface OnDiscoverClickListener {
        void OnItemClick(int position);
    }
}
