/*
 * Opens MallActivity through its own intent builder on a booking address, then feeds links
 * straight to the web view's client to see where each kind goes. Http links load in the same page,
 * tel links open a dialer, a custom app scheme becomes a browsable view intent, and close links go
 * back. Before each test the test server is started and the URL scheme manager's singleton is
 * cleared.
 */
package com.peltadex.wuyuan.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.mall.manager.UrlSchemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

/**
 * A partner booking page, as the home shortcuts open it, and the links it hands to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    private static final String HOTEL = "https://m.ctrip.com/webapp/hotel/wuyuan2809";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The manager keeps the first test's application; each test gets its own.
        Field instance = UrlSchemeManager.class.getDeclaredField("instance");
        // The field is reached by reflection and opened with setAccessible. Passing null as the
        // target works because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void partnerPageLoadsAndHandsOnItsLinks() {
        Intent intent = MallActivity.getIntent(RuntimeEnvironment.getApplication(), HOTEL);
        MallActivity activity = Robolectric.buildActivity(MallActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wvMall);
        ShadowWebView shadow = shadowOf(web);
        // The page loads the address passed in, under the title 推荐预订.
        assertEquals(HOTEL, shadow.getLastLoadedUrl());
        assertEquals("推荐预订", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // An ordinary https link is loaded into the same web view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://m.ctrip.com/webapp/hotel/detail/1");
        assertEquals("https://m.ctrip.com/webapp/hotel/detail/1", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:0793-7123456");
        // The dial intent is started through the application, not the activity, so it is read from
        // the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0793-7123456"), dial.getData());

        // A custom scheme becomes an ACTION_VIEW intent in the browsable category, started from
        // the activity.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "ctrip://wireless/hotel");
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));

        // With history marked as present, a close link makes the web view go back once.
        shadow.setCanGoBack(true);
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "close://current");
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
