/*
 * Checks the sub-spot detail screen reached from spot 102's sub-spot list, and the sub-spot map it
 * opens. The first test binds the first sub-spot row by hand, taps it, and builds the sub screen
 * from the started intent. It checks that collect, share and navigation are hidden, opens the map,
 * and finally taps the parent banner. The second test expects the map screen to finish when built
 * with no extras.
 */
package com.peltadex.wuyuan.detail;

import static com.peltadex.wuyuan.detail.ScenicSpotDetailActivityTest.shown;
import static com.peltadex.wuyuan.detail.ScenicSpotDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

@RunWith(RobolectricTestRunner.class)
public class SubScenicSpotDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
    }

    @Test
    public void opensASubSpotFromItsParentAndItsMap() {
        ScenicSpotDetailActivity parent = ScenicSpotDetailActivityTest.open(102, -1);
        TestServer.waitFor(() -> shown(parent, R.id.poiDetailSubScenicSpotLl));
        RecyclerView subs = parent.findViewById(R.id.poiDetailSubScenicSpotRv);
        // The row is created and bound through the adapter directly, so the tap does not depend on
        // the RecyclerView having laid out any children.
        RecyclerView.ViewHolder row = subs.getAdapter().createViewHolder(subs, 0);
        subs.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(parent).getNextStartedActivity();
        // The started intent names the parent through pid, 102 here, besides the sub-spot's own
        // id.
        assertEquals(102, opened.getIntExtra("pid", 0));

        SubScenicSpotDetailActivity sub = Robolectric.buildActivity(SubScenicSpotDetailActivity.class, opened).setup().get();
        // The parent title 篁岭 is waited for along with the content, because the sub screen fills
        // it from the parent id.
        TestServer.waitFor(() -> shown(sub, R.id.llContent) && text(sub, R.id.poiDetailParentTitleTv).equals("篁岭")
                && shown(sub, R.id.poiDetailCommentLlContent));
        // The test does not fix which sub-spot is bound first, so the expected title follows the
        // id in the intent: 151 gives 天街, and any other id gives 晒秋观景台.
        assertEquals(opened.getIntExtra("id", 0) == 151 ? "天街" : "晒秋观景台", text(sub, R.id.poiDetailSketchTitleTv));
        assertEquals(View.GONE, sub.findViewById(R.id.shareNavBarCollectIv).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.shareNavBarShareIv).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.poiDetailLocationNavi).getVisibility());
        sub.findViewById(R.id.poiDetailLocationMapCover).performClick();
        Intent map = shadowOf(sub).getNextStartedActivity();
        assertEquals(SubScenicSpotMapDetailActivity.class.getName(), map.getComponent().getClassName());
        SubScenicSpotMapDetailActivity mapScreen = Robolectric.buildActivity(SubScenicSpotMapDetailActivity.class, map).setup().get();
        assertEquals(false, mapScreen.isFinishing());
        // the parent card goes back to the parent that opened this page
        sub.findViewById(R.id.poiDetailParentBannerIv).performClick();
        // Going back is checked through isFinishing, since returning means this screen closes.
        assertTrue(sub.isFinishing());
    }

    @Test
    public void subSpotMapClosesWithoutCoordinates() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubScenicSpotMapDetailActivity.class);
        // With no coordinate extras, the map screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SubScenicSpotMapDetailActivity.class, intent).setup().get().isFinishing());
    }
}
