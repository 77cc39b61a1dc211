/*
 * Signs in, opens the message list from the user tab, and checks that tapping an unread message
 * marks only that one as read. The list's rows come from the server asynchronously, so each check
 * waits on the RecyclerView's children.
 */
package com.peltadex.wuyuan.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SysMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    @Test
    public void readsAndMarksMessages() {
        MainActivity main = TestLogin.openUserTab().get();
        main.findViewById(R.id.rlMessage).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SysMessageActivity.class.getName(), intent.getComponent().getClassName());
        SysMessageActivity activity = Robolectric.buildActivity(SysMessageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMessage);
        // The server's list holds two messages, and both start out unread.
        TestServer.waitFor(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivUnread).getVisibility());
        String title = ((TextView) first.findViewById(R.id.tvTitle)).getText().toString();
        first.performClick();
        // The count is checked first because getChildAt returns null while the list has fewer
        // children, as it may during a refresh.
        TestServer.waitFor(() -> list.getChildCount() == 2
                && list.getChildAt(0).findViewById(R.id.ivUnread).getVisibility() == View.GONE);
        // The tapped message keeps first place, and the second one is still unread.
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivUnread).getVisibility());
    }
}
