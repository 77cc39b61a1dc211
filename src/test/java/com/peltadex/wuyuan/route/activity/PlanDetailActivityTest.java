/*
 * Robolectric tests that drive the trip-plan detail screen from the main screen's trips tab. They
 * cover four cases: a guest opening an example plan and its map, a signed-in user saving and then
 * deleting a generated trip, reopening the tab after an earlier trips screen was destroyed, and
 * discarding a generated trip. Results arrive asynchronously, so the tests poll with
 * TestServer.waitFor or idle instead of asserting straight after a click.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.home.manager.BackMainManager;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.PlanIdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PlanDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
    }

    @Test
    public void guestOpensAnExampleThatCannotBeDeletedAndItsMap() {
        MainActivity main = RouteTests.openTripsTab();
        ViewPager pager = main.findViewById(R.id.routeVp);
        // Polls until the pager has at least one page, so the card read by getChildAt(0) exists
        // before it is inspected.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        View card = pager.getChildAt(0);
        // An example card shows its example label and hides the delete control.
        assertEquals(View.VISIBLE, card.findViewById(R.id.routeCardTvExample).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.routeCardLlDelete).getVisibility());
        card.findViewById(R.id.routeCardIvBackground).performClick();
        PlanDetailActivity detail = RouteTests.next(main, PlanDetailActivity.class);
        ExpandableListView days = detail.findViewById(R.id.planDetailListElv);
        TestServer.waitFor(() -> days.getExpandableListAdapter() != null);
        // The example plan is read-only: neither the adjust nor the done action is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.planDetailTvAdjust).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.planDetailTvDone).getVisibility());

        // Clicking the icon of the first day group opens the map screen, whose day-line list must
        // be non-empty.
        RouteTests.find(days, R.id.planDetailElvGroupIcon, 0).performClick();
        PlanMapActivity map = RouteTests.next(detail, PlanMapActivity.class);
        RecyclerView stops = map.findViewById(R.id.planMapRvDayLine);
        assertTrue(stops.getAdapter().getItemCount() > 0);
    }

    @Test
    public void savedTripIsListedAndCanBeDeleted() {
        TestLogin.signIn();
        PlanDetailActivity detail = RouteTests.generatedTrip();
        // A freshly generated trip offers the done action, which opens a choice dialog.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.planDetailTvDone).getVisibility());
        detail.findViewById(R.id.planDetailTvDone).performClick();
        // Gives the dialog time to appear before getLatestDialog reads it.
        TestServer.idle(100);
        // The first option saves the trip and returns to main with "position" 1, the same extra
        // the third test uses to open the trips tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFirstOption).performClick();
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, back.getIntExtra("position", 0));

        // Rebuilds the main screen from the returned intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        ViewPager pager = main.findViewById(R.id.routeVp);
        // Waits for exactly one card, the trip saved above.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        pager.getChildAt(0).findViewById(R.id.routeCardTvDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the pager holds no pages and the empty-state image is shown.
        TestServer.waitFor(() -> pager.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.routeEmptyViewIv).getVisibility());
    }

    @Test
    public void tripsAnsweredAfterTheScreenClosedAreLoadedWhenItOpensAgain() {
        TestLogin.signIn();
        Intent tripsTab = new Intent().putExtra("position", 1);
        // Runs the whole lifecycle through destroy at once, so the trips request is still
        // outstanding when the screen is gone.
        Robolectric.buildActivity(MainActivity.class, tripsTab).create().start().postCreate(null).resume().pause().stop().destroy();
        // Lets that late answer arrive after destruction.
        TestServer.idle(500);

        ViewPager pager = RouteTests.openTripsTab().findViewById(R.id.routeVp);
        // The test only requires that a fresh trips tab still gets its adapter.
        TestServer.waitFor(() -> pager.getAdapter() != null);
    }

    @Test
    public void discardedTripGoesBackWithoutSaving() {
        TestLogin.signIn();
        // Preset so the discard path can be checked: the return intent should carry position 1 and
        // the plan id should be cleared.
        BackMainManager.getInstance().setFrom(1);
        PlanIdManager.getInstance().setId("7");
        PlanDetailActivity detail = RouteTests.generatedTrip();
        // Back alone does not close the unsaved trip.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.planDetailTvDone).performClick();
        TestServer.idle(100);
        // The second dialog option discards without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSecondOption).performClick();
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
        assertEquals("", PlanIdManager.getInstance().getId());
    }
}
