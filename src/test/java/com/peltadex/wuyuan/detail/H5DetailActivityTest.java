/*
 * Checks the article screen as the discover list opens it, with id 81, a title and an image url.
 * The tests cover the page it loads, collecting and uncollecting when signed in, the sign-in
 * redirect for a guest, and closing when no id is given. setUp resets the login state so each test
 * chooses whether to sign in.
 */
package com.peltadex.wuyuan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowToast;


/**
 * Reading an article and collecting it, as the discover list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
    }

    private H5DetailActivity open() {
        // These are the id and title the discover list passes for this article, as
        // DiscoverFragmentTest checks.
        Intent intent = H5DetailActivity.getIntent(RuntimeEnvironment.getApplication(), 81, "篁岭晒秋摄影指南", "http://img.example/topics/81.jpg");
        return Robolectric.buildActivity(H5DetailActivity.class, intent).setup().get();
    }

    @Test
    public void signedInReaderCollectsAndUncollectsTheArticle() {
        TestLogin.signIn();
        H5DetailActivity activity = open();
        WebView web = activity.findViewById(R.id.h5detailWebView);
        // The loaded url ends in id=81, built from the id extra.
        assertEquals("http://m.app.example/biz/topic/prevTopicByDb.do?id=81", shadowOf(web).getLastLoadedUrl());
        TestServer.idle(300);
        activity.findViewById(R.id.shareNavBarCollectIv).performClick();
        // The collect result arrives from the server, so the test waits for the toast text rather
        // than asserting right after the click. The second tap must follow the first's success for
        // the uncollect toast to appear.
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.shareNavBarCollectIv).performClick();
        TestServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guestIsSentToSignIn() {
        H5DetailActivity activity = open();
        activity.findViewById(R.id.shareNavBarCollectIv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingIdClosesTheArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5DetailActivity.class);
        // An intent with no id extra makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(H5DetailActivity.class, intent).setup().get().isFinishing());
    }
}
