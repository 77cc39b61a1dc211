/*
 * Drives the complaint screen the way a signed-in user reaches it from the main screen's user tab,
 * then taps each of its two cards and checks the intent each starts: a dial intent for the hotline
 * and a view intent for the web form.
 */
package com.peltadex.wuyuan.complain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {

    @Test
    public void opensTheHotlineAndTheWebForm() throws Exception {
        // reset runs before signIn so the test starts from the same login state whatever an
        // earlier test left.
        TestLogin.reset();
        TestLogin.signIn();
        MainActivity main = TestLogin.openUserTab().get();
        main.findViewById(R.id.rlComplain).performClick();
        // The complaint screen is built from the intent the main activity recorded as started, so
        // it gets the same extras a real tap would pass.
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        complain.findViewById(R.id.cardPhone).performClick();
        Intent dial = shadowOf(complain).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
        TestServer.idle(600);
        complain.findViewById(R.id.cardWeb).performClick();
        Intent web = shadowOf(complain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://ucomplain.12301.cn/view/complaintsheetnewest", web.getDataString());
    }
}
