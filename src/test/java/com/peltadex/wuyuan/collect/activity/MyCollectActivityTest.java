/*
 * Signs in, then collects one scenic spot and one topic through their detail screens. It then
 * opens the collection screen from MainActivity's user tab and checks that the spot and topic
 * pages list one entry each, with three tabs. Tapping the spot row must open that spot's detail
 * screen with its id. page finds a page's list by fragment class, and each waitFor runs the main
 * looper until the server's answer shows on screen.
 */
package com.peltadex.wuyuan.collect.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.collect.fragment.SpotCollectFragment;
import com.peltadex.wuyuan.collect.fragment.ThemeCollectFragment;
import com.peltadex.wuyuan.detail.H5DetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets, then signs in, so the collections below belong to a signed-in user.
        TestLogin.reset();
        TestLogin.signIn();
    }

    /**
     * Returns the rvCollect list of the first fragment of the given class, or null if none is in
     * the manager. getView is used without a null check, so that fragment must already have its
     * view.
     */
    private RecyclerView page(MyCollectActivity activity, Class<? extends Fragment> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return fragment.getView().findViewById(R.id.rvCollect);
        }
        return null;
    }

    @Test
    public void showsCollectionsMadeOnTheDetailScreens() {
        Intent spotIntent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDetailActivity.class).putExtra("id", 101);
        ScenicSpotDetailActivity spot = Robolectric.buildActivity(ScenicSpotDetailActivity.class, spotIntent).setup().get();
        // Waits until spot 101's title has loaded before tapping collect, so the tap acts on a
        // filled-in screen.
        TestServer.waitFor(() -> "江岭".equals(((TextView) spot.findViewById(R.id.poiDetailSketchTitleTv)).getText().toString()));
        spot.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast record so the next wait can't be satisfied by the spot's toast, which
        // has the same text.
        ShadowToast.reset();
        H5DetailActivity topic = Robolectric.buildActivity(H5DetailActivity.class,
                H5DetailActivity.getIntent(spot, 80, "婺源油菜花观赏全攻略", "")).setup().get();
        // Nothing on the topic screen is waited on, so the looper simply runs for 300 ms before
        // the collect tap.
        TestServer.idle(300);
        topic.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = TestLogin.openUserTab().get();
        main.findViewById(R.id.rlFav).performClick();
        // Under Robolectric the rlFav click only records the started intent. The test builds
        // MyCollectActivity from that intent itself.
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView spots = page(collect, SpotCollectFragment.class);
        // getChildCount counts laid-out rows, so this waits both for the answer and for the list
        // to lay out its single row.
        TestServer.waitFor(() -> spots.getChildCount() == 1);
        assertEquals("江岭", ((TextView) spots.getChildAt(0).findViewById(R.id.tvFirst)).getText().toString());
        RecyclerView topics = page(collect, ThemeCollectFragment.class);
        TestServer.waitFor(() -> topics.getChildCount() == 1);
        assertEquals(3, ((TabLayout) collect.findViewById(R.id.tlCollect)).getTabCount());

        // The spot row must start ScenicSpotDetailActivity with id 101, the same id that was
        // collected above.
        page(collect, SpotCollectFragment.class).getChildAt(0).performClick();
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("id", 0));
    }
}
