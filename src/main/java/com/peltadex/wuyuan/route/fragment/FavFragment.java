package com.peltadex.wuyuan.route.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.route.activity.AddPlanPointActivity;
import com.peltadex.wuyuan.route.adapter.FavPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a TabLayout linked to a ViewPager with five category pages, using custom tab views. Each
 * page position is an index into both the label list and mTypeArr. Whenever the page changes, the
 * host AddPlanPointActivity gets that position's category code, and every tab title is recoloured
 * to highlight the selected one.
 */
public class FavFragment extends Fragment {

    @BindView(R.id.tlFavPoi)
    TabLayout mTlFavPoi;
    @BindView(R.id.vpFavPoint)
    ViewPager mVpFavPoint;

    private View mView;
    private FavPagerAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Order must match the tab labels built in initUI: index 0 is the first tab, and so on.
     */
    private String[] mTypeArr = new String[]{
            "ss", "tiyan", "gouwu", "meishi", "yule"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fav, null);
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        return mView;
    }

    private void initUI() {
        List<String> typeList = new ArrayList<>();
        typeList.add("景点");
        typeList.add("体验");
        typeList.add("购物");
        typeList.add("美食");
        typeList.add("娱乐");

        // Keeps one page on each side of the current one alive.
        mVpFavPoint.setOffscreenPageLimit(1);
        mAdapter = new FavPagerAdapter(getChildFragmentManager(), typeList, getActivity());
        mVpFavPoint.setAdapter(mAdapter);
        // Tabs are rebuilt from the adapter here, so custom views can only be applied after this
        // call.
        mTlFavPoi.setupWithViewPager(mVpFavPoint);

        // The first tab starts highlighted because the pager opens on page 0, and the activity is
        // given mTypeArr[0] to match.
        for (int i = 0; i < mTlFavPoi.getTabCount(); i++) {
            TabLayout.Tab tab = mTlFavPoi.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i, i==0));
            }
        }
        ((AddPlanPointActivity) getActivity()).setmType(mTypeArr[0]);
        mVpFavPoint.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((AddPlanPointActivity) getActivity()).setmType(mTypeArr[position]);

                // Assumes every tab got a custom view containing tvTitle; otherwise this throws a
                // NullPointerException.
                for (int i = 0; i < mTlFavPoi.getTabCount(); i++) {
                    TabLayout.Tab tab = mTlFavPoi.getTabAt(i);
                    TextView titleTv = (TextView) tab.getCustomView().findViewById(R.id.tvTitle);
                    // The selected tab uses textColor3 and all other tabs use textColor6.
                    titleTv.setTextColor(i == position ? getResources().getColor(R.color.textColor3) : getResources().getColor(R.color.textColor6));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        System.out.println("out resume");
    }
}
