/*
 * Supplies two kinds of ViewPager pages: position 0 is a FavFragment and every later position is a
 * LineListFragment. Titles come straight from the given type list, so the page count matches its
 * size. setPrimaryItem records the fragment shown each time the page changes, for
 * getmCurrentFragment.
 */
package com.peltadex.wuyuan.route.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.peltadex.wuyuan.route.fragment.FavFragment;
import com.peltadex.wuyuan.route.fragment.LineListFragment;

import java.util.ArrayList;
import java.util.List;

public class FavPointPagerAdapter extends FragmentPagerAdapter{
    private List<String> mTypeList = new ArrayList<>();
    private Fragment mCurrentFragment;


    public FavPointPagerAdapter(FragmentManager fm, List<String> types) {
        super(fm);
        mTypeList = types;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // With a two-entry type list, page 0 is FavFragment and page 1 is LineListFragment; any
        // extra entries also get LineListFragment.
        if (position == 0) {
            fragment = new FavFragment();
        }else {
            fragment = new LineListFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Always equals the list size; an empty list gives zero pages.
        return 0 < mTypeList.size() ? mTypeList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
       return mTypeList.get(position);
    }

    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {

        // Stays null until ViewPager first calls this, so getmCurrentFragment can return null
        // before the first page is shown.
        mCurrentFragment = ((Fragment) object);
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    public void setmCurrentFragment(Fragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }


}
