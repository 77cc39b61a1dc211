/*
 * Shows a list of MessageModel.ListEntity rows and reports taps through OnMessageClickListener.
 * setData does not notify, so the owner must call notifyDataSetChanged itself afterwards. Each
 * bind writes the row's texts and shows the dot only for state 0. It also attaches a click handler
 * that passes that row's entity to the listener, if one is set.
 */
package com.peltadex.wuyuan.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.message.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of system messages: title, time, content, and a dot while the message is unread (state 0).
 */
public class SysMessageListAdapter extends RecyclerView.Adapter<SysMessageListAdapter.MessageHolder> {

    /**
     * Never null: it starts empty and setData turns null into an empty list, so getItemCount
     * returns 0 instead of failing.
     */
    private List<MessageModel.ListEntity> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnMessageClickListener mClickListener;

    public SysMessageListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<MessageModel.ListEntity> data) {
        // The given list is kept, not copied, so later changes to it show after the next notify.
        mDataList = data == null ? new ArrayList<MessageModel.ListEntity>() : data;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(mInflater.inflate(R.layout.item_sys_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        final MessageModel.ListEntity entity = mDataList.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvTime.setText(entity.getCreateTime());
        holder.tvContent.setText(entity.getContent());
        holder.ivUnread.setVisibility(entity.getState() == 0 ? View.VISIBLE : View.GONE);
        // A new listener on every bind captures the entity at this position, so a recycled row
        // reports its current message.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) mClickListener.onClicked(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnMessageClickListener {
        void onClicked(MessageModel.ListEntity entity);
    }

    /**
     * Looks up the four views once per inflated row, so binding does no view searches.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {

        private ImageView ivUnread;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;

        MessageHolder(View view) {
            super(view);
            ivUnread = (ImageView) view.findViewById(R.id.ivUnread);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
        }
    }
}
