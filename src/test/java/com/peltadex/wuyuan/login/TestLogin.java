package com.peltadex.wuyuan.login;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For tests of the user's screens: a fresh server stand-in and a signed-out app, sign-in through
 * the login screen's WeChat button, and the main screen opened on the user tab.
 */
public final class TestLogin {

    /**
     * Static helpers only.
     */
    private TestLogin() {
    }

    /**
     * Starts the stand-in and clears what else outlives one test in the JVM: the login screen's
     * showing flag. Marks the first-launch tour as seen.
     */
    public static void reset() throws Exception {
        TestServer.start();
        // A stale true from an earlier test would change how the next login screen behaves.
        LoginActivity.isShow = false;
        // commit writes synchronously, so the value is stored before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("tour", Context.MODE_PRIVATE)
                .edit().putBoolean("shown", true).commit();
    }

    /** Signs in as the stand-in's WeChat user; the login screen is gone afterwards. */
    public static void signIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.ivWeChat).performClick();
        // The click signs in through the network; the screen finishes only once the answer has
        // arrived.
        TestServer.waitFor(() -> controller.get().isFinishing());
        // The finished screen is taken through to destroy so it does not outlive the sign-in.
        controller.pause().stop().destroy();
    }

    /** The main screen with the user tab selected. */
    public static ActivityController<MainActivity> openUserTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ((TabLayout) controller.get().findViewById(R.id.mainTabBar)).getTabAt(6).select();
        // Lets the selected tab's work run before the caller inspects it.
        TestServer.idle(100);
        return controller;
    }
}
