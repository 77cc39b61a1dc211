/*
 * Supplies ViewPager pages of PoiListFragment, one per title, each told its type key by position.
 * Unlike AddFavPagerAdapter, it passes no region id and tracks no current fragment. getTabView
 * builds each tab from the title and icon at the same index and hides the tab's vvLine view.
 */
package com.peltadex.wuyuan.route.adapter;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.fragment.PoiListFragment;

import java.util.ArrayList;
import java.util.List;

public class FavPagerAdapter extends FragmentPagerAdapter{

    private List<String> mTitleList = new ArrayList<>();
    private Context mContext;
    /**
     * Both arrays hold five entries indexed by page position, so the title list may have at most
     * five entries.
     */
    private final String[] types = {"ss", "tiyan", "gouwu", "meishi", "yule"};
    private int[] imageResId = {R.drawable.ic_tab_spot,R.drawable.ic_tab_exp,R.drawable.ic_tab_shopping,R.drawable.ic_tab_food,R.drawable.ic_tab_ent};
    public FavPagerAdapter(FragmentManager fm,List<String> list,Context context) {
        super(fm);
        mTitleList = list;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        PoiListFragment fragment = new PoiListFragment();
        Bundle bundle = new Bundle();
        // Only the type key is passed; the fragment reads it from its arguments.
        bundle.putString("type",types[position]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Always equals the list size; an empty list gives zero pages.
        return 0<mTitleList.size() ? mTitleList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Drawable image = ContextCompat.getDrawable(mContext, imageResId[position]);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // For example, position 3 yields " 3", with the icon span replacing the leading space.
        SpannableString sb = new SpannableString(" "+ position);
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public View getTabView(int position, boolean isSelected) {
        // With a null parent, the root layout params of item_tab_route apply only once the caller
        // attaches the view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_route, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTitle);
        tv.setText(mTitleList.get(position));
        if (isSelected) {
            tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
        }

        ImageView img = (ImageView) v.findViewById(R.id.ivIcon);
        // Hides the vvLine view of item_tab_route, which AddFavPagerAdapter leaves visible.
        v.findViewById(R.id.vvLine).setVisibility(View.GONE);
        img.setImageResource(imageResId[position]);
        return v;
    }

    /**
     * Only delegates to the superclass; no current page is recorded here.
     */
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {

        super.setPrimaryItem(container, position, object);
    }
}
