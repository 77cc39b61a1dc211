package com.peltadex.wuyuan.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;

/**
 * A room's booking page on the partner's site, for the "url" extra. Links open in the same page;
 * back goes back through the page's history before closing the screen.
 */
public class WebBookingActivity extends AppCompatActivity {

    @BindView(R.id.wvElong)
    WebView mWvElong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_booking);
        ButterKnife.bind(this);

        mWvElong.getSettings().setJavaScriptEnabled(true);
        mWvElong.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView rather than opening a
        // browser.
        mWvElong.setWebViewClient(new WebViewClient());
        mWvElong.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWvElong.canGoBack()) {
            mWvElong.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the only intent this screen expects, with the "url" extra that onCreate reads.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, WebBookingActivity.class);
        intent.putExtra("url", url);
        return intent;
    }
}
