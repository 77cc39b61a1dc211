/*
 * Checks the places map opened for region 563. Once the card pager has an adapter, the test taps
 * the laid-out card for 篁岭 and expects spot 102's detail to open with from set to -1. A second
 * test passes an empty type and expects the screen to finish during setup.
 */
package com.peltadex.wuyuan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.widgets.MapDetailCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Places on a map, as the home map entry opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiMapDetailActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void mapShowsACardPerSpotThatOpensIt() {
        Intent intent = PoiMapDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 563);
        PoiMapDetailActivity activity = Robolectric.buildActivity(PoiMapDetailActivity.class, intent).setup().get();
        ViewPager cards = activity.findViewById(R.id.poiMapDetailVp);
        // The adapter is set only after the server answers, so it is waited for, and then 500 ms
        // of looper time lets the pager lay out its first pages.
        TestServer.waitFor(() -> cards.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A lower bound rather than an exact count, since the set of spots varies by season.
        assertTrue(cards.getAdapter().getCount() >= 5);
        // The first pages are laid out; 篁岭 is the first or second (江岭 shows only in its season).
        for (int i = 0; i < cards.getChildCount(); i++) {
            MapDetailCard card = (MapDetailCard) cards.getChildAt(i);
            if ("篁岭".equals(card.getMapDetailCardTvName().getText().toString())) {
                card.performClick();
            }
        }
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("id", -1));
        // from defaults to 0 when absent, so reading -1 proves the map put the extra explicitly.
        assertEquals(-1, detail.getIntExtra("from", 0));
    }

    @Test
    public void emptyTypeClosesTheMap() {
        // This getIntent form takes a type string as well as the region id, and an empty type
        // makes the activity finish.
        Intent intent = PoiMapDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "", -1, 563);
        PoiMapDetailActivity activity = Robolectric.buildActivity(PoiMapDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
