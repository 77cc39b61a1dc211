/*
 * Supplies the pages of a ViewPager, one AddFavPointListFragment per title. Each page receives a
 * type key chosen by position and the region id given at construction. getTabView builds the
 * custom tab view from the title list and the icon table at the same index. setPrimaryItem records
 * the fragment currently shown, so callers can reach it through getmCurrentFragment.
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
import com.peltadex.wuyuan.route.fragment.AddFavPointListFragment;

import java.util.ArrayList;
import java.util.List;

public class AddFavPagerAdapter extends FragmentPagerAdapter{

    private List<String> mTitleList = new ArrayList<>();
    private Context mContext;
    /**
     * Both arrays hold five entries indexed by page position, so the title list may have at most
     * five entries.
     */
    private final String[] types = {"ss", "tiyan", "gouwu", "meishi", "yule"};
    private int mRegionId;
    private int[] imageResId = {R.drawable.ic_tab_spot,R.drawable.ic_tab_exp,R.drawable.ic_tab_shopping,R.drawable.ic_tab_food,R.drawable.ic_tab_ent};

    private AddFavPointListFragment mCurrentFragment;

    public AddFavPagerAdapter(FragmentManager fm, List<String> mTitleList,int regionId,Context context) {
        super(fm);
        this.mTitleList = mTitleList;
        this.mContext = context;
        this.mRegionId = regionId;
    }

    @Override
    public Fragment getItem(int position) {
        // The arguments go in a Bundle, so the fragment reads its type and region id from
        // getArguments.
        AddFavPointListFragment fragment = new AddFavPointListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",types[position]);
        bundle.putInt("regionId",mRegionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The result always equals mTitleList.size(); an empty list gives zero pages.
        return 0 < mTitleList.size() ? mTitleList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The text is a space followed by the position, for example " 2" for position 2. The image
        // span covers only the space, so the title shows the icon followed by the digit.
        Drawable image = ContextCompat.getDrawable(mContext, imageResId[position]);
        // ImageSpan draws the drawable inside its bounds, so it needs its intrinsic size here to
        // be visible.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        SpannableString sb = new SpannableString(" "+ position);
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;

    }


    public View getTabView(int position, boolean isSelected) {
        // Inflating with a null parent means the layout params of item_tab_route's root are
        // ignored until the caller attaches the view to a tab.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_route, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTitle);
        tv.setText(mTitleList.get(position));
        if (isSelected) {
            tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        }else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
        }

        ImageView img = (ImageView) v.findViewById(R.id.ivIcon);
        img.setImageResource(imageResId[position]);
        return v;
    }

    /**
     * ViewPager calls this whenever the current page changes; object is the fragment built by
     * getItem, so the cast holds for every page.
     */
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
         //mCurrentFragment 为当前Fragment
        mCurrentFragment = ((AddFavPointListFragment) object);

        super.setPrimaryItem(container, position, object);
    }

    public AddFavPointListFragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    public void setmCurrentFragment(AddFavPointListFragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }
}
