/*
 * Checks the scenic spot detail screen and provides the open, shown, text and count helpers the
 * other detail tests import. Each test opens spot 101 or 102 through open, then reads or taps
 * views and checks the intent, result request or toast that follows. Covered are the content
 * sections, the rank from the position extra, the comment list and its show-all link, and
 * collecting while signed in or out. Sharing, calling, the website, navigation and the photo
 * banner are covered too. setUp resets the login state before each test.
 */
package com.peltadex.wuyuan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.gallery.activity.StaggerGridActivity;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.share.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
    }

    /** Opens the spot as the explore list does (id and zero-based position) and waits for it. */
    static ScenicSpotDetailActivity open(int id, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDetailActivity.class)
                .putExtra("id", id).putExtra("position", position);
        ScenicSpotDetailActivity spot = Robolectric.buildActivity(ScenicSpotDetailActivity.class, intent).setup().get();
        // Both blocks become visible only after their server answers, so callers can read views as
        // soon as open returns.
        TestServer.waitFor(() -> shown(spot, R.id.llContent) && shown(spot, R.id.poiDetailCommentLlContent));
        return spot;
    }

    /**
     * shown, text and count look the view up by id on each call and cast without checks, so the id
     * must name a view of the expected type on that screen.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int id) {
        // count reads the adapter's item count, not the laid-out children, so rows off screen are
        // counted too.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsASpotWithItsSubSpotsNearbyPlacesAndComments() {
        // Position 4 is zero-based, so the rank line must read 景点排名第5.
        ScenicSpotDetailActivity spot = open(102, 4);
        // The sub-spot and nearby sections load separately from the content open waits for, so
        // they are waited for here.
        TestServer.waitFor(() -> shown(spot, R.id.poiDetailSubScenicSpotLl) && shown(spot, R.id.poiDetailNearbyLl));
        assertEquals("篁岭", text(spot, R.id.poiDetailSketchTitleTv));
        assertEquals("景点排名第5", text(spot, R.id.poiDetailSketchRankingTv));
        assertEquals("3张", text(spot, R.id.poiDetailBannerTv));
        assertEquals(2, count(spot, R.id.poiDetailSubScenicSpotRv));
        ViewPager nearby = spot.findViewById(R.id.poiDetailNearbyViewPager);
        assertEquals(true, nearby.getAdapter().getCount() > 0);
        assertEquals(true, text(spot, R.id.poiDetailNearbyDistanceTv).startsWith("距离"));
        assertEquals(2, count(spot, R.id.poiDetailCommentRecyclerView));
        // Spot 102 has two comments and the show-all link stays gone, while spot 101 in the next
        // test lists three and shows it.
        assertEquals(View.GONE, spot.findViewById(R.id.poiDetailCommentShowAllTv).getVisibility());
        assertEquals(true, shown(spot, R.id.poiDetailInformationLlTel));
    }

    @Test
    public void showsAllCommentsFromFourAndNoRankWithoutPosition() {
        // A position of -1 leaves the rank line hidden.
        ScenicSpotDetailActivity spot = open(101, -1);
        assertEquals(3, count(spot, R.id.poiDetailCommentRecyclerView));
        assertEquals(true, shown(spot, R.id.poiDetailCommentShowAllTv));
        assertEquals(View.GONE, spot.findViewById(R.id.poiDetailSketchRankingTv).getVisibility());
        spot.findViewById(R.id.poiDetailCommentShowAllTv).performClick();
        // The full comment list is started for a result, so it appears under
        // getNextStartedActivityForResult, not getNextStartedActivity.
        ShadowActivity.IntentForResult all = shadowOf(spot).getNextStartedActivityForResult();
        assertEquals("com.peltadex.wuyuan.comment.activity.CommentListActivity", all.intent.getComponent().getClassName());
        assertEquals(101, all.intent.getIntExtra("id", 0));
        assertEquals(1, all.intent.getIntExtra("comment_type", 0));
    }

    private static int icon(ImageView view) {
        // Returns the resource id the ImageView's drawable was created from, so the collect icon
        // can be compared with drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectsAndUncollectsWhenSignedIn() {
        TestLogin.signIn();
        ScenicSpotDetailActivity spot = open(101, -1);
        ImageView collect = spot.findViewById(R.id.shareNavBarCollectIv);
        collect.performClick();
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each state accepts either of two drawables, a white-shadow one or a coloured one, so the
        // check holds whichever of the pair is in use.
        assertTrue(icon(collect) == R.drawable.ic_collected_white_shadow || icon(collect) == R.drawable.ic_collected_blue);
        collect.performClick();
        TestServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(icon(collect) == R.drawable.ic_collect_white_shadow || icon(collect) == R.drawable.ic_collect_black);
    }

    @Test
    public void collectingOpensTheSignInScreenWhenSignedOut() {
        ScenicSpotDetailActivity spot = open(101, -1);
        spot.findViewById(R.id.shareNavBarCollectIv).performClick();
        // Signed out, the tap starts the login screen directly, with no server answer to wait for.
        assertEquals(LoginActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesTheSpotThroughTheShareSheet() {
        ScenicSpotDetailActivity spot = open(101, -1);
        spot.findViewById(R.id.shareNavBarShareIv).performClick();
        // The sheet is added as a fragment, and idle(100) lets that happen before the fragment
        // manager is searched.
        TestServer.idle(100);
        ShareDialog sheet = (ShareDialog) spot.getSupportFragmentManager().findFragmentByTag("");
        sheet.getDialog().findViewById(R.id.shareTvWechat).performClick();
        // Success is judged only by the toast text after tapping that sheet entry.
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callsOpensTheWebsiteAndNavigates() {
        ScenicSpotDetailActivity spot = open(101, -1);
        spot.findViewById(R.id.poiDetailInformationTvTel).performClick();
        Intent dial = shadowOf(spot).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0793-7380001", dial.getDataString());
        spot.findViewById(R.id.poiDetailInformationTvWebsite).performClick();
        assertEquals("http://jiangling.example", shadowOf(spot).getNextStartedActivity().getDataString());

        spot.findViewById(R.id.poiDetailLocationNavi).performClick();
        // Without the map app's package installed, the navigation tap shows this toast instead of
        // starting anything.
        assertEquals("请先安装高德地图后再重试", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with that package name in the shadow PackageManager is enough
        // for the second tap to treat the app as present.
        shadowOf(spot.getPackageManager()).installPackage(amap);
        spot.findViewById(R.id.poiDetailLocationNavi).performClick();
        // The navigation intent is read from the application's shadow rather than the activity's,
        // so the test expects it to be started through the application context.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
    }

    @Test
    public void aWebsiteWithoutASchemeOpensOverHttp() {
        ScenicSpotDetailActivity spot = open(102, -1);
        spot.findViewById(R.id.poiDetailInformationTvWebsite).performClick();
        assertEquals("http://www.huangling.example", shadowOf(spot).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerOpensThePhotosForResult() {
        ScenicSpotDetailActivity spot = open(101, -1);
        spot.findViewById(R.id.poiDetailBannerIv).performClick();
        ShadowActivity.IntentForResult photos = shadowOf(spot).getNextStartedActivityForResult();
        assertEquals(StaggerGridActivity.class.getName(), photos.intent.getComponent().getClassName());
        // The photo grid is started with request code 1, and its intent carries all three banner
        // image urls plus the spot id.
        assertEquals(1, photos.requestCode);
        assertEquals(3, photos.intent.getStringArrayListExtra("imageList").size());
        assertEquals(101, photos.intent.getIntExtra("id", 0));
    }
}
