/*
 * Checks two ways to add a place besides the list button: from the cards on PoiMapActivity and
 * from a place's detail screen. setUp opens AddPlanPointActivity with a start date and waits for
 * at least two spot rows. It keeps the controller so each test can pause and resume the screen and
 * then read its badge.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PlanConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PoiMapActivityTest {

    /**
     * Kept so tests can pause and resume the add screen after another screen changes the shared
     * selection.
     */
    private ActivityController<AddPlanPointActivity> controller;
    /**
     * The first rvPoiList under the decor view, which is the first tab's spot list.
     */
    private RecyclerView spots;

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
        TestLogin.signIn();
        // As ManualSelectActivity leaves it.
        PlanConfig.getInstance().setStartDate("2030-05-01");
        controller = Robolectric.buildActivity(AddPlanPointActivity.class).setup();
        spots = (RecyclerView) RouteTests.find(controller.get().getWindow().getDecorView(), R.id.rvPoiList, 0);
        TestServer.waitFor(() -> spots.getChildCount() > 1);
    }

    private String badge() {
        return ((TextView) controller.get().findViewById(R.id.tvCount)).getText().toString();
    }

    @Test
    public void addsAPlaceFromTheMap() {
        controller.get().findViewById(R.id.ivRight).performClick();
        PoiMapActivity map = RouteTests.next(controller.get(), PoiMapActivity.class);
        ViewPager cards = map.findViewById(R.id.poiMapVp);
        assertTrue(cards.getAdapter().getCount() > 1);
        // The add button on the first card puts exactly one place into SelectFavManager.
        cards.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        assertEquals(1, SelectFavManager.getInstance().getSelectedList().size());

        // The right header action switches to the list view and hides the map.
        map.findViewById(R.id.llRightTextWithIcon).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.poiMapRv).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.poiMapMapView).getVisibility());
        map.finish();
        controller.pause().resume();
        assertEquals("1", badge());
    }

    @Test
    public void addsAPlaceFromItsDetail() {
        // Tapping row 1 opens that place's detail screen, whose add button must be visible.
        spots.getChildAt(1).performClick();
        ScenicSpotDetailActivity detail = RouteTests.next(controller.get(), ScenicSpotDetailActivity.class);
        TextView add = detail.findViewById(R.id.scenicSpotDetailAddTv);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The button does nothing until the place has loaded.
        TestServer.waitFor(() -> {
            // The click is retried on each poll until the detail screen finishes, which happens
            // once the place has loaded and been added.
            add.performClick();
            return detail.isFinishing();
        });
        controller.pause().resume();
        assertEquals("1", badge());
    }
}
