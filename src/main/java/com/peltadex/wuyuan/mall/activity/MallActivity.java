/*
 * Shows a web page passed in by intent inside a WebView under a navigation bar, and sends every
 * link the page tries to open through the shared UrlSchemeManager instead of letting the WebView
 * follow it. The manager calls back into the listener held here. A close filter match steps back
 * in history. An unmatched http or https URL is loaded back into the same WebView. Any other
 * unmatched scheme goes to the system as a browsable VIEW intent. The listener is set on create
 * and resume and cleared on pause, because the manager keeps a single listener shared by every
 * screen that uses it.
 */
package com.peltadex.wuyuan.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.mall.manager.UrlSchemeManager;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class MallActivity extends AppCompatActivity {

    @BindView(R.id.wvMall) WebView mWvMall;
    @BindView(R.id.mallNavBar) RDNaviBar mMallNavBar;
    private Intent mIntent;
    private String mUrl;
    private String mTitle;
    private UrlSchemeManager urlSchemeManager;
    /**
     * Receives the manager's verdict for each intercepted URL; since shouldOverrideUrlLoading
     * returns true, this callback is the only way a clicked link gets loaded.
     */
    private UrlSchemeManager.onUrlHandleListener urlHandleListener = new UrlSchemeManager.onUrlHandleListener() {
        @Override
        public void onFilterMatched(int type) {
            // Only the go-back type is acted on here; with no history it does nothing, and any
            // other type is ignored.
            switch (type) {
                case UrlSchemeManager.TYPE_WEB_GOBACK: {
                    if (mWvMall.canGoBack()) {
                        mWvMall.goBack();
                    }
                }
            }
        }

        @Override
        public void onFilterFailed(String url) {
            try {
                Log.i("458", "Url: " + url);
                // Web URLs stay in this WebView; e.g. a URL starting with https: is loaded here,
                // while one with any other scheme is offered to other apps.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    mWvMall.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the system to resolve the intent from
                    // its action, data and browsable category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // If no app can handle the URL, the exception is caught below and nothing
                    // opens.
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // Binding must come before initParams and initUI, since initUI uses mWvMall and
        // mMallNavBar.
        ButterKnife.bind(this);
        initParams();
        initUI();
    }

    private void initParams() {
        mIntent = getIntent();
        mUrl = mIntent.getStringExtra("url");
        mTitle = mIntent.getStringExtra("title");
        // A missing or empty title extra falls back to a fixed default title.
        if (mTitle == null || mTitle.isEmpty()) {
            mTitle = "推荐预订";
        }
    }

    private void initUI() {
        mMallNavBar.setTvTitleColor(R.color.textColor3);
        mMallNavBar.setTitle(mTitle);
        mMallNavBar.setLeftImage(R.drawable.ic_back_black);
        mMallNavBar.setNaviBarColor(R.color.white);
        mMallNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override public void onLeftImageClick() {
                // The back arrow mirrors the back key: it steps back in web history first and
                // closes the screen only when there is none.
                if (mWvMall != null && mWvMall.canGoBack()) {
                    mWvMall.goBack();
                } else {
                    finish();
                }
            }

            @Override public void onRightImageClick() {

            }

            @Override public void onRightTextClick() {

            }
        });
        // The manager is a process-wide singleton, so this replaces whatever listener another
        // screen registered.
        urlSchemeManager = UrlSchemeManager.getInstance(this);
        urlSchemeManager.setUrlHandleListener(urlHandleListener);
        mWvMall.getSettings().setUseWideViewPort(true);
        mWvMall.getSettings().setLoadWithOverviewMode(true);
        mWvMall.getSettings().setSupportZoom(true);
        mWvMall.getSettings().setBuiltInZoomControls(true);
        mWvMall.getSettings().setDomStorageEnabled(true);
        mWvMall.getSettings().setAllowFileAccess(true);
        mWvMall.getSettings().setAppCacheEnabled(true);
        mWvMall.getSettings().setDomStorageEnabled(true);
        mWvMall.getSettings().setDatabaseEnabled(true);
        mWvMall.getSettings().setJavaScriptEnabled(true);
        mWvMall.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWvMall.getSettings().setLoadWithOverviewMode(true);
        mWvMall.getSettings().setUseWideViewPort(true);
        mWvMall.setWebViewClient(new WebViewClient() {
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }

            // Returning true stops the WebView loading the URL itself; the listener decides
            // whether it is loaded, dialed or sent elsewhere.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                urlSchemeManager.handleUrl(url);
                return true;
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Without a url extra there is nothing to show, so the screen closes at once.
        if (mUrl != null) {
            mWvMall.loadUrl(mUrl);
        }else {
            finish();
        }
    }


    @Override public void onBackPressed() {
        if (mWvMall != null && mWvMall.canGoBack()) {
            mWvMall.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Registers again because onPause cleared the listener and another screen may have set its
        // own meanwhile.
        urlSchemeManager.setUrlHandleListener(urlHandleListener);
    }

    @Override protected void onPause() {
        urlSchemeManager.setUrlHandleListener(null);
        super.onPause();
    }

    @Override protected void onDestroy() {
        if (mWvMall != null) {
            // The WebView is emptied and detached from its parent before destroy(), then the field
            // is nulled so the null checks in onBackPressed and the back arrow skip it.
            mWvMall.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvMall.clearHistory();
            ((ViewGroup) mWvMall.getParent()).removeView(mWvMall);
            mWvMall.destroy();
            mWvMall = null;
        }
        urlHandleListener = null;
        super.onDestroy();
    }

    /**
     * Omits the title, so initParams uses the default title.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }
}
