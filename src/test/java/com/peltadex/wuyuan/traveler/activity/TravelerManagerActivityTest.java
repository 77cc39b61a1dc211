/*
 * Exercises the traveler list and its edit form as a signed-in user. Two travelers are added, one
 * is renamed and its birthday checked, and then it is deleted with a long press. A separate test
 * checks the name length rule. The list screen is held in a controller and paused and resumed
 * after each form closes so its list refreshes, and each save waits for the form to finish.
 */
package com.peltadex.wuyuan.traveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TravelerManagerActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        TestLogin.signIn();
    }

    private TravelerInfoActivity open(Intent intent) {
        return Robolectric.buildActivity(TravelerInfoActivity.class, intent).setup().get();
    }

    /**
     * Fills the ID and name fields and presses save. The caller checks whether the form showed an
     * error or finished.
     */
    private void save(TravelerInfoActivity info, String name) {
        ((EditText) info.findViewById(R.id.etID)).setText("36232919900101123X");
        ((EditText) info.findViewById(R.id.etFullName)).setText(name);
        info.findViewById(R.id.tvSave).performClick();
    }

    /**
     * Returns the name on the row at the given child position.
     */
    private String rowName(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void addsEditsAndDeletesTravelers() {
        MainActivity main = TestLogin.openUserTab().get();
        main.findViewById(R.id.rlVisiter).performClick();
        ActivityController<TravelerManagerActivity> controller = Robolectric.buildActivity(
                TravelerManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TravelerManagerActivity manager = controller.get();
        RecyclerView list = manager.findViewById(R.id.rvTravler);

        for (String name : new String[]{"张三", "李四"}) {
            manager.findViewById(R.id.ivRight).performClick();
            TravelerInfoActivity info = open(shadowOf(manager).getNextStartedActivity());
            save(info, "");
            // An empty name puts an error on the name field and the form stays open.
            assertEquals("请输入正确的名字", ((EditText) info.findViewById(R.id.etFullName)).getError().toString());
            ((EditText) info.findViewById(R.id.etPhone)).setText("13800138000");
            TestServer.idle(100);
            info.findViewById(R.id.etBirthDay).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from 0, so 4 is May. The form later shows the date as
            // 1990-5-12.
            picker.updateDate(1990, 4, 12);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestServer.idle(100);
            save(info, name);
            TestServer.waitFor(info::isFinishing);
        }
        controller.pause().resume();
        TestServer.waitFor(() -> list.getChildCount() == 2);

        // Row order is not assumed, so the first traveler's index is found by name.
        int zhang = rowName(list, 0).equals("张三") ? 0 : 1;
        list.getChildAt(zhang).performClick();
        TravelerInfoActivity edit = open(shadowOf(manager).getNextStartedActivity());
        assertEquals("张三", ((EditText) edit.findViewById(R.id.etFullName)).getText().toString());
        save(edit, "张三丰");
        TestServer.waitFor(edit::isFinishing);
        controller.pause().resume();
        // After the rename, the same row must show the new name, and reopening it must show the
        // birthday saved earlier.
        TestServer.waitFor(() -> list.getChildCount() == 2 && rowName(list, zhang).equals("张三丰"));
        list.getChildAt(zhang).performClick();
        assertEquals("1990-5-12", ((TextView) open(shadowOf(manager).getNextStartedActivity())
                .findViewById(R.id.etBirthDay)).getText().toString());

        // A long press asks for confirmation. After deletion only the second traveler remains.
        list.getChildAt(zhang).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("李四", rowName(list, 0));
    }

    @Test
    public void nameMustHaveOneToTenCharacters() {
        TravelerInfoActivity info = open(TravelerInfoActivity.getIntent(RuntimeEnvironment.getApplication(), null));
        // Eleven characters fail with the name error, and the form is still open after 300 ms. Ten
        // characters are accepted and close the form.
        save(info, "一二三四五六七八九十一");
        assertEquals("请输入正确的名字", ((EditText) info.findViewById(R.id.etFullName)).getError().toString());
        TestServer.idle(300);
        assertFalse(info.isFinishing());
        save(info, "一二三四五六七八九十");
        TestServer.waitFor(info::isFinishing);
    }
}
