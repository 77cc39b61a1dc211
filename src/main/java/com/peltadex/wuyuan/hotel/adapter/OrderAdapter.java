/*
 * Binds an array of labels to RecyclerView rows, each showing its label and a selected or normal
 * icon read from a SparseBooleanArray in which only position 0 starts marked. A tap on a row is
 * passed, as its position, to the registered listener. The adapter never changes the selection
 * itself, so callers change the array from getmSelected and rebind.
 */
package com.peltadex.wuyuan.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.hotel.viewholder.ItemHotelOrderHolder;

public class OrderAdapter extends RecyclerView.Adapter<ItemHotelOrderHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private String[] mData;
    private OnOrderItemClickListener mClickListener;
    /**
     * Returns the adapter's own array, not a copy, so changes made through it show on the next
     * bind.
     */
    public SparseBooleanArray getmSelected() {
        return mSelected;
    }

    private SparseBooleanArray mSelected;

    public void setOrderItemClickListener(OnOrderItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public OrderAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSelected = new SparseBooleanArray();
        mSelected.put(0,true);
    }

    public void setData(String[] list) {
        this.mData = list;
    }

    @Override
    public ItemHotelOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHotelOrderHolder(mInflater,parent);
    }

    @Override
    public void onBindViewHolder(ItemHotelOrderHolder holder, final int position) {
        // setData must have been called before binding. Positions with no entry in mSelected read
        // as false and get the normal icon.
        holder.getTvOrder().setText(mData[position]);
        holder.getIvSelected().setImageResource(mSelected.get(position)
                ? R.drawable.ic_hotel_order_selected : R.drawable.ic_hotel_order_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, and needs a listener set
                // before any tap.
                mClickListener.OnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData must not be null here. An empty array gives 0 rows.
        return mData.length > 0 ? mData.length : 0;
    }

    public interface OnOrderItemClickListener {
        void OnClick(int postion);
    }
}
