/*
 * Hosts a fixed mall start page in a WebView as a tab and ties it to the app's signed-in user.
 * Each time the tab resumes or is shown, checkLogin reads the stored user. With no user, the
 * WebView is hidden and the login screen opened. With a user, the page is reloaded and the user
 * cached on the application. When a page from the mall host finishes loading, syncLogin hands the
 * user's extra info to the page's loginCallback script as JSON. Links are routed through the
 * shared UrlSchemeManager, and this fragment takes back its listener whenever it becomes visible.
 */
package com.peltadex.wuyuan.mall.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragment;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.mall.manager.UrlSchemeManager;
import com.peltadex.wuyuan.mall.model.RequestInfo;

/**
 * 预订页面
 */
public class MallFragment extends BaseFragment {

    /**
     * Set in onCreateView and nulled by the unbinder in onDestroyView.
     */
    @BindView(R.id.wvMall)
    WebView mWvMall;

    Unbinder unbinder;
    private UserModel userModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Binding has to precede initUI, which configures the WebView.
        unbinder = ButterKnife.bind(this, view);

        initUI();


        return view;

    }

    /**
     * Unlike the activity's listener, this one loads every unmatched URL into the WebView,
     * whatever its scheme.
     */
    private UrlSchemeManager.onUrlHandleListener urlHandleListener = new UrlSchemeManager.onUrlHandleListener() {
        @Override
        public void onFilterMatched(int type) {
            switch (type) {
                case UrlSchemeManager.TYPE_WEB_GOBACK: {
                    if (mWvMall.canGoBack()) {
                        mWvMall.goBack();
                    }
                }
            }
        }

        @Override public void onFilterFailed(String url) {
            mWvMall.loadUrl(url);
        }
    };


    private void initUI() {
        // getInstance keeps only the application context, so the activity passed here is not held.
        urlSchemeManager = UrlSchemeManager.getInstance(getActivity());
        urlSchemeManager.setUrlHandleListener(urlHandleListener);
        mWvMall.getSettings().setDomStorageEnabled(true);
        mWvMall.getSettings().setAllowFileAccess(true);
        mWvMall.getSettings().setAllowFileAccess(true);
        mWvMall.getSettings().setAppCacheEnabled(true);
        mWvMall.getSettings().setDomStorageEnabled(true);
        mWvMall.getSettings().setDatabaseEnabled(true);
        mWvMall.getSettings().setJavaScriptEnabled(true);
        mWvMall.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWvMall.getSettings().setLoadWithOverviewMode(true);
        mWvMall.getSettings().setUseWideViewPort(true);
        mWvMall.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true leaves loading to the listener's callbacks.
                urlSchemeManager.handleUrl(url);
                return true;
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The host is compared exactly, so only pages served from the mall host receive
                // the login data.
                if ("m.mall.example".equals(Uri.parse(url).getHost())) {
                    syncLogin();
                }

            }
        });
        mWvMall.loadUrl("http://m.mall.example/trip/views/index.html");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mWvMall, which the null check in webBackAction relies on.
        unbinder.unbind();
    }

    /**
     * 登录同步
     */
    private void syncLogin() {
        Gson gson = new Gson();
        // When there is no cached user or no extra info, userInfo is left unset and that object is
        // still serialized and sent.
        RequestInfo requestInfo = new RequestInfo();
        if (MyApp.getInstance().getmUserModel() != null && MyApp.getInstance().getmUserModel().getUser().getExtraInfo().getUserForHH() != null) {
            requestInfo.userInfo = MyApp.getInstance().getmUserModel().getUser().getExtraInfo().getUserForHH();
        }
        String json = gson.toJson(requestInfo);
        // evaluateJavascript exists from KitKat on; older versions run the same script through a
        // javascript: URL load. The JSON is placed inside single quotes in the script text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvMall.evaluateJavascript("javascript:loginCallback('" + json + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    System.out.println("result" + s);
                }
            });
        } else {
            mWvMall.loadUrl("javascript:loginCallback('" + json + "')");

        }

    }

    /**
     * Steps back one page when there is history and otherwise does nothing; it never closes
     * anything.
     */
    public void webBackAction() {
        if (mWvMall != null && mWvMall.canGoBack()) {
            mWvMall.goBack();
        }
    }


    /**
     * Shared manager set in initUI and used again on resume and when the tab is shown.
     */
    private UrlSchemeManager urlSchemeManager;

    private void checkLogin(){

        UserDBHelper dbHelper = UserDBHelper.getInstance(getContext());
        userModel = dbHelper.quertUser();
        if(userModel==null){
            mWvMall.setVisibility(View.GONE);
            // The login screen opens only when LoginActivity.isShow is false and this tab is not
            // hidden.
            if(!LoginActivity.isShow && !isHidden()){
                Intent intent = new Intent(getActivity(),LoginActivity.class);
                intent.putExtra("isFromHome", true);
                startActivity(intent);
            }
        }else {
            mWvMall.setVisibility(View.VISIBLE);
            // Reloading makes onPageFinished run again, so a mall page calls syncLogin with the
            // user cached on the next line.
            mWvMall.reload();
            MyApp.getInstance().setmUserModel(userModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the listener, then checks sign-in every time the fragment resumes.
        urlSchemeManager.setUrlHandleListener(urlHandleListener);
        checkLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab is added hidden with the others, so its sign-in check runs when it is shown.
        if (!hidden) {
            // Takes the shared manager back from any screen that registered its listener while
            // this tab was hidden.
            urlSchemeManager.setUrlHandleListener(urlHandleListener);
            checkLogin();
        }
    }
}
