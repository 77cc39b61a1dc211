/*
 * Goes from the user tab to SettingsActivity, checks the version text, and sends feedback after an
 * empty attempt is refused. It then signs out. Sign-out must finish the screen, remove the stored
 * user and clear the token, and on resume MainActivity must send the user to LoginActivity.
 */
package com.peltadex.wuyuan.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    @Test
    public void sendsFeedbackAndSignsOut() {
        ActivityController<MainActivity> controller = TestLogin.openUserTab();
        MainActivity main = controller.get();
        main.findViewById(R.id.rlSetting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The version line must contain the app's version name.
        assertTrue(((TextView) settings.findViewById(R.id.tvVersion)).getText().toString().contains("1.1.3"));

        settings.findViewById(R.id.tvSubmit).performClick();
        // Submitting an empty feedback box is refused with a toast. After text is entered, the
        // thank-you toast is awaited.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.etFeedback)).setText("地图很好用");
        settings.findViewById(R.id.tvSubmit).performClick();
        TestServer.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));

        settings.findViewById(R.id.btnLogout).performClick();
        TestServer.waitFor(settings::isFinishing);
        // After sign-out no user is stored and the token is the empty string.
        assertNull(UserDBHelper.getInstance(settings).quertUser());
        assertEquals("", SPUtil.getToken());
        // Resuming the main screen after sign-out makes it start LoginActivity.
        controller.pause().resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
