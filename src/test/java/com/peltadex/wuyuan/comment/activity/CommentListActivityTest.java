/*
 * Opens CommentListActivity with the extras a detail screen's show-all link passes. It checks the
 * title, that the write button sends a signed-out user to LoginActivity, and which comment kinds
 * show stars. open waits until the adapter holds the expected count. row binds a fresh view holder
 * for one position, so a row can be checked without the list laying it out.
 */
package com.peltadex.wuyuan.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only reset, without signIn, so tapping write below must lead to LoginActivity.
        TestLogin.reset();
    }

    /** Opens all comments as a detail screen's "show all" does. */
    private static CommentListActivity open(String type, int id, int commentType, String name, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("type", type).putExtra("id", id).putExtra("comment_type", commentType).putExtra("name", name);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        // Waits on the adapter's item count, not laid-out children, so the wait ends once the data
        // arrives, whatever the list's height. If count doesn't match the server's number for that
        // id, waitFor fails after ten seconds.
        TestServer.waitFor(() -> rows(list).getAdapter().getItemCount() == count);
        return list;
    }

    private static RecyclerView rows(CommentListActivity list) {
        return list.findViewById(R.id.commentListRv);
    }

    private static View row(CommentListActivity list, int position) {
        RecyclerView rows = rows(list);
        // View type 0 is used for every row. Binding into a detached holder gives that row's views
        // without scrolling.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsAllCommentsOfASpotAndAsksToSignInToWrite() {
        CommentListActivity list = open("ss", 101, 1, "江岭", 4);
        assertEquals("景点评论", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.commentListTvWrite).getVisibility());
        list.findViewById(R.id.commentListTvWrite).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsStarsOnlyForKindsThatAreRated() {
        // Comment types 1, 2 and 4 must hide the rating bar and type 5 must show it. Each open
        // also checks that id's comment count.
        assertEquals(View.GONE, row(open("ss", 101, 1, "江岭", 4), 0).findViewById(R.id.itemCommentListRatingBar).getVisibility());
        assertEquals(View.GONE, row(open("ss", 152, 2, "晒秋观景台", 1), 0).findViewById(R.id.itemCommentListRatingBar).getVisibility());
        assertEquals(View.GONE, row(open("tiyan", 201, 4, "徽州三雕手作体验", 1), 0).findViewById(R.id.itemCommentListRatingBar).getVisibility());
        assertEquals(View.VISIBLE, row(open("meishi", 301, 5, "荷包红鱼馆", 2), 0).findViewById(R.id.itemCommentListRatingBar).getVisibility());
    }
}
