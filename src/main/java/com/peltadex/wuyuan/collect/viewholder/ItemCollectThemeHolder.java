/*
 * Row holder for the item_collect_theme layout, with the same five views as the spot holder: an
 * avatar, three text views and a plain view. They are looked up once and exposed through getters.
 */
package com.peltadex.wuyuan.collect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;

public class ItemCollectThemeHolder extends RecyclerView.ViewHolder
{

    private ImageView ivAvatar;

    private TextView tvFirst;

    private TextView tvType;

    private View vvLine;

    private TextView tvSecond;

    public ItemCollectThemeHolder(LayoutInflater inflater, ViewGroup parent)
    {
        // Inflated without attaching, since RecyclerView adds the row to its parent itself.
        this(inflater.inflate(R.layout.item_collect_theme, parent, false));
    }

    public ItemCollectThemeHolder(View view)
    {
        super(view);

        // These lookups run once per holder, so a recycled row reuses the references instead of
        // searching the view tree again.
        ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        tvFirst = (TextView) view.findViewById(R.id.tvFirst);
        tvType = (TextView) view.findViewById(R.id.tvType);
        vvLine = view.findViewById(R.id.vvLine);
        tvSecond = (TextView) view.findViewById(R.id.tvSecond);
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvType() {
        return tvType;
    }

    public View getVvLine() {
        return vvLine;
    }

    public TextView getTvFirst() {
        return tvFirst;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }
}
