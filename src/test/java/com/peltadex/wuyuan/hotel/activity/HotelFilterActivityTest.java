/*
 * Robolectric tests of the hotel filter as the hotel list uses it. Each test starts the test
 * server and a HotelListActivity for area "71", and waits for its first page of ten hotels.
 * openFilter() clicks the list's filter button, keeps the request intent and builds the filter
 * from it. apply() confirms and hands the filter's result back to the list under that same
 * request, which reloads it. A tag counts as selected when its text is white, and the last two
 * tests also page the list and fail one page on purpose.
 */
package com.peltadex.wuyuan.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import co.lujun.androidtagview.TagContainerLayout;

import com.peltadex.server.StubServer;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.network.BaseInterceptor;
import com.peltadex.wuyuan.widgets.edmodo.rangebar.RangeBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The hotel filter opened from the list, its choices sent with the list's request, and
 * cleared again; the "不限" choice of each group, the open upper price bound and an empty result.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelFilterActivityTest {

    private HotelListActivity mList;
    private ListView mRows;

    @Before
    public void setUp() {
        TestServer.start();
        // Area "71" has twelve hotels, so the first page shows ten and one pull-up adds two.
        mList = Robolectric.buildActivity(HotelListActivity.class,
                HotelListActivity.getIntent(RuntimeEnvironment.getApplication(), "", "婺源县城", "2027-05-01", "2027-05-02", 1, "71", 3296))
                .setup().get();
        mRows = mList.findViewById(R.id.lvHotel);
        // Ten rows mean the first page has been loaded.
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 10);
    }

    /**
     * Written by openFilter() and read by apply(), because the list only takes a result delivered
     * to the request it started.
     */
    private Intent mRequest;

    /** The filter as the list's "筛选" opens it. */
    private HotelFilterActivity openFilter() {
        mList.findViewById(R.id.llFilter).performClick();
        // The filter is built from the list's own request, so it starts with whatever choices the
        // list puts in that intent.
        mRequest = shadowOf(mList).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(HotelFilterActivity.class, mRequest).setup().get();
    }

    /** Confirms the filter and hands its result to the list, which reloads. */
    private void apply(HotelFilterActivity filter) {
        filter.findViewById(R.id.tvConfirm).performClick();
        assertTrue(filter.isFinishing());
        // Passes the filter's own result code and intent, as the framework would when it finishes.
        shadowOf(mList).receiveResult(mRequest, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static void tap(HotelFilterActivity filter, int group, int position) {
        TagContainerLayout tags = filter.findViewById(group);
        tags.getTagView(position).performClick();
    }

    private static boolean selected(HotelFilterActivity filter, int group, int position) {
        TagContainerLayout tags = filter.findViewById(group);
        // Selection is read from the tag's text colour alone, with white meaning selected.
        return tags.getTagView(position).getCurrentTextColor() == filter.getResources().getColor(R.color.white);
    }

    @Test
    public void filtersAndClears() {
        HotelFilterActivity filter = openFilter();
        // Level tags 2 and 3, facility tag 1 and price thumbs 1 to 3 together form the filter.
        tap(filter, R.id.tlLevel, 2);
        tap(filter, R.id.tlLevel, 3);
        tap(filter, R.id.tlFacility, 1);
        ((RangeBar) filter.findViewById(R.id.rbPrice)).setThumbIndices(1, 3);
        apply(filter);
        // Three- and four-star hotels with wifi from ￥100 to ￥300: 7005, 7006, 7009.
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 3);
        // Every row's price must fall inside the chosen range.
        for (int price : HotelListActivityTest.prices(mRows)) {
            assertTrue(price >= 100 && price <= 300);
        }

        filter = openFilter();
        // A reopened filter shows the earlier choices, so the list sends them back in its request.
        assertTrue(selected(filter, R.id.tlLevel, 2) && selected(filter, R.id.tlFacility, 1));
        // Clear puts each group back on its "不限" tag at index 0.
        filter.findViewById(R.id.tvClear).performClick();
        assertTrue(selected(filter, R.id.tlLevel, 0) && !selected(filter, R.id.tlLevel, 2));
        apply(filter);
        // With no filter, the list returns to its unfiltered first page of ten.
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 10);
    }

    @Test
    public void noLimitIsExclusiveInEachGroup() {
        HotelFilterActivity filter = openFilter();
        for (int group : new int[]{R.id.tlLevel, R.id.tlFacility, R.id.tlArea}) {
            // In each group, index 0 is "不限" and starts selected.
            assertTrue(selected(filter, group, 0));
            tap(filter, group, 1);
            tap(filter, group, 2);
            assertTrue(!selected(filter, group, 0) && selected(filter, group, 1) && selected(filter, group, 2));
            // Picking "不限" clears the other picks in the same group.
            tap(filter, group, 0);
            assertTrue(selected(filter, group, 0) && !selected(filter, group, 1) && !selected(filter, group, 2));
            // Tapping tag 1 twice selects it and then unselects it, and with nothing else picked
            // "不限" is selected again.
            tap(filter, group, 1);
            tap(filter, group, 1);
            assertTrue(selected(filter, group, 0));
        }
    }

    @Test
    public void openUpperPriceBoundAndEmptyResult() {
        HotelFilterActivity filter = openFilter();
        // ￥400 to "不限" is sent as 400..500, read as no upper bound: 7011, 7004, 7003.
        ((RangeBar) filter.findViewById(R.id.rbPrice)).setThumbIndices(4, 6);
        apply(filter);
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 3);
        List<Integer> prices = HotelListActivityTest.prices(mRows);
        assertTrue(prices.contains(680) && prices.contains(420));

        filter = openFilter();
        // Level tag 4 with the lowest price band matches no hotel.
        tap(filter, R.id.tlLevel, 4);
        ((RangeBar) filter.findViewById(R.id.rbPrice)).setThumbIndices(0, 1);
        apply(filter);
        // An empty answer gives the "暂无更多数据" toast and swaps the refresh layout for the empty
        // view.
        TestServer.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, mList.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, mList.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void aNewFilterAfterPagingStartsTheListAgain() {
        // The first pull-up adds the last two of twelve, the next finds nothing, and the third
        // only shows the end toast; no loading footer remains.
        HotelListActivityTest.pullUp(mList);
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 12);
        HotelListActivityTest.pullUp(mList);
        TestServer.idle(300);
        HotelListActivityTest.pullUp(mList);
        assertEquals("没有更多酒店了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mRows.getFooterViewsCount());

        // A filter applied after the end must start again from page one, not stay at the end
        // state.
        HotelFilterActivity filter = openFilter();
        tap(filter, R.id.tlLevel, 4);
        ((RangeBar) filter.findViewById(R.id.rbPrice)).setThumbIndices(0, 1);
        apply(filter);
        TestServer.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, mList.findViewById(R.id.emptyView).getVisibility());

        filter = openFilter();
        filter.findViewById(R.id.tvClear).performClick();
        apply(filter);
        // After clearing, paging adds rows again, which shows the end-of-list state was reset by
        // the new filter.
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 10);
        HotelListActivityTest.pullUp(mList);
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 12);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        // Keeps the real server URL so it can be restored once the failure has been seen.
        String server = System.getProperty(BaseInterceptor.SERVER_PROPERTY);
        // A stub server that is started and stopped at once leaves a URL where nothing answers.
        StubServer gone = StubServer.start(0);
        gone.stop();
        // With the server property pointed there, the next page request fails with the
        // network-error toast.
        System.setProperty(BaseInterceptor.SERVER_PROPERTY, gone.getUrl());
        HotelListActivityTest.pullUp(mList);
        TestServer.waitFor(() -> mList.getString(R.string.tip_network_error).equals(ShadowToast.getTextOfLatestToast()));

        // Once the property is restored, the same pull-up loads the missing page, so the failed
        // page was not counted as loaded.
        System.setProperty(BaseInterceptor.SERVER_PROPERTY, server);
        HotelListActivityTest.pullUp(mList);
        TestServer.waitFor(() -> mRows.getAdapter().getCount() == 12);
    }
}
