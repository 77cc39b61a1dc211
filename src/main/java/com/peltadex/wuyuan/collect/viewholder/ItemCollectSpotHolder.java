/*
 * Row holder for the item_collect_spot layout. It looks up an avatar, three text views and one
 * plain view once and exposes them through getters for an adapter to fill.
 */
package com.peltadex.wuyuan.collect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemCollectSpotHolder extends RecyclerView.ViewHolder
{
    private ImageView ivAvatar;

    private TextView tvFirst;

    private TextView tvType;

    private View vvLine;

    private TextView tvSecond;

    public ItemCollectSpotHolder(LayoutInflater inflater, ViewGroup parent)
    {
        // Inflated without attaching, because RecyclerView adds each row to its parent itself; the
        // parent only supplies layout parameters.
        this(inflater.inflate(R.layout.item_collect_spot, parent, false));
    }

    public ItemCollectSpotHolder(View view)
    {
        super(view);

        ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        tvFirst = (TextView) view.findViewById(R.id.tvFirst);
        tvType = (TextView) view.findViewById(R.id.tvType);
        // vvLine needs no cast because it is kept as a plain View.
        vvLine = view.findViewById(R.id.vvLine);
        tvSecond = (TextView) view.findViewById(R.id.tvSecond);
    }

    public TextView getTvType() {
        return tvType;
    }

    public View getVvLine() {
        return vvLine;
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }

    public TextView getTvFirst() {
        return tvFirst;
    }
}
