/*
 * Launches MainActivity under Robolectric and checks three things: the "position" extra picks both
 * the fragment shown in mainContainer and the selected tab; the tour pager shows on the first
 * launch but not on a later one; and after a recreate there are seven fragments with HomeFragment
 * showing. start runs the full setup lifecycle from an intent, and shown finds the one visible
 * fragment in the container.
 */
package com.peltadex.wuyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.peltadex.wuyuan.home.HomeFragment;
import com.peltadex.wuyuan.route.fragment.PlanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TestServer.start stops any earlier server and clears the static user database helper and
     * local broadcast manager, so each test begins from that state.
     */
    @Before
    public void setUp() {
        TestServer.start();
    }

    private MainActivity start(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The added, not-hidden and container-id checks are all needed because the container holds
     * several tab fragments with all but one hidden; returns null if none matches.
     */
    private Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.mainContainer) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void positionPicksTheTab() {
        MainActivity activity = start(1);
        assertTrue(shown(activity) instanceof PlanFragment);
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.mainTabBar)).getSelectedTabPosition());

        activity = start(0);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.mainTabBar)).getSelectedTabPosition());
    }

    @Test
    public void tourShowsOnTheFirstLaunchOnly() {
        MainActivity first = start(0);
        ViewPager tour = first.findViewById(R.id.mainVpTour);
        assertEquals(View.VISIBLE, tour.getVisibility());
        // Jumps to the last tour page without animation and lets the looper run. Every child is
        // then clicked because which child holds the last page isn't fixed.
        tour.setCurrentItem(tour.getAdapter().getCount() - 1, false);
        TestServer.idle(100);
        for (int i = 0; i < tour.getChildCount(); i++) {
            tour.getChildAt(i).performClick();
        }
        assertEquals(View.GONE, tour.getVisibility());

        // The second launch shares this test's app state, so finishing the tour above keeps it
        // hidden. isShown is also false when an ancestor isn't visible.
        assertFalse(start(0).findViewById(R.id.mainVpTour).isShown());
    }

    @Test
    public void aRestoredScreenKeepsOneSetOfTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity activity = controller.get();
        // A larger count would mean the recreated activity added its tab fragments again next to
        // the ones the fragment manager restored.
        assertEquals(7, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
