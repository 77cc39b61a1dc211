/*
 * Drives LineDetailActivity under Robolectric along two paths. In the first, a signed-in user
 * reaches a recommended route from the route tab of AddPlanPointActivity, adds it to the
 * selection, collects and uncollects it, and opens its map. In the second, a guest opens a route
 * directly by id. Each test starts from RouteTests.reset, so the shared planning singletons such
 * as SelectFavManager hold nothing from an earlier test. waitForDays runs before any check on a
 * loaded route.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PlanConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LineDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
    }

    /**
     * Waits until the day list has an adapter, which appears only after the route has loaded, then
     * requires at least one day group so later clicks act on a filled screen.
     */
    private static void waitForDays(LineDetailActivity line) {
        ExpandableListView days = line.findViewById(R.id.rvRouteList);
        TestServer.waitFor(() -> days.getExpandableListAdapter() != null);
        assertTrue(days.getExpandableListAdapter().getGroupCount() > 0);
    }

    @Test
    public void addsARecommendedRouteCollectsItAndShowsItsMap() {
        // The start date matches what the date step stores before AddPlanPointActivity opens.
        TestLogin.signIn();
        PlanConfig.getInstance().setStartDate("2030-05-01");
        AddPlanPointActivity add = Robolectric.buildActivity(AddPlanPointActivity.class).setup().get();
        ((TabLayout) add.findViewById(R.id.tlFav)).getTabAt(1).select();
        RecyclerView routes = add.findViewById(R.id.rvLineList);
        // Tab 1 of tlFav holds the route list, and its rows load asynchronously, so the click
        // waits for the first row.
        TestServer.waitFor(() -> routes.getChildCount() > 0);
        routes.getChildAt(0).performClick();
        LineDetailActivity line = RouteTests.next(add, LineDetailActivity.class);
        waitForDays(line);

        TextView addRoute = line.findViewById(R.id.tvAdd);
        assertEquals("加入行程", addRoute.getText().toString());
        addRoute.performClick();
        // Runs pending work so the button label and the shared selection reflect the click before
        // they are read.
        TestServer.idle(0);
        assertEquals("移出行程", addRoute.getText().toString());
        int count = SelectFavManager.getInstance().getSelectedList().size();
        assertTrue(count > 0);
        // The badge on the still-open AddPlanPointActivity must equal the size of the
        // SelectFavManager list, so both screens read the same singleton.
        assertEquals(String.valueOf(count), ((TextView) add.findViewById(R.id.tvCount)).getText().toString());

        // The collect icon toggles. The first click waits for the success toast and the second for
        // the cancel toast, so the route ends uncollected.
        line.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        line.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the day summary opens LineMapActivity, whose list must hold at least one entry
        // of the route.
        line.findViewById(R.id.tvDayDesp).performClick();
        LineMapActivity map = RouteTests.next(line, LineMapActivity.class);
        assertTrue(((RecyclerView) map.findViewById(R.id.rvLine)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void guestSeesARouteButMustSignInToCollectIt() {
        // Opens route 902 directly with no sign-in since reset. The add button is hidden, and
        // tapping collect starts LoginActivity.
        LineDetailActivity line = Robolectric.buildActivity(LineDetailActivity.class,
                LineDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 902, false)).setup().get();
        waitForDays(line);
        assertEquals(View.GONE, line.findViewById(R.id.tvAdd).getVisibility());
        line.findViewById(R.id.shareNavBarCollectIv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(line).getNextStartedActivity().getComponent().getClassName());
    }
}
