/*
 * Checks the main screen's discover tab. Once its list has an adapter it must hold three topics,
 * and tapping the second row must open the article screen with that topic's id and name. setUp
 * starts the test server and stores the tour flag before MainActivity is built.
 */
package com.peltadex.wuyuan.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.H5DetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The discover list.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("tour", 0).edit().putBoolean("shown", true).commit();
    }

    /** Lets the answers to the main screen's other tabs arrive before the next test starts. */
    @Test
    public void discoverTabListsTopicsThatOpenTheirArticle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.mainTabBar)).getTabAt(4).select();
        RecyclerView list = activity.findViewById(R.id.rvDiscover);
        TestServer.waitFor(() -> list.getAdapter() != null);
        // After the adapter is set, 300 ms of looper time lets the list lay out its rows so that
        // getChildAt(1) returns a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("篁岭晒秋摄影指南", ((TextView) list.getChildAt(1).findViewById(R.id.itemDiscoverTvTitle)).getText().toString());
        list.getChildAt(1).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(81, article.getIntExtra("id", -1));
        // The id and name match what H5DetailActivityTest passes when it opens the same article.
        assertEquals("篁岭晒秋摄影指南", article.getStringExtra("name"));
    }
}
