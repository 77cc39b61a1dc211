/*
 * Publishes a comment on experience 201 with two photos and no rating through
 * WriteCommentActivityTest.publish. It then opens MineCommentListActivity and checks the one row:
 * its kind-and-name label, the text, two images and hidden stars. Tapping the name must open
 * ExperienceDetailActivity for id 201. Deleting through the confirm dialog must empty the list and
 * show the empty view.
 */
package com.peltadex.wuyuan.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MineCommentListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    @Test
    public void showsOwnCommentsOpensTheirPlaceAndDeletesOne() throws IOException {
        // Stars are 0 because comment type 4 has no rating bar. publish returns only once the
        // write screen is finishing, so the comment is saved before the list opens.
        WriteCommentActivityTest.publish(WriteCommentActivity.getIntent(RuntimeEnvironment.getApplication(),
                201, 4, "徽州三雕手作体验", 1), 0, 2);

        MineCommentListActivity mine = Robolectric.buildActivity(MineCommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCommentListActivity.class)).setup().get();
        RecyclerView rows = mine.findViewById(R.id.mineCommentRv);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Binds row 0 into a detached holder so its views can be read and clicked without layout.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        TextView name = row.itemView.findViewById(R.id.itemMineCommentTvPoiName);
        // The label puts the place's kind before its name, separated by " | ".
        assertEquals("体验 | 徽州三雕手作体验", name.getText().toString());
        assertEquals(WriteCommentActivityTest.TEXT, ((TextView) row.itemView.findViewById(R.id.itemMineCommentContent)).getText().toString());
        assertEquals(2, ((RecyclerView) row.itemView.findViewById(R.id.itemMineCommentImageRv)).getAdapter().getItemCount());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.itemMineCommentRatingBar).getVisibility());

        name.performClick();
        // The click only records the intent. getNextStartedActivity hands it back and removes it
        // from the record.
        Intent place = shadowOf(mine).getNextStartedActivity();
        assertEquals(ExperienceDetailActivity.class.getName(), place.getComponent().getClassName());
        assertEquals(201, place.getIntExtra("id", 0));

        row.itemView.findViewById(R.id.itemMineCommentTvDelete).performClick();
        // The delete tap only opens a confirm dialog; the positive button is what sends the
        // delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the toast and the emptied adapter are in place, whichever comes first,
        // before checking the empty view.
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.poiDetailCommentEmptyView).getVisibility());
    }
}
