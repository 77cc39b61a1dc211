/*
 * Robolectric tests of the photo grid, reached from a stay's detail page or built straight from
 * its intent. They cover three flows: uploading a picked JPEG, which raises the grid's count and
 * the detail banner's count; being sent to login when adding while signed out; and opening a photo
 * full screen, where a tap closes it. Activities are built one at a time, and intents and results
 * are passed between them by hand through their shadows. TestServer.waitFor bridges each
 * asynchronous load or upload.
 */
package com.peltadex.wuyuan.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.StayDetailActivity;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Native graphics mode makes Bitmap.compress write real JPEG bytes into the picked file that the
 * upload test sends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaggerGridActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed out, which addingPhotosAsksToSignInFirst depends on; the upload
        // test signs in itself.
        TestLogin.reset();
    }

    /** Binds a sized cell of the list at the position and waits for its image to show. */
    public static void waitForImage(RecyclerView list, int position, int imageId) {
        // The holder is created and bound by hand, so it exists even though the RecyclerView never
        // lays out its own children here; view type 0 is passed for every position.
        RecyclerView.ViewHolder cell = list.getAdapter().createViewHolder(list, 0);
        // A fixed 200x200 measure and layout gives the cell and its image view non-zero bounds
        // before the bind starts loading into them.
        cell.itemView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cell.itemView.layout(0, 0, 200, 200);
        // Binding must come after measure and layout so the load begins on an already sized view.
        list.getAdapter().bindViewHolder(cell, position);
        TestServer.waitFor(() -> ((ImageView) cell.itemView.findViewById(imageId)).getDrawable() != null);
    }

    private static String banner(Activity detail) {
        // The banner text carries the photo count, which the tests compare with strings such as
        // "3张" and "4张".
        return ((TextView) detail.findViewById(R.id.poiDetailBannerTv)).getText().toString();
    }

    private static int photos(Activity grid) {
        // Counts photos by the adapter's item count rather than by children on screen, so no
        // layout is needed.
        return ((RecyclerView) grid.findViewById(R.id.galleryRv)).getAdapter().getItemCount();
    }

    @Test
    public void addsAPhotoThatThePlaceThenShows() throws Exception {
        TestLogin.signIn();
        // Stay 601 starts with three photos on the test server, as the first assertions show.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StayDetailActivity.class).putExtra("id", 601);
        StayDetailActivity stay = Robolectric.buildActivity(StayDetailActivity.class, open).setup().get();
        // The banner shows the count only after the detail's data arrives, so clicking before this
        // wait would open a grid without photos.
        TestServer.waitFor(() -> "3张".equals(banner(stay)));
        stay.findViewById(R.id.poiDetailBannerIv).performClick();
        // The request intent is kept, because the detail's result must later be delivered to this
        // same request.
        ShadowActivity.IntentForResult gallery = shadowOf(stay).getNextStartedActivityForResult();

        // The grid is built from the intent the detail started, so it gets the three photos the
        // detail passed.
        StaggerGridActivity grid = Robolectric.buildActivity(StaggerGridActivity.class, gallery.intent).setup().get();
        assertEquals(3, photos(grid));
        grid.findViewById(R.id.galleryTvAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        // Adding opens the system content picker (ACTION_GET_CONTENT), whose answer is faked
        // below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes an 8x8 JPEG into the cache dir, so the returned file Uri points at a real,
        // decodable image.
        File photo = new File(grid.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's answer goes to the grid's own pending request, carrying the file Uri as
        // data.
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestServer.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, photos(grid));
        // RESULT_OK is set on the grid after the upload, and it is what the detail acts on below.
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());

        // A bare RESULT_OK with no data is enough for the detail to reload and show four photos.
        shadowOf(stay).receiveResult(gallery.intent, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> "4张".equals(banner(stay)));

        // Opened again, the gallery shows the added photo as the server hands it back.
        stay.findViewById(R.id.poiDetailBannerIv).performClick();
        StaggerGridActivity again = Robolectric.buildActivity(StaggerGridActivity.class,
                shadowOf(stay).getNextStartedActivityForResult().intent).setup().get();
        // Position 3 is the fourth photo, the one just uploaded, now read back from the server's
        // list.
        waitForImage(again.findViewById(R.id.galleryRv), 3, R.id.ivPic);
    }

    @Test
    public void addingPhotosAsksToSignInFirst() {
        // An empty URL list is enough here, since the test only clicks the add button.
        Intent intent = StaggerGridActivity.getIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), 601);
        StaggerGridActivity grid = Robolectric.buildActivity(StaggerGridActivity.class, intent).setup().get();
        grid.findViewById(R.id.galleryTvAdd).performClick();
        // Still signed out from setUp, the add button starts LoginActivity instead of the picker.
        assertEquals(LoginActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensAPhotoFullScreenAndATapClosesIt() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.example/a.jpg", "http://img.example/b.jpg"));
        StaggerGridActivity grid = Robolectric.buildActivity(StaggerGridActivity.class,
                StaggerGridActivity.getIntent(RuntimeEnvironment.getApplication(), urls, 601)).setup().get();
        RecyclerView list = grid.findViewById(R.id.galleryRv);
        // Binding position 1 and clicking that cell opens the full-screen gallery at the second
        // URL.
        RecyclerView.ViewHolder cell = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(cell, 1);
        cell.itemView.performClick();
        Intent full = shadowOf(grid).getNextStartedActivity();

        CommonGalleryActivity gallery = Robolectric.buildActivity(CommonGalleryActivity.class, full).setup().get();
        ViewPager pager = gallery.findViewById(R.id.galleryViewPager);
        // The pager opens on the tapped index 1, and the label counts from one, giving "2/2" for
        // two photos.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.galleryTvIndex)).getText().toString());
        // The last pager child is taken as the page on screen; a tap on it finishes the gallery.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(gallery.isFinishing());
    }
}
