/*
 * Drives the login screen in Robolectric against the test server that TestLogin.reset starts. The
 * tests cover the SMS sign-in reached from the main screen's user tab, the local phone checks,
 * server errors for the code request and for the code itself, QQ sign-in, and the back button when
 * the screen is opened from a tab. Sign-ins are checked by reading the user row back from
 * UserDBHelper and comparing it with the token in SPUtil. Each test builds its own activity with
 * setup(), so the activity is created, started and resumed before any click.
 */
package com.peltadex.wuyuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.web.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only the phone field is filled. Its text is set before the send-code button is clicked.
     */
    private void sendCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.rdPhoneNum)).setText(phone);
        login.findViewById(R.id.tvSendCode).performClick();
    }

    private UserModel storedUser() {
        // Returns null when no user row is stored, which the wrong-code test relies on.
        return UserDBHelper.getInstance(RuntimeEnvironment.getApplication()).quertUser();
    }

    @Test
    public void signsInWithSmsCodeFromTheUserTab() {
        // Opening the user tab while signed out starts the login screen, with the isFromHome extra
        // set to true.
        MainActivity main = TestLogin.openUserTab().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isFromHome", false));
        // Building the screen from the captured intent keeps its isFromHome extra on the screen
        // under test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        // The contract link opens the in-app web screen on the privacy page address.
        login.findViewById(R.id.tvContract).performClick();
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://app.example/privacy/index.html", agreement.getStringExtra("url"));

        // Empty input is caught before any request is sent, and the toast asks for a phone number.
        sendCode(login, "");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the local format check, and the toast says the format is wrong.
        sendCode(login, "1380013800");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        sendCode(login, "13800138000");
        // An eleven-digit number goes to the server, and the success toast arrives asynchronously,
        // hence the wait.
        TestServer.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The send button is disabled after a successful request, so it can't be pressed again
        // right away.
        assertFalse(login.findViewById(R.id.tvSendCode).isEnabled());

        ((EditText) login.findViewById(R.id.rdCode)).setText("1234");
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.waitFor(login::isFinishing);
        // The nickname the server gives ends with the phone's last four digits, so 13800138000
        // gives 用户8000.
        assertEquals("用户8000", storedUser().getUser().getNickName());
        // Signing in writes the same token to the user row and to SPUtil.
        assertEquals(storedUser().getToken(), SPUtil.getToken());
    }

    @Test
    public void loginButtonIsEnabledOnlyWithAPhone() {
        LoginActivity login = start();
        EditText phone = login.findViewById(R.id.rdPhoneNum);
        // The login button starts disabled and follows only the phone field. One character enables
        // it, clearing the field disables it again, and the code field plays no part.
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        phone.setText("1");
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        phone.setText("");
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void codeServiceErrorShowsItsDetail() {
        LoginActivity login = start();
        // Eleven characters ending in a letter get past the local checks and reach the server. The
        // server's own error text, which differs from the local one, is shown as the toast.
        sendCode(login, "1380013800x");
        TestServer.waitFor(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // No countdown text appears when the code request fails.
        assertEquals("", ((TextView) login.findViewById(R.id.tvCountDown)).getText().toString());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.rdPhoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.rdCode)).setText("12");
        login.findViewById(R.id.btnLogin).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast starts with the server's wrong-code text, and more text may follow it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("验证码错误"));
        // The screen does not close, and no user row is written.
        assertFalse(login.isFinishing());
        assertEquals(null, storedUser());
    }

    @Test
    public void signsInThroughQQ() {
        LoginActivity login = start();
        // The QQ button signs in without a phone or code, and the server's QQ user is named qq用户.
        login.findViewById(R.id.ivQQ).performClick();
        TestServer.waitFor(login::isFinishing);
        assertEquals("qq用户", storedUser().getUser().getNickName());
        assertFalse(SPUtil.getToken().isEmpty());
    }

    @Test
    public void closingWhenOpenedByATabGoesHome() {
        // Setting isFromHome to true marks a screen opened from a tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFromHome", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The left toolbar button then opens the main screen at position 0 and finishes the login
        // screen.
        login.findViewById(R.id.ivLeft).performClick();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
        assertTrue(login.isFinishing());
    }
}
