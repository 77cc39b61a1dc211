/*
 * Row holder for the item_collect_line_list layout. It looks up an avatar image and three text
 * views once and exposes them through getters for an adapter to fill.
 */
package com.peltadex.wuyuan.collect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemCollectLineListHolder extends RecyclerView.ViewHolder
{

    private ImageView ivAvatar;

    private TextView tvFirst;

    private TextView tvSecond;

    private TextView tvDayCount;

    public ItemCollectLineListHolder(LayoutInflater inflater, ViewGroup parent)
    {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // used only for layout parameters.
        this(inflater.inflate(R.layout.item_collect_line_list, parent, false));
    }

    public ItemCollectLineListHolder(View view)
    {
        super(view);

        // If an id is missing, its getter returns null; a view of another type fails here with a
        // ClassCastException.
        ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        tvFirst = (TextView) view.findViewById(R.id.tvFirst);
        tvSecond = (TextView) view.findViewById(R.id.tvSecond);
        tvDayCount = (TextView) view.findViewById(R.id.tvDayCount);
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvFirst() {
        return tvFirst;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }

    public TextView getTvDayCount() {
        return tvDayCount;
    }
}
