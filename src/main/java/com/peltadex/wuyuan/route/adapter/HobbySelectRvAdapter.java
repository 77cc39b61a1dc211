/*
 * Shows a fixed set of hobby choices in a RecyclerView, with titles and images taken from two
 * parallel constant arrays, and keeps a single selection. A click records the item's position,
 * rebinds every row so the chosen one is highlighted and the others are dimmed, then notifies the
 * registered listener.
 */
package com.peltadex.wuyuan.route.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.route.viewholder.HobbySelectListHolder;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.utils.ImageUtils;

public class HobbySelectRvAdapter extends RecyclerView.Adapter<HobbySelectListHolder> {
    private Context mContext;
    private String[] mStrings = Constants.HOBBY_SELECT_TITLE;
    /**
     * Read with the same index as mStrings; the item count comes from mStrings, so this array must
     * be at least as long.
     */
    private int[] mImgs = Constants.HOBBY_SELECT_IMG;

    private HobbySelectRvAdapter.MyOnItemClickListener mMyOnItemClickListener;

    /**
     * -1 means nothing has been chosen yet; any other value is the position of the one selected
     * item.
     */
    private int mSelectedItem = -1;

    public HobbySelectRvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setMyOnItemClickListener(HobbySelectRvAdapter.MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }

    @Override
    public HobbySelectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hobby_select_list, parent, false);
        return new HobbySelectListHolder(view);
    }

    @Override
    public void onBindViewHolder(HobbySelectListHolder holder, final int position) {
        holder.getItemHobbySelectTv().setText(mStrings[position]);
        // The corner radius is 2dp, converted to pixels for the current screen.
        ImageUtils.loadRoundImage(holder.getItemHobbySelectIv(), mImgs[position], CommonUtils.dip2px(mContext, 2));
        holder.getItemHobbySelectIvSelect().setVisibility(View.GONE);

        // Before the first click, rows keep the alpha and cover state from their layout. After it,
        // every row gets both set explicitly, so a recycled view never keeps another row's look.
        if (mSelectedItem != -1) {
            if (mSelectedItem == position) {
                holder.getItemHobbySelectIvSelect().setVisibility(View.VISIBLE);
                holder.getItemHobbySelectCover().setVisibility(View.VISIBLE);

                holder.itemView.setAlpha(1.0f);
            } else {
                holder.getItemHobbySelectIvSelect().setVisibility(View.GONE);
                holder.getItemHobbySelectCover().setVisibility(View.GONE);

                holder.itemView.setAlpha(0.6f);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedItem = position;
                // A full refresh is needed because the previously selected row, wherever it is,
                // has to be rebound to lose its highlight.
                notifyDataSetChanged();
                if (null != mMyOnItemClickListener) {
                    mMyOnItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStrings.length;
    }

    public interface MyOnItemClickListener {
        void onItemClicked(int position);
    }
}
