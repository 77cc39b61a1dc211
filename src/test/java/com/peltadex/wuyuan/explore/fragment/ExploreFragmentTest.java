/*
 * Checks the explore tab's category lists and the category map, and how both use the
 * ExploreDataManager singleton. The first test selects the explore tab, pages to the 美食 category,
 * and taps its second place. It then opens the map through the nav bar icon and taps a card,
 * checking ids and positions each time. The second test empties the manager first and checks that
 * the map then loads zhusu itself and stores it there. settle gives views 300 ms of main-looper
 * time wherever they must lay out.
 */
package com.peltadex.wuyuan.explore.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.explore.activity.ExploreMapActivity;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Explore by category: the tab's lists, and the map its map icon opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("tour", 0).edit().putBoolean("shown", true).commit();
    }

    /** Lets the answers to the main screen's other tabs arrive before the next test starts. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void categoryListOpensItsPlacesAndItsMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.mainTabBar)).getTabAt(2).select();
        settle();
        Fragment exploreTab = null;
        // The explore fragment is found by type among the activity's fragments; if none matched,
        // exploreTab would stay null and getView would throw.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExploreFragment) {
                exploreTab = fragment;
            }
        }
        View explore = exploreTab.getView();
        ViewPager pager = explore.findViewById(R.id.vpFavPoint);
        // Page 3 is the 美食 category, as the tab title check below confirms.
        pager.setCurrentItem(3);
        settle();
        TextView tab = ((TabLayout) explore.findViewById(R.id.tlFavPoi)).getTabAt(3).getCustomView().findViewById(R.id.tvTitle);
        assertEquals("美食", tab.getText().toString());
        RecyclerView list = exploreTab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpFavPoint + ":3").getView().findViewById(R.id.rvExporeList);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        settle();
        // Row 0 is 荷包红鱼馆, place 301 in PoiDetailActivitiesTest. The tap uses row 1, so the intent
        // must carry id 302 and position 1.
        assertEquals("荷包红鱼馆", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(302, detail.getIntExtra("id", -1));
        assertEquals(1, detail.getIntExtra("position", -1));

        explore.findViewById(R.id.rdNaviBar).findViewById(R.id.ivRight).performClick();
        Intent mapIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExploreMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The map intent carries the category's type string, meishi for this page.
        assertEquals("meishi", mapIntent.getStringExtra("type"));

        ExploreMapActivity map = Robolectric.buildActivity(ExploreMapActivity.class, mapIntent).setup().get();
        ViewPager cards = map.findViewById(R.id.exploreMapVp);
        assertEquals(3, cards.getAdapter().getCount());
        // Card 2 is brought into view and settled so its page is laid out before the cards are
        // searched by name.
        cards.setCurrentItem(2);
        settle();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if ("清明果小吃铺".equals(((TextView) card.findViewById(R.id.tvName)).getText().toString())) {
                card.performClick();
            }
        }
        Intent fromMap = shadowOf(map).getNextStartedActivity();
        assertEquals(CateDetailActivity.class.getName(), fromMap.getComponent().getClassName());
        assertEquals(303, fromMap.getIntExtra("id", -1));
        // Card index 2 is passed as position 2, the same way the list passes its row index.
        assertEquals(2, fromMap.getIntExtra("position", -1));
    }

    @Test
    public void mapLoadsACategoryItsListHasNotLoaded() {
        // After clearing, the manager holds no category data from an earlier list, so the three
        // cards below must come from the map's own request.
        ExploreDataManager.getInstance().clearData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreMapActivity.class).putExtra("type", "zhusu");
        ExploreMapActivity map = Robolectric.buildActivity(ExploreMapActivity.class, intent).setup().get();
        ViewPager cards = map.findViewById(R.id.exploreMapVp);
        TestServer.waitFor(() -> cards.getAdapter() != null);
        assertEquals(3, cards.getAdapter().getCount());
        // The map stores what it loaded back in the manager under the type key zhusu, with all
        // three places.
        assertEquals(3, ExploreDataManager.getInstance().getmPoiDataMap().get("zhusu").getResult().getPoiList().size());
    }
}
