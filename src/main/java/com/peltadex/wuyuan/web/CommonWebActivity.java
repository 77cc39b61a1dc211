/*
 * Shows one web page for the url and title extras. onCreate inflates the layout, binds the nav bar
 * and web view, reads both extras and sets up the views, then loads the URL or closes at once when
 * there is none. The bar's back icon and the system back key both go through onBackPressed, which
 * walks the WebView history first. The WebView is destroyed in onDestroy before the activity's own
 * teardown.
 */
package com.peltadex.wuyuan.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * A web page under a titled bar, for the "url" and "title" extras; links open in the same page,
 * and back steps through its history before closing the screen.
 */
public class CommonWebActivity extends AppCompatActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.wvCommon)
    WebView mWvCommon;

    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        // Binding must follow setContentView, since it looks the views up in the inflated layout,
        // and initUI below needs both fields.
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        initUI();
        // Without a url extra there is nothing to show, so the screen finishes right after its
        // views are set up.
        if (mUrl != null) {
            mWvCommon.loadUrl(mUrl);
        } else {
            finish();
        }
    }

    private void initUI() {
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        // A missing title extra leaves the bar blank instead of passing null.
        mRdNaviBar.setTitle(mTitle == null ? "" : mTitle);
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                onBackPressed();
            }

            // The bar's right image and text do nothing on this screen.
            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });
        mWvCommon.getSettings().setJavaScriptEnabled(true);
        mWvCommon.getSettings().setDomStorageEnabled(true);
        mWvCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWvCommon != null && mWvCommon.canGoBack()) {
            mWvCommon.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWvCommon != null) {
            mWvCommon.destroy();
        }
        super.onDestroy();
    }
}
