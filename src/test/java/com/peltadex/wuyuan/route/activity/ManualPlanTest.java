/*
 * Walks the manual trip-planning flow as a signed-in user: from the trips tab through date choice,
 * point selection, confirmation and generation, ending at the plan detail screen. It also checks
 * the selection rules on AddPlanPointActivity and ConfirmFavPointActivity. Every screen is opened
 * with RouteTests.next from the intent the previous one started, so each step also checks which
 * activity comes next. The selection lives in the SelectFavManager singleton, which
 * RouteTests.reset empties in setUp, and the tvCount badge is compared against it.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PlanConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManualPlanTest {

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
        TestLogin.signIn();
    }

    /**
     * Finds a list by id and position under the decor view, because rvPoiList appears once per
     * built tab. nth 0 is the first tab's list and nth 1 the second's, which is null until that
     * tab exists.
     */
    private RecyclerView shownList(AddPlanPointActivity add, int id, int nth) {
        return (RecyclerView) RouteTests.find(add.getWindow().getDecorView(), id, nth);
    }

    @Test
    public void makesATripByHandFromPlacesAndARoute() {
        MainActivity main = RouteTests.openTripsTab();
        main.findViewById(R.id.routeClickArea).performClick();
        ManualSelectActivity manual = RouteTests.next(main, ManualSelectActivity.class);
        // Next with no date must be refused with a toast. In pickDays, index 1 is the day after
        // today among the pickable days.
        manual.findViewById(R.id.manualSelectDateNextTv).performClick();
        assertEquals("请选择出发日期", ShadowToast.getTextOfLatestToast());
        RouteTests.pickDays(manual.findViewById(R.id.manualSelectDatePicker), 1);
        manual.findViewById(R.id.manualSelectDateNextTv).performClick();

        AddPlanPointActivity add = RouteTests.next(manual, AddPlanPointActivity.class);
        // An empty selection blocks the next step with a toast.
        add.findViewById(R.id.tvNext).performClick();
        assertEquals("没有添加兴趣点", ShadowToast.getTextOfLatestToast());
        RecyclerView spots = shownList(add, R.id.rvPoiList, 0);
        // Two rows are needed because the first two are both added. Selecting tab 1 of tlFavPoi
        // builds a second rvPoiList, so the wait checks that it exists before counting its rows.
        TestServer.waitFor(() -> spots.getChildCount() >= 2);
        spots.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        spots.getChildAt(1).findViewById(R.id.ivAdd).performClick();
        ((TabLayout) add.findViewById(R.id.tlFavPoi)).getTabAt(1).select();
        TestServer.waitFor(() -> shownList(add, R.id.rvPoiList, 1) != null && shownList(add, R.id.rvPoiList, 1).getChildCount() > 0);
        shownList(add, R.id.rvPoiList, 1).getChildAt(0).findViewById(R.id.ivAdd).performClick();
        // Two spots plus one from the second tab make the badge read 3.
        assertEquals("3", ((TextView) add.findViewById(R.id.tvCount)).getText().toString());

        ((TabLayout) add.findViewById(R.id.tlFav)).getTabAt(1).select();
        RecyclerView routes = (RecyclerView) add.findViewById(R.id.rvLineList);
        TestServer.waitFor(() -> routes.getChildCount() > 0);
        // Selecting a whole route adds its points, so the count must exceed the 3 already picked
        // and the badge must match the shared list.
        routes.getChildAt(0).findViewById(R.id.ivSelected).performClick();
        int count = SelectFavManager.getInstance().getSelectedList().size();
        assertTrue(count > 3);
        assertEquals(String.valueOf(count), ((TextView) add.findViewById(R.id.tvCount)).getText().toString());

        add.findViewById(R.id.tvNext).performClick();
        ConfirmFavPointActivity confirm = RouteTests.next(add, ConfirmFavPointActivity.class);
        ExpandableListView groups = confirm.findViewById(R.id.epFavList);
        // The confirm screen groups the selection and must show at least two groups.
        assertTrue(groups.getExpandableListAdapter().getGroupCount() >= 2);
        confirm.findViewById(R.id.tvNextStep).performClick();
        GenerateAnimeActivity generate = RouteTests.next(confirm, GenerateAnimeActivity.class);
        // GenerateAnimeActivity finishes itself once the plan is ready and starts the detail
        // screen, so the test waits for it to finish before following that intent.
        TestServer.waitFor(generate::isFinishing);
        PlanDetailActivity detail = RouteTests.next(generate, PlanDetailActivity.class);
        ExpandableListView days = detail.findViewById(R.id.planDetailListElv);
        assertTrue(days.getExpandableListAdapter().getGroupCount() >= 1);
    }

    @Test
    public void selectionCountFollowsAddsAndRemoves() {
        // Opens AddPlanPointActivity directly with a start date set, skipping the date screen.
        PlanConfig.getInstance().setStartDate("2030-05-01");
        AddPlanPointActivity add = Robolectric.buildActivity(AddPlanPointActivity.class).setup().get();
        TextView badge = add.findViewById(R.id.tvCount);
        RecyclerView spots = shownList(add, R.id.rvPoiList, 0);
        TestServer.waitFor(() -> spots.getChildCount() >= 2);
        spots.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        spots.getChildAt(1).findViewById(R.id.ivAdd).performClick();
        assertEquals("2", badge.getText().toString());
        // Tapping a row's add button again removes it: 2 becomes 1, and at zero the badge is
        // hidden instead of reading 0.
        spots.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        assertEquals("1", badge.getText().toString());
        spots.getChildAt(1).findViewById(R.id.ivAdd).performClick();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void droppingEveryPointBeforeGenerationIsRefused() {
        PlanConfig.getInstance().setStartDate("2030-05-01");
        AddPlanPointActivity add = Robolectric.buildActivity(AddPlanPointActivity.class).setup().get();
        RecyclerView spots = shownList(add, R.id.rvPoiList, 0);
        TestServer.waitFor(() -> spots.getChildCount() > 0);
        spots.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        add.findViewById(R.id.tvNext).performClick();
        ConfirmFavPointActivity confirm = RouteTests.next(add, ConfirmFavPointActivity.class);
        // Deleting the only point goes through a confirm dialog. After the positive button and
        // pending work the shared list is empty, and the next step shows the same refusal toast as
        // AddPlanPointActivity.
        RouteTests.find(confirm.findViewById(R.id.epFavList), R.id.ivDelete, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(0);
        assertEquals(0, SelectFavManager.getInstance().getSelectedList().size());
        confirm.findViewById(R.id.tvNextStep).performClick();
        assertEquals("没有添加兴趣点", ShadowToast.getTextOfLatestToast());
    }
}
