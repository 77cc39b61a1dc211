/*
 * Turns a list of traveler entries into rows that show the name, a masked document number and a
 * masked phone number. Taps and long presses are passed to a listener by row position. The list is
 * kept by reference, so changes the owner makes to it appear after a notify call.
 */
package com.peltadex.wuyuan.traveler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.traveler.model.TravelerModel;
import com.peltadex.wuyuan.traveler.viewholder.ItemTravelerListHolder;

import java.util.ArrayList;
import java.util.List;

public class TravelerListAdapter extends RecyclerView.Adapter<ItemTravelerListHolder> {

    private List<TravelerModel.LinkMansEntity> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Called from the click and long-click handlers of every bound row.
     */
    private TravelerItemListener mListener;

    public TravelerListAdapter(Context context, List<TravelerModel.LinkMansEntity> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    public void setTravelerItemListener(TravelerItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public ItemTravelerListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemTravelerListHolder(mInflater.inflate(R.layout.item_traveler_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemTravelerListHolder holder, final int position) {
        TravelerModel.LinkMansEntity linkMansEntity = mDataList.get(position);
        // With no English surname, only the name is shown. Otherwise link name "X", surname "Y"
        // and given name "Z" give "X / Y Z".
        if (TextUtils.isEmpty(linkMansEntity.getEnSurname())) {
            holder.getTvName().setText(linkMansEntity.getLinkName());
        } else {
            holder.getTvName().setText(linkMansEntity.getLinkName() + " / " + linkMansEntity.getEnSurname() + " " + linkMansEntity.getEnName());
        }
        if (TextUtils.isEmpty(linkMansEntity.getCredentialNo())) {
            holder.getTvID().setText("");
        } else {
            // Hide the middle part of the document number
            StringBuilder stringBuilder = new StringBuilder(linkMansEntity.getCredentialNo());
            // Characters at indices 3 through 13 become twelve stars, so "123456789012345678"
            // shows as "123************5678". Credential type 1 gets the ID-card label and any
            // other value gets the passport label.
            String cardNum = stringBuilder.replace(3, 14, "************").toString();
            holder.getTvID().setText(linkMansEntity.getCredentialType() == 1 ? "身份证：" + cardNum : "护照：" + cardNum);
        }
        if (TextUtils.isEmpty(linkMansEntity.getPhone())) {
            holder.getTvPhone().setText("");
        } else {
            // Hide the middle digits of the phone number
            StringBuilder stringBuilder = new StringBuilder(linkMansEntity.getPhone());
            // Indices 3 through 6 become four stars, so "12345678901" shows as "123****8901".
            String phoneNum = stringBuilder.replace(3, 7, "****").toString();
            holder.getTvPhone().setText("手机号：" + phoneNum);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. It stays in step with the list
                // because the activity refreshes with notifyDataSetChanged, which rebinds every
                // row.
                mListener.onClicked(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onLongClicked(position);
                // Returning true consumes the long press, so the click does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list yields no rows.
        return mDataList.size() > 0 ? mDataList.size() : 0;
    }

    public interface TravelerItemListener {
        void onClicked(int position);

        void onLongClicked(int position);
    }
}
