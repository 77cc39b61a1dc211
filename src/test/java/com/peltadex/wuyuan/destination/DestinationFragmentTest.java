/*
 * Checks the ranked spot list in two hosts, the main screen's destination tab and the region spot
 * list opened for region 563, through the shared checkList routine. Each test builds its host and
 * hands over its list and nav bar. checkList then waits for rows, finds 篁岭 by name, checks its
 * rank label, taps the row and then the nav bar's right icon, and verifies both started intents.
 * setUp starts the test server and stores the tour flag before any activity is built.
 */
package com.peltadex.wuyuan.destination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.destination.activity.RegionSpotListActivity;
import com.peltadex.wuyuan.detail.PoiMapDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The destination spot list: the tab, and the list the home entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
        // commit writes synchronously, so the shown flag is stored before any activity built in
        // the test reads these preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("tour", 0).edit().putBoolean("shown", true).commit();
    }

    /** Lets the answers to the main screen's other tabs arrive before the next test starts. */
    /** Waits for the rows, taps 篁岭's row, then the map icon. */
    private void checkList(Activity activity, RecyclerView list, View navBar) {
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Having rows in the adapter is not enough for getChildAt, which reads laid-out views, so
        // the main looper is advanced 300 ms to let the list lay them out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 江岭 is listed only in its season, so 篁岭 is found by name.
        int row = 0;
        while (!"篁岭".equals(((TextView) list.getChildAt(row).findViewById(R.id.itemRegionSpotTvName)).getText().toString())) {
            row++;
        }
        // The rank label is one-based: a match at row index 1 must read 景点排名第2.
        assertEquals("景点排名第" + (row + 1), ((TextView) list.getChildAt(row).findViewById(R.id.itemRegionSpotTvRank)).getText().toString());
        list.getChildAt(row).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("id", -1));
        // The detail intent carries the spot id and the zero-based row index as position, the same
        // index the rank label adds one to.
        assertEquals(row, detail.getIntExtra("position", -1));

        navBar.findViewById(R.id.ivRight).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiMapDetailActivity.class.getName(), map.getComponent().getClassName());
        // The map icon opens the map for region 563, the same id the second test passes to
        // RegionSpotListActivity.getIntent.
        assertEquals(563, map.getIntExtra("regionId", 0));
    }

    @Test
    public void destinationTabListsTheSpots() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.mainTabBar)).getTabAt(3).select();
        checkList(activity, activity.findViewById(R.id.destinationRv), activity.findViewById(R.id.destinationNavBar));
    }

    @Test
    public void spotListFromHomeListsTheRegionsSpots() {
        Intent intent = RegionSpotListActivity.getIntent(RuntimeEnvironment.getApplication(), 563);
        RegionSpotListActivity activity = Robolectric.buildActivity(RegionSpotListActivity.class, intent).setup().get();
        checkList(activity, activity.findViewById(R.id.regionSpotListRv), activity.findViewById(R.id.regionSpotListNavBar));
    }
}
