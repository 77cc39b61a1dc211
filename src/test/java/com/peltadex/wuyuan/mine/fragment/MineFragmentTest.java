/*
 * Works on the user tab of a signed-in main screen. Changing the avatar goes from the avatar's
 * bottom sheet to a content picker, whose result carries a local image file that ends up as an
 * uploaded address in the user row. Editing the nickname goes through ModifyInfoActivity, and the
 * new name shows on the tab after the main screen resumes. The message badge follows the unread
 * count, which is reloaded each time the user tab is selected again.
 */
package com.peltadex.wuyuan.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.mine.activity.ModifyInfoActivity;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.widgets.BottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    private UserModel storedUser() {
        return UserDBHelper.getInstance(RuntimeEnvironment.getApplication()).quertUser();
    }

    @Test
    public void changesTheAvatar() throws Exception {
        MainActivity main = TestLogin.openUserTab().get();
        main.findViewById(R.id.ivAvatar).performClick();
        // The bottom sheet is a fragment added on click, and idling lets the fragment transaction
        // run before the sheet is looked up.
        TestServer.idle(100);
        BottomSheet sheet = null;
        // The sheet is found by type among the activity's fragments. If none is shown, sheet stays
        // null and the next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheet) sheet = (BottomSheet) fragment;
        }
        // The second option starts a picker for any content and waits for a result under request
        // code 188.
        sheet.getDialog().findViewById(R.id.tvSecondOption).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(188, pick.requestCode);

        // A small file in the cache directory serves as the picked image, and its Uri is delivered
        // as if the picker had returned it.
        File photo = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload and the row update run asynchronously, so the test waits until the stored
        // photo address has the server's avatar prefix.
        TestServer.waitFor(() -> storedUser().getUser().getPhoto().startsWith("https://assets.example/avatar/"));
    }

    @Test
    public void editsTheNickname() {
        ActivityController<MainActivity> controller = TestLogin.openUserTab();
        MainActivity main = controller.get();
        // With no signature, the label shows the placeholder 编辑个人签名, yet the edit screen is opened
        // with empty content rather than the placeholder.
        assertEquals("编辑个人签名", ((TextView) main.findViewById(R.id.tvSignature)).getText().toString());
        main.findViewById(R.id.tvSignature).performClick();
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("content"));

        main.findViewById(R.id.tvNickName).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModifyInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The nickname editor gets the title 昵称, a limit of 15, and the current nickname as its
        // content.
        assertEquals("昵称", intent.getStringExtra("title"));
        assertEquals(15, intent.getIntExtra("limit", 0));
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
        EditText content = modify.findViewById(R.id.etContent);
        assertEquals("weixin用户", content.getText().toString());
        content.setText("婺源小鹿");
        modify.findViewById(R.id.llRightTextWithIcon).performClick();
        TestServer.waitFor(modify::isFinishing);

        assertEquals("婺源小鹿", storedUser().getUser().getNickName());
        // The tab label shows the new name after the main screen is paused and resumed, as happens
        // when the editor closes.
        controller.pause().resume();
        assertEquals("婺源小鹿", ((TextView) main.findViewById(R.id.tvNickName)).getText().toString());
    }

    @Test
    public void messageBadgeShowsOnlyWithUnreadMessages() {
        MainActivity main = TestLogin.openUserTab().get();
        TabLayout tabs = main.findViewById(R.id.mainTabBar);
        View badge = main.findViewById(R.id.ivMsgCount);
        // Switching away and back reloads the unread count. The server starts with unread
        // messages, so the badge appears.
        tabs.getTabAt(0).select();
        tabs.getTabAt(6).select();
        TestServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);

        HashMap<String, String> all = new HashMap<>();
        // State 1 is sent with no message id, and afterwards the test expects no unread message to
        // remain.
        all.put("state", "1");
        // A one-element array lets the anonymous callback set a flag that the waiting lambda can
        // read.
        boolean[] done = {false};
        MyNetwork.getInstance().updateMessageStatus(all, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                done[0] = true;
            }

            @Override
            public void onFailed(String message, String responseCode) {
            }

            @Override
            public void onNetworkError(String message) {
            }
        });
        TestServer.waitFor(() -> done[0]);
        tabs.getTabAt(0).select();
        tabs.getTabAt(6).select();
        // Selecting the tab again reloads the count, which now hides the badge.
        TestServer.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
