/*
 * Builds the explore screen: a tab strip bound to a ViewPager of six category pages, and a nav bar
 * whose right icon opens the map. mTypeArr is index-aligned with the tab titles, so the selected
 * page index maps to a request type. onPageSelected keeps mType in step with that index and
 * recolors the custom tab titles. openMap passes the current mType to ExploreMapActivity. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.peltadex.wuyuan.explore.fragment;

import android.content.Intent;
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
import com.peltadex.wuyuan.explore.activity.ExploreMapActivity;
import com.peltadex.wuyuan.explore.adapter.ExplorePagerAdapter;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends Fragment {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.vpFavPoint)
    ViewPager mVpFavPoint;
    Unbinder unbinder;
    @BindView(R.id.tlFavPoi)
    TabLayout mTlFavPoi;
    private View mView;
    private ExplorePagerAdapter mAdapter;
    /**
     * The order must match the titles added in initUI: index 0 is 景点 → "ss", and index 5 is 住宿 →
     * "zhusu".
     */
    private String[] mTypeArr = new String[] {"ss", "tiyan", "gouwu", "meishi", "yule", "zhusu"};
    private String mType = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_explore, null);
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        return mView;
    }

    private void initUI(){
        List<String> typeList = new ArrayList<>();
        typeList.add("景点");
        typeList.add("体验");
        typeList.add("购物");
        typeList.add("美食");
        typeList.add("娱乐");
        typeList.add("住宿");

        // This keeps four pages on each side of the current one alive. From page 0, pages 1–4 stay
        // created and page 5 does not.
        mVpFavPoint.setOffscreenPageLimit(4);
        mAdapter = new ExplorePagerAdapter(getChildFragmentManager(), typeList, getActivity());
        mVpFavPoint.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom-view loop below must
        // come after this call or getTabCount would be 0.
        mTlFavPoi.setupWithViewPager(mVpFavPoint);

        mRdNaviBar.setTitle("探索大洼旅行地");
        mRdNaviBar.setRightImage(R.drawable.ic_navi_map_press);
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {

            }

            @Override
            public void onRightImageClick() {
                openMap();
            }

            @Override
            public void onRightTextClick() {

            }
        });

        for (int i = 0; i < mTlFavPoi.getTabCount(); i++) {
            TabLayout.Tab tab = mTlFavPoi.getTabAt(i);
            if (tab != null) {
                boolean isSelected = (i == 0);
                // Only tab 0 is built as selected, matching the pager's first page.
                tab.setCustomView(mAdapter.getTabView(i, isSelected));
            }
        }

        // Matches the initially shown page, so opening the map before any swipe sends "ss".
        mType = mTypeArr[0];

        mVpFavPoint.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting page 2, for example, sets mType to "gouwu" and colors only tab 2 with
                // textColor3. Every tab's custom view must contain R.id.tvTitle.
                mType = mTypeArr[i];
                for (int j = 0; j < mTlFavPoi.getTabCount(); j++) {
                    TabLayout.Tab tab = mTlFavPoi.getTabAt(j);
                    boolean isSelected = (j == i);
                    ((TextView) tab.getCustomView()
                            .findViewById(R.id.tvTitle))
                            .setTextColor(
                                    isSelected ? getResources().getColor(R.color.textColor3) : getResources().getColor(R.color.textColor6));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void openMap(){
        Intent intent = new Intent(getActivity(), ExploreMapActivity.class);
        // The map screen reads the category from the "type" extra.
        intent.putExtra("type", mType);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, so the bound fields must not be used
        // after this.
        unbinder.unbind();
    }
}
