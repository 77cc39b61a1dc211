/*
 * Inflates the layout, binds the pager, links the tab bar to it and, on each page switch, tells
 * the host activity whether to show its map icon. The host has to be AddPlanPointActivity, because
 * the listener casts to it. Unbinding in onDestroyView clears the bound pager field.
 */
package com.peltadex.wuyuan.route.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.activity.AddPlanPointActivity;
import com.peltadex.wuyuan.route.adapter.FavPointPagerAdapter;
import com.peltadex.wuyuan.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the point choice screen: the places by type (FavFragment) and the recommended routes
 * (LineListFragment) as two pages switched by the tabs above them. The map icon of the host only
 * applies to the places page.
 */
public class FavPointListFragment extends Fragment {

    @BindView(R.id.vpFav)
    NoScrollViewPager mVpFav;

    /**
     * Found by hand in onCreateView rather than bound, so unbind does not clear it.
     */
    private TabLayout mTlFav;
    private View mView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fav_point_list, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mTlFav = mView.findViewById(R.id.tlFav);
        initUI();
        return mView;
    }

    private void initUI() {
        List<String> titles = new ArrayList<>();
        titles.add("兴趣点");
        titles.add("推荐线路");
        // The child fragment manager keeps the page fragments nested in this fragment. The tab
        // order follows the titles list, so index 0 is the places page.
        mVpFav.setAdapter(new FavPointPagerAdapter(getChildFragmentManager(), titles));
        // Builds the tabs from the adapter's titles, so the adapter must be set first.
        mTlFav.setupWithViewPager(mVpFav);
        mVpFav.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page 0 turns the map icon on, and any other page turns it off.
            @Override
            public void onPageSelected(int position) {
                ((AddPlanPointActivity) getActivity()).diplayMapIcon(position == 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
