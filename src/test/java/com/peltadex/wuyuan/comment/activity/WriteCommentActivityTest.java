/*
 * Drives WriteCommentActivity the way a user would: typing text, setting stars, picking photos
 * through the add tile with a faked picker result, and tapping send. Other comment tests reuse the
 * static helpers open, addPhotos, send and publish, and rely on publish to leave a comment on the
 * server. The tests cover a rated comment with photos written from a food detail screen, which
 * then reloads its comments. They also cover the length and rating checks with the character
 * counter, and which comment types hide the rating. Native graphics mode lets the picker's JPEG
 * files be encoded.
 */
package com.peltadex.wuyuan.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.gallery.activity.StaggerGridActivityTest;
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
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteCommentActivityTest {

    /**
     * 17 characters, which passes the 15-character minimum. MineCommentListActivityTest also
     * compares it with the text shown in the user's own list.
     */
    static final String TEXT = "古村很美，菜也好吃，值得再来一次。";

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    /**
     * Runs the full setup lifecycle from any intent, including one a detail screen started for a
     * result.
     */
    static WriteCommentActivity open(Intent intent) {
        return Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
    }

    static WriteCommentActivity open(int id, int type, String name) {
        return open(WriteCommentActivity.getIntent(RuntimeEnvironment.getApplication(), id, type, name, 0));
    }

    /** Picks photos through the add tile and the system's picker. */
    static void addPhotos(WriteCommentActivity write, int n) throws IOException {
        RecyclerView photos = write.findViewById(R.id.writeCommentRv);
        // The add tile is the adapter's last item: the count is the number of photos plus one, so
        // it is 3 after two picks.
        RecyclerView.ViewHolder tile = photos.getAdapter().createViewHolder(photos, 0);
        photos.getAdapter().bindViewHolder(tile, photos.getAdapter().getItemCount() - 1);
        tile.itemView.findViewById(R.id.itemWriteCommentPhotoListIv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        // The screen starts the picker with request code 188. The answer below goes back under
        // this same intent.
        assertEquals(188, pick.requestCode);
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Each pick is a real 8x8 JPEG in the cache directory, so its Uri points at readable
            // image data. The names pick0.jpg, pick1.jpg and so on are overwritten on reuse.
            File file = new File(write.getCacheDir(), "pick" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The first Uri creates the ClipData and later ones are added as items, so n photos
            // give n items. With n of 0, clip stays null and the answer carries no ClipData.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Delivers RESULT_OK to the write screen as the system picker would.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, answer);
    }

    static void send(WriteCommentActivity write) {
        write.findViewById(R.id.llRightTextWithIcon).performClick();
    }

    /** Writes and publishes a comment through the screen; returns once it has closed. */
    static void publish(Intent intent, int stars, int photos) throws IOException {
        WriteCommentActivity write = open(intent);
        ((EditText) write.findViewById(R.id.writeCommentEt)).setText(TEXT);
        ((RatingBar) write.findViewById(R.id.writeCommentRatingBar)).setRating(stars);
        addPhotos(write, photos);
        send(write);
        // isFinishing is checked between looper steps, so this returns once the answer has arrived
        // and the screen has finished. Only then is the latest toast checked.
        TestServer.waitFor(write::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts adapter items, not laid-out rows, so the count doesn't depend on the list's height.
     */
    private static int comments(Activity detail) {
        return ((RecyclerView) detail.findViewById(R.id.poiDetailCommentRecyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void publishesARatedCommentWithTwoPhotosFromTheFoodPlace() throws IOException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CateDetailActivity.class).putExtra("id", 301);
        CateDetailActivity cate = Robolectric.buildActivity(CateDetailActivity.class, open).setup().get();
        // Food place 301 starts with two comments, and publishing one more should make it three.
        TestServer.waitFor(() -> comments(cate) == 2);
        cate.findViewById(R.id.poiDetailCommentPenTv).performClick();
        // The pen tap starts the writer for a result. That intent opens WriteCommentActivity here
        // and later carries the result back to the detail screen.
        ShadowActivity.IntentForResult writer = shadowOf(cate).getNextStartedActivityForResult();

        WriteCommentActivity write = open(writer.intent);
        assertEquals("荷包红鱼馆", ((TextView) write.findViewById(R.id.writeCommentTvPoiName)).getText().toString());
        ((EditText) write.findViewById(R.id.writeCommentEt)).setText(TEXT);
        ((RatingBar) write.findViewById(R.id.writeCommentRatingBar)).setRating(4);
        // Four stars set this label text in writeCommentRatingTv.
        assertEquals("还不错", ((TextView) write.findViewById(R.id.writeCommentRatingTv)).getText().toString());
        addPhotos(write, 2);
        // Two photos plus the add tile make three items.
        assertEquals(3, ((RecyclerView) write.findViewById(R.id.writeCommentRv)).getAdapter().getItemCount());
        send(write);
        // A second tap while the first upload is pending must not add a second comment; the count
        // of three below confirms that only one arrived.
        send(write);
        TestServer.waitFor(write::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A cancelled result with no data still makes the detail screen reload its comments, as
        // the wait for three shows.
        shadowOf(cate).receiveResult(writer.intent, Activity.RESULT_CANCELED, null);
        TestServer.waitFor(() -> comments(cate) == 3);
        // With three comments the show-all link stays gone.
        assertEquals(View.GONE, cate.findViewById(R.id.poiDetailCommentShowAllTv).getVisibility());
        RecyclerView list = cate.findViewById(R.id.poiDetailCommentRecyclerView);
        // Row 0 is the newest comment, bound into a detached holder.
        RecyclerView.ViewHolder newest = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(newest, 0);
        RecyclerView images = newest.itemView.findViewById(R.id.itemCommentListImageRv);
        assertEquals(2, images.getAdapter().getItemCount());
        // The uploaded photo shows, as the server hands it back.
        StaggerGridActivityTest.waitForImage(images, 0, R.id.itemCommentListIv);
        // The four stars set on the write screen come back exactly as 4.0.
        assertEquals(4f, ((RatingBar) newest.itemView.findViewById(R.id.itemCommentListRatingBar)).getRating(), 0f);
    }

    @Test
    public void asksForFifteenCharactersAndARating() {
        WriteCommentActivity write = open(301, 5, "荷包红鱼馆");
        EditText text = write.findViewById(R.id.writeCommentEt);
        text.setText("太好吃了");
        send(write);
        // Short text is rejected first. The rating check runs only once the text is long enough,
        // and neither failure finishes the screen.
        assertEquals("请最少输入15个字符", ShadowToast.getTextOfLatestToast());
        text.setText(TEXT);
        send(write);
        assertEquals("请进行评分", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        TextView counter = write.findViewById(R.id.writeCommentTvCount);
        // The counter starts in textColor9. A 1000-character text, made by filling char[1000] and
        // replacing its zero chars, shows "1000字" and turns it colorPrimary.
        assertEquals(write.getResources().getColor(R.color.textColor9), counter.getCurrentTextColor());
        text.setText(new String(new char[1000]).replace('\0', '好'));
        assertEquals("1000字", counter.getText().toString());
        assertEquals(write.getResources().getColor(R.color.colorPrimary), counter.getCurrentTextColor());
    }

    @Test
    public void spotsSubSpotsAndExperiencesNeedNoRating() throws IOException {
        // Comment types 1, 2 and 4 hide both the rating bar and its label, while type 8 below
        // shows the bar.
        for (int type : new int[]{1, 2, 4}) {
            WriteCommentActivity write = open(201, type, "徽州三雕手作体验");
            assertEquals(View.GONE, write.findViewById(R.id.writeCommentRatingBar).getVisibility());
            assertEquals(View.GONE, write.findViewById(R.id.writeCommentRatingTv).getVisibility());
        }
        assertEquals(View.VISIBLE, open(601, 8, "篁岭晒秋人家民宿").findViewById(R.id.writeCommentRatingBar).getVisibility());
        // Publishing type 4 with 0 stars and no photos must still succeed, which shows no rating
        // is required. With 0 photos, addPhotos still opens the picker and answers without
        // ClipData.
        publish(WriteCommentActivity.getIntent(RuntimeEnvironment.getApplication(), 201, 4, "徽州三雕手作体验", 1), 0, 0);
    }
}
