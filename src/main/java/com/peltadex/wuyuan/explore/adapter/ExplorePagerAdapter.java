/*
 * Feeds a tabbed pager of ExploreListFragment pages, one per title, with each position mapped by
 * index to a type key and a tab icon. getItem passes the type key to the fragment under "type",
 * and getTabView builds the custom tab with its title, icon and selection colour. The title list
 * may hold at most six entries, because types and imageResId each have six and are indexed by the
 * same position.
 */
package com.peltadex.wuyuan.explore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.explore.fragment.ExploreListFragment;

import java.util.ArrayList;
import java.util.List;

public class ExplorePagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitleList = new ArrayList<>();
    private final String[] types = {"ss", "tiyan" ,"gouwu","meishi", "yule", "zhusu"};
    private int[] imageResId = {R.drawable.ic_tab_spot, R.drawable.ic_tab_exp,
            R.drawable.ic_tab_shopping, R.drawable.ic_tab_food, R.drawable.ic_tab_ent, R.drawable.ic_tab_hotel};
    private Context mContext;

    public ExplorePagerAdapter(FragmentManager fm, List<String> titleList, Context context) {
        super(fm);
        mTitleList = titleList;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        ExploreListFragment fragment = new ExploreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", types[position]) ;    //存入数据
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitleList.size() > 0 ? mTitleList.size(): 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // setBounds is required because ImageSpan draws the drawable at its bounds. The span
        // covers only the leading space, so position 3 renders as the icon followed by "3".
        Drawable image = ContextCompat.getDrawable(mContext, imageResId[position]);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        SpannableString sb = new SpannableString(" " + position);
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    public View getTabView(int position, boolean isSelected) {
        // With a null parent, the root layout params of item_tab_route are not applied; the caller
        // attaches the returned view to its tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_route, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTitle);
        tv.setText(mTitleList.get(position));
        tv.setTextColor(isSelected? mContext.getResources().getColor(R.color.textColor3) : mContext.getResources().getColor(R.color.textColor6));

        ImageView img = (ImageView) v.findViewById(R.id.ivIcon);
        img.setImageResource(imageResId[position]);
        return v;
    }
}
