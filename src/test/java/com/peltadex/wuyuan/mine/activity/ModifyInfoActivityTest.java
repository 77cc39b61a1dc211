/*
 * Starts the edit screen with a title, the current content and a length limit of 15, the way the
 * user tab does, and saves through the toolbar's right-hand button. The tests check that a saved
 * signature reaches the stored user row and closes the screen, and that typed input is cut at the
 * limit. They also check that a blank nickname is refused without changing the row.
 */
package com.peltadex.wuyuan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    private ModifyInfoActivity start(String title, String content) {
        // The title picks which field is edited: 签名 edits the signature and 昵称 edits the nickname.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class)
                .putExtra("title", title).putExtra("content", content).putExtra("limit", 15);
        return Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
    }

    private void save(ModifyInfoActivity activity, String value) {
        ((EditText) activity.findViewById(R.id.etContent)).setText(value);
        activity.findViewById(R.id.llRightTextWithIcon).performClick();
    }

    @Test
    public void savesTheSignatureIntoTheUserRow() {
        ModifyInfoActivity activity = start("签名", "");
        save(activity, "一路向南");
        TestServer.waitFor(activity::isFinishing);
        // The signature is read back from the user row that the save wrote.
        assertEquals("一路向南", UserDBHelper.getInstance(activity).quertUser().getUser().getPersonSign());
    }

    @Test
    public void inputIsCutAtTheLimit() {
        ModifyInfoActivity activity = start("签名", "");
        EditText content = activity.findViewById(R.id.etContent);
        // Twenty characters are set, and only 15 remain.
        content.setText("12345678901234567890");
        assertEquals(15, content.getText().length());
    }

    @Test
    public void emptyNicknameIsRefusedAndTheScreenStays() {
        ModifyInfoActivity activity = start("昵称", "weixin用户");
        // A single space is refused, and the refusal comes back as a toast starting with 缺少参数.
        save(activity, " ");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("缺少参数"));
        assertFalse(activity.isFinishing());
        // The row keeps the nickname from the WeChat sign-in.
        assertEquals("weixin用户", UserDBHelper.getInstance(activity).quertUser().getUser().getNickName());
    }
}
