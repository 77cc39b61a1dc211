/*
 * Checks the mall tab, index 5 on the main screen's tab bar, before and after sign-in. A guest who
 * selects it gets the mall page loaded into a hidden web view, and the login screen is started
 * with isFromHome. After TestLogin.signIn and a pause and resume of the main screen, the web view
 * is shown, and the page's finish hook passes the user to loginCallback as JSON. The second test
 * checks that mall links still load in the main web view after a partner page's lifecycle overlaps
 * the main screen's.
 */
package com.peltadex.wuyuan.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.mall.activity.MallActivity;
import com.peltadex.wuyuan.mall.manager.UrlSchemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

/**
 * The mall tab: a guest is sent to sign in; once signed in, the page gets the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        // The manager keeps the first test's application; each test gets its own.
        Field instance = UrlSchemeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void mallTabSignsInThenHandsTheUserToThePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.mainTabBar)).getTabAt(5).select();
        WebView web = activity.findViewById(R.id.wvMall);
        ShadowWebView shadow = shadowOf(web);
        // The mall page is loaded even for a guest, and only the web view is hidden.
        assertEquals("http://m.mall.example/trip/views/index.html", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromHome", false));

        // Signing in closes the sign-in screen, and the tab comes back.
        TestLogin.signIn();
        // The pause and resume play the part of returning from the login screen. After the resume,
        // the page is shown.
        controller.pause().resume();
        assertEquals(View.VISIBLE, web.getVisibility());
        // The end of the page load is simulated by calling the client's callback directly. The app
        // answers by running loginCallback with a JSON string that starts with userInfo.
        shadow.getWebViewClient().onPageFinished(web, "http://m.mall.example/trip/views/index.html");
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("javascript:loginCallback('{\"userInfo\":"));
    }

    @Test
    public void mallLinksStillOpenAfterAPartnerPageClosed() {
        // Signing in before the main screen is built means the screen starts with a user.
        TestLogin.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.wvMall);

        // A partner page opened from the home tab closes: the main screen resumes before it is destroyed.
        controller.pause();
        Intent partner = MallActivity.getIntent(RuntimeEnvironment.getApplication(), "http://localmall.example");
        ActivityController<MallActivity> page = Robolectric.buildActivity(MallActivity.class, partner).setup().pause();
        // The main screen resumes before the partner page is stopped and destroyed, so the partner
        // page's teardown runs after the main screen is active again.
        controller.resume();
        page.stop().destroy();
        ((TabLayout) controller.get().findViewById(R.id.mainTabBar)).getTabAt(5).select();

        String goods = "http://m.mall.example/trip/views/goods.html?id=1";
        // Feeding a goods link to the client shows that it still loads in the main web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, goods);
        assertEquals(goods, shadowOf(web).getLastLoadedUrl());
    }
}
