/*
 * Builds the seven top-level fragments once, attaches them all hidden to one container under the
 * tags "tab0" to "tab6", and switches between them by hiding the shown one and showing the picked
 * one. Both the tab bar and the "position" extra go through showFragment, which tracks the shown
 * index in mCurrent. A first-launch tour in a pager covers the screen and swallows back presses
 * until the tour adapter's click callback stores a flag in preferences. Back on the mall tab is
 * passed to that fragment, and picker results are sent on as a local broadcast.
 */
package com.peltadex.wuyuan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.destination.DestinationFragment;
import com.peltadex.wuyuan.discover.DiscoverFragment;
import com.peltadex.wuyuan.explore.fragment.ExploreFragment;
import com.peltadex.wuyuan.home.HomeFragment;
import com.peltadex.wuyuan.mall.fragment.MallFragment;
import com.peltadex.wuyuan.mine.fragment.MineFragment;
import com.peltadex.wuyuan.route.fragment.PlanFragment;
import com.peltadex.wuyuan.tour.adapter.TourAdapter;
import com.peltadex.wuyuan.tour.model.TourItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the top-level fragments as tabs, shown and hidden in one container. The extra
 * "position" picks the tab (0 home, 1 trips), on create and when the screen is opened again. On
 * the first launch the tour covers it until its last page is tapped.
 */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Tab i shows mFragments.get(i), so this order must match the order in which onCreate adds the
     * fragments.
     */
    private static final String[] TAB_TITLES = {"首页", "行程", "探索", "目的地", "发现", "商城", "我的"};
    /**
     * Preferences file and key that record the dismissed tour; showTourOnFirstLaunch checks them
     * on every create.
     */
    private static final String PREFS_TOUR = "tour";
    private static final String KEY_TOUR_SHOWN = "shown";

    private TabLayout mTabBar;
    private ViewPager mVpTour;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts at -1, so the first showFragment hides nothing and position 0 is not mistaken for the
     * fragment already shown.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabBar = findViewById(R.id.mainTabBar);
        mVpTour = findViewById(R.id.mainVpTour);

        mFragments.add(new HomeFragment());
        mFragments.add(new PlanFragment());
        mFragments.add(new ExploreFragment());
        mFragments.add(new DestinationFragment());
        mFragments.add(new DiscoverFragment());
        mFragments.add(new MallFragment());
        mFragments.add(new MineFragment());
        // Every tab is added (or, when restored, kept) hidden at once, so that showing one later
        // reaches its onHiddenChanged.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // When the activity is recreated, the fragment manager brings back the old fragments
            // under the same tags. Reusing them in place of the new instances keeps the container
            // from getting a second copy of each tab.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments.set(i, restored);
                transaction.hide(restored);
            } else {
                transaction.add(R.id.mainContainer, mFragments.get(i), "tab" + i).hide(mFragments.get(i));
            }
        }
        // Committed now, so that all fragments are attached before selectTab's own transaction
        // shows one of them.
        transaction.commitNowAllowingStateLoss();
        for (String title : TAB_TITLES) {
            // Added without selecting, so that the first selection happens in selectTab with the
            // intent's position.
            mTabBar.addTab(mTabBar.newTab().setText(title), false);
        }
        mTabBar.addOnTabSelectedListener(this);
        // A position with no tab (for example 9) makes getTabAt return null, so nothing is
        // selected and mCurrent stays -1.
        selectTab(getIntent().getIntExtra("position", 0));
        showTourOnFirstLaunch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("position", 0));
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = mTabBar.getTabAt(position);
        if (tab != null) {
            // Selecting a tab that is not yet selected fires onTabSelected and so shows the
            // fragment. The direct call below covers a tab that was already selected, and it
            // returns at once when the fragment is already shown.
            tab.select();
            showFragment(position);
        }
    }

    private void showFragment(int position) {
        // This guard makes the repeat call from selectTab and the listener harmless.
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments.get(mCurrent));
        }
        transaction.show(mFragments.get(position));
        mCurrent = position;
        // Runs at once, so mCurrent and what is on screen never differ when the next tab event
        // arrives.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void showTourOnFirstLaunch() {
        final SharedPreferences prefs = getSharedPreferences(PREFS_TOUR, MODE_PRIVATE);
        // Once the flag is set the pager stays as the layout left it and no adapter is built.
        if (prefs.getBoolean(KEY_TOUR_SHOWN, false)) {
            return;
        }
        List<TourItem> items = new ArrayList<>();
        items.add(new TourItem("智能行程", "选好兴趣点，一键生成行程", R.drawable.bg_tour_plan));
        items.add(new TourItem("发现婺源", "景点、美食、住宿一网打尽", R.drawable.bg_tour_explore));
        items.add(new TourItem("随时出发", "地图导航，行程随身带", R.drawable.bg_tour_map));
        items.add(new TourItem("开始旅程", "点击进入", 0));
        mVpTour.setAdapter(new TourAdapter(this, items, new TourAdapter.onGuideClickListener() {
            @Override
            public void onTourClicked() {
                // apply() writes the flag in the background, and it is read again only at the next
                // create.
                prefs.edit().putBoolean(KEY_TOUR_SHOWN, true).apply();
                mVpTour.setVisibility(View.GONE);
            }
        }));
        // Shown only after the adapter is set, so the overlay never appears empty.
        mVpTour.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the tour is up, back does nothing, so the tour can be left only through its click
        // callback.
        if (mVpTour.getVisibility() == View.VISIBLE) {
            return;
        }
        // On the mall tab, back never finishes the activity; the fragment's webBackAction handles
        // it instead.
        if (mFragments.get(mCurrent) instanceof MallFragment) {
            ((MallFragment) mFragments.get(mCurrent)).webBackAction();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The photo picker opened from the user tab answers here; its path goes on to MineFragment as
     * the "selectPic" local broadcast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled picker, is passed to super only.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && !result.isEmpty()) {
                Intent intent = new Intent("selectPic");
                // Only the first picked item's path is sent; a null or empty result sends no
                // broadcast.
                intent.putExtra("path", result.get(0).getPath());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }
}
