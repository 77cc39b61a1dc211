/*
 * Robolectric tests of the hotel list, run signed in. choosesAHotelForTheTrip makes a trip through
 * MyNetwork.makeRoute and opens its plan. From the first day's hotel row it reaches the list and
 * checks the three sort orders, paging, the map of all twelve hotels, a hotel's detail and its
 * booking page. The chosen hotel is then carried back through detail, list and plan by handing
 * each result on by hand. endOfList pages a small area to its end, and the static helpers are
 * shared with HotelFilterActivityTest.
 */
package com.peltadex.wuyuan.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.PlanDetailActivity;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.web.WebBookingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * From a new trip's detail, the hotel list (sorted three ways, paged), its map, a hotel's
 * detail with booking, and choosing it, which rebuilds the trip through plan/changeHotel.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelListActivityTest {

    /**
     * A one-slot array, so the anonymous callback can store the trip; makeTrip waits until the
     * slot is filled.
     */
    private final PlanDetailModel[] mTrip = new PlanDetailModel[1];

    @Before
    public void setUp() throws Exception {
        // A reset and then a sign-in give every test the same signed-in state.
        TestLogin.reset();
        TestLogin.signIn();
    }

    /** A two-day trip around the county town (area 71 has twelve hotels), made as plan/geneby does. */
    private int makeTrip() {
        // These are the parameters makeRoute sends: the start day, six point ids and a day count
        // of two.
        HashMap<String, String> params = new HashMap<>();
        params.put("beginDate", "2027-05-01");
        params.put("points", "201,301,303,401,403,502");
        params.put("dayCount", "2");
        // Only onSucceed stores the trip, so a failure or network error leaves the slot null and
        // the wait below does not pass.
        MyNetwork.getInstance().makeRoute(params, new ResponseCallBack<BaseResponse<PlanDetailModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<PlanDetailModel>> response) {
                mTrip[0] = response.body().getData();
            }

            @Override
            public void onFailed(String msg, String code) {
            }

            @Override
            public void onNetworkError(String errMsg) {
            }
        });
        TestServer.waitFor(() -> mTrip[0] != null);
        // The plan's id is what PlanDetailActivity takes as "id".
        return mTrip[0].getPlan().getId();
    }

    /** The last stop of the first day: the "back at the hotel" row. */
    private static View hotelRow(PlanDetailActivity plan) {
        // Group 0 is the first day, and its last child is the hotel row.
        ExpandableListAdapter adapter = ((ExpandableListView) plan.findViewById(R.id.planDetailListElv)).getExpandableListAdapter();
        // getChildView is called with no convert view, so each call builds a fresh row, and clicks
        // and reads go to that new view.
        return adapter.getChildView(0, adapter.getChildrenCount(0) - 1, true, null,
                (ExpandableListView) plan.findViewById(R.id.planDetailListElv));
    }

    /**
     * Reads the TextView with the given id from a freshly built view for each row, in adapter
     * order, without the list being laid out.
     */
    static List<String> column(ListView list, int id) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            values.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return values;
    }

    static List<Integer> prices(ListView list) {
        List<Integer> prices = new ArrayList<>();
        for (String price : column(list, R.id.tvPrice)) {
            // Drops every non-digit, so "￥420" gives 420; text without any digit makes
            // Integer.valueOf throw.
            prices.add(Integer.valueOf(price.replaceAll("[^0-9]", "")));
        }
        return prices;
    }

    /** Picks a sort order in the bottom sheet and closes it, which reloads the first page. */
    private static void sort(HotelListActivity list, int position) {
        // Clicking the order bar shows the sort sheet as the latest dialog.
        list.findViewById(R.id.llOrder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rvOrder);
        // The sheet is never drawn, so its rows exist as children only after this manual layout.
        layout(rows);
        rows.getChildAt(position).performClick();
        dialog.findViewById(R.id.tvOK).performClick();
        // Confirming reloads the first page, and the 300 ms idle lets that answer arrive.
        TestServer.idle(300);
    }

    static void layout(View view) {
        // The width is exact at 720 and the height is at most 1280, so the children get real
        // positions for getChildAt and for touch coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Scrolls to the last row and pulls up, as a user asking for more. */
    static void pullUp(HotelListActivity list) {
        ListView rows = list.findViewById(R.id.lvHotel);
        // Selecting the last row puts the list at its bottom, where a pull-up asks for more.
        rows.setSelection(rows.getCount() - 1);
        View refresh = list.findViewById(R.id.refreshLayout);
        // The refresh layout needs bounds before it handles the touch events below.
        layout(refresh);
        long now = SystemClock.uptimeMillis();
        // Down at y 600, a single move to y 200 (an upward drag of 400 px) and up, all with the
        // same timestamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void choosesAHotelForTheTrip() {
        PlanDetailActivity plan = Robolectric.buildActivity(PlanDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", makeTrip())).setup().get();
        TestServer.waitFor(() -> ((ExpandableListView) plan.findViewById(R.id.planDetailListElv)).getExpandableListAdapter() != null);
        // The hotel row's add button starts the list for a result, and that request is kept for
        // the answer later.
        hotelRow(plan).findViewById(R.id.planDetailElvChildHotelNormalIvAdd).performClick();
        Intent listIntent = shadowOf(plan).getNextStartedActivityForResult().intent;

        HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().get();
        ListView rows = list.findViewById(R.id.lvHotel);
        // Ten rows mark the first page of area 71's twelve hotels.
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 10);
        List<String> ratings = column(rows, R.id.tvRating);
        // The default order is by rating, highest first.
        for (int i = 1; i < ratings.size(); i++) {
            assertTrue(Float.valueOf(ratings.get(i - 1)) >= Float.valueOf(ratings.get(i)));
        }
        // Sheet row 1 sorts by price ascending and row 2 by price descending.
        sort(list, 1);
        List<Integer> up = prices(rows);
        sort(list, 2);
        List<Integer> down = prices(rows);
        assertEquals(10, up.size());
        for (int i = 1; i < 10; i++) {
            assertTrue(up.get(i - 1) <= up.get(i) && down.get(i - 1) >= down.get(i));
        }
        // Different first prices show the two orders differ, beyond both lists merely being
        // monotonic.
        assertNotEquals(up.get(0), down.get(0));

        pullUp(list);
        // The pull-up adds the last two hotels, making twelve.
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 12);

        // All twelve on the map; a card opens that hotel's detail.
        list.findViewById(R.id.ivRight).performClick();
        HotelListMapActivity map = Robolectric.buildActivity(HotelListMapActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ViewPager cards = map.findViewById(R.id.vpHotelMap);
        // The map gets all twelve loaded hotels, one card each.
        assertEquals(12, cards.getAdapter().getCount());
        layout(cards);
        cards.getChildAt(0).performClick();
        assertEquals(HotelDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        // Row 0 opens its detail for a result, so the choice can travel back to the list.
        rows.performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, detailIntent).setup().get();
        ListView rooms = detail.findViewById(R.id.lvRoom);
        // Rooms load asynchronously, so the wait ends when the first room row is present.
        TestServer.waitFor(() -> rooms.getAdapter().getCount() > 0);
        String name = ((TextView) detail.findViewById(R.id.tvName)).getText().toString();
        // The detail shows the same hotel as the list's first row.
        assertEquals(column(rows, R.id.tvName).get(0), name);

        rooms.performItemClick(null, 0, 0);
        WebBookingActivity booking = Robolectric.buildActivity(WebBookingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The booking page's URL carries the trip's begin date.
        assertTrue(shadowOf((WebView) booking.findViewById(R.id.wvElong)).getLastLoadedUrl().contains("2027-05-01"));

        // Choosing finishes the detail, and the list finishes in turn once it receives that
        // result.
        detail.findViewById(R.id.tvChoose).performClick();
        assertTrue(detail.isFinishing());
        Intent chosen = shadowOf(detail).getResultIntent();
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), chosen);
        assertTrue(list.isFinishing());
        // The list's result is handed to the plan under the request the plan started.
        shadowOf(plan).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The done button appears once the plan has been rebuilt with the hotel.
        TestServer.waitFor(() -> plan.findViewById(R.id.planDetailTvDone).getVisibility() == View.VISIBLE);
        assertEquals(name, ((TextView) hotelRow(plan).findViewById(R.id.planDetailElvChildHotelSelectedTvName)).getText().toString());
    }

    @Test
    public void endOfList() {
        // Area "72" has only four hotels, fewer than a page.
        HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class,
                HotelListActivity.getIntent(RuntimeEnvironment.getApplication(), "", "江湾·篁岭", "2027-05-01", "2027-05-03", 2, "72", 3296))
                .setup().get();
        ListView rows = list.findViewById(R.id.lvHotel);
        TestServer.waitFor(() -> rows.getAdapter().getCount() == 4);
        pullUp(list);
        // The first pull-up finds nothing more, so the count stays at four.
        TestServer.idle(300);
        assertEquals(4, rows.getAdapter().getCount());
        pullUp(list);
        // Once the end is known, a pull-up shows the end toast at once, with no wait.
        assertEquals("没有更多酒店了", ShadowToast.getTextOfLatestToast());
    }
}
