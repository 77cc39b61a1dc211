package com.peltadex.wuyuan.route.fragment;

import android.support.v4.app.Fragment;

import com.peltadex.wuyuan.widgets.NoScrollViewPager;

/**
 * The places and routes pages of the point choice screen (being written).
 */
public class FavPointListFragment extends Fragment {
    NoScrollViewPager mVpFav;
}
