/*
 * Covers editing a saved trip from end to end. A trip of three points is generated and saved,
 * reopened from the trips tab, trimmed to two points, topped up to three from AddFavPointActivity,
 * then regenerated and saved again. The ModifyFavPointActivity controller is kept so that pausing
 * and resuming it picks up the added point. At the end the trips pager must still hold exactly one
 * trip, so the second save updated the trip instead of adding another.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.PlanLoadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyFavPointActivityTest {

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
        TestLogin.signIn();
    }

    /**
     * Reads the label that shows how many points are selected.
     */
    private String count(ModifyFavPointActivity modify) {
        return ((TextView) modify.findViewById(R.id.tvCaluate)).getText().toString();
    }

    @Test
    public void adjustsTheSavedTripsPoints() {
        PlanDetailActivity created = RouteTests.generatedTrip();
        // Done opens a dialog. idle(100) gives it time to show, and its first option leads to the
        // save toast.
        created.findViewById(R.id.planDetailTvDone).performClick();
        TestServer.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFirstOption).performClick();
        TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity main = RouteTests.openTripsTab();
        ViewPager pager = main.findViewById(R.id.routeVp);
        // The pager must show exactly one card, the trip just saved, before its background is
        // tapped to reopen it.
        TestServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        pager.getChildAt(0).findViewById(R.id.routeCardIvBackground).performClick();
        PlanDetailActivity detail = RouteTests.next(main, PlanDetailActivity.class);
        TestServer.waitFor(() -> ((ExpandableListView) detail.findViewById(R.id.planDetailListElv)).getExpandableListAdapter() != null);

        detail.findViewById(R.id.planDetailTvAdjust).performClick();
        ActivityController<ModifyFavPointActivity> controller = Robolectric.buildActivity(ModifyFavPointActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        ModifyFavPointActivity modify = controller.get();
        // generatedTrip builds two spots and one experience, hence 3.
        assertEquals("已选 3 个兴趣点", count(modify));
        RouteTests.find(modify.findViewById(R.id.epFavList), R.id.ivDelete, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(0);
        assertEquals("已选 2 个兴趣点", count(modify));

        modify.findViewById(R.id.tvAdd).performClick();
        // The add screen is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult forResult = shadowOf(modify).getNextStartedActivityForResult();
        AddFavPointActivity add = Robolectric.buildActivity(AddFavPointActivity.class, forResult.intent).setup().get();
        RecyclerView spots = (RecyclerView) RouteTests.find(add.getWindow().getDecorView(), R.id.rvPoiList, 0);
        TestServer.waitFor(() -> spots.getChildCount() > 0);
        spots.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        add.findViewById(R.id.tvSave).performClick();
        // The result's data list holds the two remaining points plus the new one: 2 + 1 = 3.
        assertEquals(3, ((java.util.List<?>) shadowOf(add).getResultIntent().getSerializableExtra("data")).size());
        // Pausing and resuming the modify screen lets its count refresh to 3 after the add screen
        // changed the selection.
        controller.pause().resume();
        assertEquals("已选 3 个兴趣点", count(modify));

        modify.findViewById(R.id.tvNextStep).performClick();
        GenerateAnimeActivity generate = RouteTests.next(modify, GenerateAnimeActivity.class);
        TestServer.waitFor(generate::isFinishing);
        PlanDetailActivity adjusted = RouteTests.next(generate, PlanDetailActivity.class);
        adjusted.findViewById(R.id.planDetailTvDone).performClick();
        TestServer.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFirstOption).performClick();
        // After the second save the reload flag is set, so the trips tab reloads. One card means
        // the existing trip was updated.
        TestServer.waitFor(() -> PlanLoadManager.getInstance().isNeedReload());
        MainActivity after = RouteTests.openTripsTab();
        ViewPager trips = after.findViewById(R.id.routeVp);
        TestServer.waitFor(() -> trips.getAdapter() != null);
        assertEquals(1, trips.getAdapter().getCount());
    }
}
