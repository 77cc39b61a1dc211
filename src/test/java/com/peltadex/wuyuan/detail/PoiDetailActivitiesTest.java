/*
 * Checks the detail screens for experiences, food, shopping, recreation and stays, reusing the
 * helpers from ScenicSpotDetailActivityTest. Each screen is built from an intent holding its id.
 * open waits until both the main content and the comment block are visible, so assertions never
 * read half-filled views. One test checks each screen's title and lists. The other signs in,
 * collects a stay and then uncollects it from a freshly opened screen.
 */
package com.peltadex.wuyuan.detail;

import static com.peltadex.wuyuan.detail.ScenicSpotDetailActivityTest.count;
import static com.peltadex.wuyuan.detail.ScenicSpotDetailActivityTest.shown;
import static com.peltadex.wuyuan.detail.ScenicSpotDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PoiDetailActivitiesTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
    }

    /** Opens a place as the home list does (its id only) and waits for the detail and comments. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.waitFor(() -> shown(activity, R.id.llContent) && shown(activity, R.id.poiDetailCommentLlContent));
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen, int id) {
        // Only the id is put in; the recreation check below shows that the rank line is hidden
        // when no position is given.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
    }

    @Test
    public void showsEachKindOfPlace() {
        ExperienceDetailActivity experience = open(ExperienceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExperienceDetailActivity.class).putExtra("id", 201).putExtra("position", 1));
        assertEquals("徽州三雕手作体验", text(experience, R.id.poiDetailSketchTitleTv));
        assertEquals("体验排名第2", text(experience, R.id.poiDetailSketchRankingTv));
        assertEquals(1, count(experience, R.id.poiDetailCommentRecyclerView));

        CateDetailActivity cate = open(CateDetailActivity.class, 301);
        assertEquals("荷包红鱼馆", text(cate, R.id.poiDetailSketchTitleTv));
        assertTrue(shown(cate, R.id.poiDetailSketchRatingBar));
        assertEquals(3, count(cate, R.id.poiDetailRecommendListRv));
        assertEquals(2, count(cate, R.id.poiDetailCommentRecyclerView));
        // The nearby block appears after the content open waits for, so it gets its own wait.
        TestServer.waitFor(() -> shown(cate, R.id.poiDetailNearbyLl));

        ShoppingDetailActivity shopping = open(ShoppingDetailActivity.class, 402);
        assertEquals("江湾特产街", text(shopping, R.id.poiDetailSketchTitleTv));
        assertEquals(2, count(shopping, R.id.poiDetailRecommendListRv));

        RecreationDetailActivity recreation = open(RecreationDetailActivity.class, 501);
        assertEquals("古戏台徽剧演出", text(recreation, R.id.poiDetailSketchTitleTv));
        assertEquals(View.GONE, recreation.findViewById(R.id.poiDetailSketchRankingTv).getVisibility());

        StayDetailActivity stay = open(StayDetailActivity.class, 601);
        assertEquals("篁岭晒秋人家民宿", text(stay, R.id.poiDetailSketchTitleTv));
        // The facility block is checked only after 500 ms of main-looper time, past the point
        // where open already returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown(stay, R.id.poiDetailInformationLlFacility));
        assertTrue(count(stay, R.id.facilityRvOut) > 0);
    }

    @Test
    public void collectsAPlaceThroughTheSpotCollection() {
        TestLogin.signIn();
        // Stay 603 is collected here, and a new screen for the same id is opened for the uncollect
        // tap. The toast text tells which way each request went.
        StayDetailActivity stay = open(StayDetailActivity.class, 603);
        stay.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        StayDetailActivity again = open(StayDetailActivity.class, 603);
        again.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
