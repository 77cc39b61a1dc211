/*
 * Robolectric tests of the home feed in MainActivity, run against the test server's data. They
 * check the strategy tiles, the sectioned spot list, the booking shortcut row and the search,
 * spot-list and map entries, each by the intent its click starts. setUp starts the server, marks
 * the tour as seen, builds the activity and waits for the feed. Each test then clicks a view and
 * reads the started intent with next().
 */
package com.peltadex.wuyuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.destination.activity.RegionSpotListActivity;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.detail.PoiMapDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.home.activity.SearchActivity;
import com.peltadex.wuyuan.mall.activity.MallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The home feed and the entries it opens (partner pages, search, spot list, map).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Rebuilt by setUp for each test, along with the feed list it holds.
     */
    private MainActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        // The server must be up before the activity is built, because the feed request goes out
        // during setup.
        TestServer.start();
        // Setting "shown" in the "tour" preferences with a synchronous commit, before the activity
        // exists, lets the main screen open on the feed instead of the tour.
        RuntimeEnvironment.getApplication().getSharedPreferences("tour", 0).edit().putBoolean("shown", true).commit();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mList = mActivity.findViewById(R.id.homeListRv);
        // More than one adapter row means the feed's sections have arrived from the server.
        TestServer.waitFor(() -> mList.getAdapter().getItemCount() > 1);
        // Idling the main looper for 300 ms lets posted work and the first layout run, so row 0
        // and the tiles are bound when a test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets the answers to the main screen's other tabs arrive before the next test starts. */
    private void scrollTo(int position) {
        // Scrolling only requests a layout; the idle below runs it, so
        // findViewHolderForAdapterPosition returns a bound holder instead of null.
        mList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Intent next() {
        // Each call pops one started intent, so every click must be followed by its own next() in
        // the same order.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void feedShowsTilesAndSectionsThatOpenTheirPages() {
        assertEquals(View.VISIBLE, mList.getVisibility());
        assertEquals("婺源油菜花观赏全攻略", ((TextView) mActivity.findViewById(R.id.homeStrategyTv1)).getText().toString());
        mActivity.findViewById(R.id.homeStrategyIv2).performClick();
        // The second strategy tile opens an H5 article, passing its id 81 and its title as extras.
        Intent article = next();
        assertEquals(H5DetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(81, article.getIntExtra("id", -1));
        assertEquals("篁岭晒秋摄影指南", article.getStringExtra("name"));

        // Row 0 is the booking shortcuts, row 1 the first section of spots.
        assertEquals(5, mList.getAdapter().getItemCount());
        // Five rows here means the shortcuts plus four sections; row 1 must be scrolled into view
        // before its holder exists.
        scrollTo(1);
        RecyclerView.ViewHolder section = mList.findViewHolderForAdapterPosition(1);
        assertEquals("必游景点", ((TextView) section.itemView.findViewById(R.id.item_fragment_home_list_tv_title)).getText().toString());
        // Each section holds its own horizontal RecyclerView of cards, and card 1 of the first
        // section opens spot 102.
        RecyclerView cards = section.itemView.findViewById(R.id.item_fragment_home_list_rv);
        cards.getChildAt(1).performClick();
        Intent spot = next();
        assertEquals(ScenicSpotDetailActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals(102, spot.getIntExtra("id", -1));

        // Row 4, the last section, needs its own scroll before it is bound.
        scrollTo(4);
        assertEquals("特色玩法", ((TextView) mList.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.item_fragment_home_list_tv_title)).getText().toString());
    }

    @Test
    public void bookingShortcutOpensThePartnerPage() {
        // Row 0 is already bound by setUp's idle, so no scroll is needed.
        View shortcuts = mList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("推荐预订", ((TextView) shortcuts.findViewById(R.id.item_fragment_home_list_tv_title)).getText().toString());
        // The hotel shortcut opens MallActivity and hands it the partner hotel page as "url".
        shortcuts.findViewById(R.id.item_fragment_home_list_hotel_mall_iv).performClick();
        Intent intent = next();
        assertEquals(MallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.ctrip.com/webapp/hotel/wuyuan2809", intent.getStringExtra("url"));
    }

    @Test
    public void entriesOpenSearchSpotListAndMap() {
        mActivity.findViewById(R.id.homeSearchBar).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // The spot-list and map entries both carry region 563, and the map also gets type "ss".
        mActivity.findViewById(R.id.homeIvSpotListEntry).performClick();
        Intent list = next();
        assertEquals(RegionSpotListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(563, list.getIntExtra("regionId", -1));
        mActivity.findViewById(R.id.homeIvSpotListMapEntry).performClick();
        Intent map = next();
        assertEquals(PoiMapDetailActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("ss", map.getStringExtra("type"));
        assertEquals(563, map.getIntExtra("regionId", 0));
    }
}
