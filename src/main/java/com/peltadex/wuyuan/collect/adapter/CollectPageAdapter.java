package com.peltadex.wuyuan.collect.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.collect.fragment.LineCollectFragment;
import com.peltadex.wuyuan.collect.fragment.SpotCollectFragment;
import com.peltadex.wuyuan.collect.fragment.ThemeCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the collection screen; the page count follows the title list, and positions 0 to 2
 * have fragments.
 */
public class CollectPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList = new ArrayList<>();
    private Context mContent;

    public CollectPageAdapter(FragmentManager fm, List<String> titleList, Context context) {
        super(fm);
        this.mTitleList = titleList;
        this.mContent = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 returns null, so the title list must hold at most three
        // entries.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SpotCollectFragment();
                break;
            case 1:
                fragment = new ThemeCollectFragment();
                break;
            case 2:
                fragment = new LineCollectFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The ternary yields the same value as size(); a null title list throws here.
        return mTitleList.size() > 0 ? mTitleList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so title order must follow the order of the switch
        // in getItem.
        return mTitleList.get(position);
    }
}
