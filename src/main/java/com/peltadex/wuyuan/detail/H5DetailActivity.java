/*
 * Shows one topic as a web page under a ShareNavBar and lets a logged-in user collect or uncollect
 * that topic. onCreate reads the topic id, name and image URL from the intent built by the static
 * getIntent. It then loads the page, wires the nav bar and scroll listener, and asks the server
 * whether the topic is already collected. Two fields tie these parts together: the server check
 * and the collect requests update isCollected, and scrolling flips colorFlag. Every repaint of the
 * collect icon uses both.
 */
package com.peltadex.wuyuan.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.detail.model.IsTopicCollectModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.share.Model.ShareModel;
import com.peltadex.wuyuan.share.builder.ArticleShareBuilder;
import com.peltadex.wuyuan.share.dialog.ShareDialog;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.MyWebView;
import com.peltadex.wuyuan.widgets.ShareNavBar;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import retrofit2.Response;

public class H5DetailActivity extends BaseFragmentActivity {

    @BindView(R.id.h5detailNavBar)
    ShareNavBar mH5detailNavBar;
    @BindView(R.id.h5detailWebView)
    MyWebView mH5detailWebView;
    private int id;
    private Intent mIntent;
    private String baseUrl;
    /**
     * 0 means not collected and any other value means collected; it is set by the server check and
     * after each confirmed collect or uncollect, and it decides which request a tap sends.
     */
    private int isCollected = 0;
    /**
     * True while the nav bar icons are white near the top of the page; false once scrolling past
     * the halfway point has switched them to black.
     */
    private boolean colorFlag = true;
    private String title = "";
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_detail);
        ButterKnife.bind(this);
        mIntent = getIntent();
        // -1 is the fallback when no id extra was passed, so a missing id lands in the finish
        // branch below.
        id = mIntent.getIntExtra("id", -1);
        title = mIntent.getStringExtra("name");
        imgUrl = mIntent.getStringExtra("imgUrl");
        if (id < 0) {
            finish();
        }
        initWebView();
        initUI();
        // The collected-state request runs last and replies asynchronously, so its icon repaint
        // uses whatever colorFlag scrolling has reached by then.
        initCollect();
    }

    private void initCollect() {
        // The state is only requested when this login check passes; otherwise isCollected keeps
        // its initial 0.
        if (LoginUtils.justCheckLogin(this)) {
            MyNetwork.getInstance().getIsTopicCollect(id, SPUtil.getToken(), new ResponseCallBack<BaseResponse<IsTopicCollectModel>>() {
                @Override
                public void onSucceed(Response<BaseResponse<IsTopicCollectModel>> response) {
                    // The reply is applied only while mIsVisiable is set, so a late response does
                    // not touch the nav bar of a hidden screen.
                    if (mIsVisiable) {
                        isCollected = response.body().getData().getIsCollect();
                        mH5detailNavBar.setCollectImage(isCollected, colorFlag);
                    }
                }

                @Override
                public void onFailed(String message, String responseCode) {

                }

                @Override
                public void onNetworkError(String message) {

                }
            });
        }
    }

    private void initUI() {
        // With the share button hidden, onShareImageClick below has no visible trigger.
        mH5detailNavBar.setShareVisbility(View.INVISIBLE);
        mH5detailNavBar.setShareNavBarClickListener(new ShareNavBar.ShareNavBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onShareImageClick() {

            }

            @Override
            public void onCollectImageClick() {
                if (LoginUtils.checkLogin(H5DetailActivity.this)) {
                    // isCollected picks the request: 0 sends collectTopic, any other value sends
                    // uncollectTopic, and both pass the topic id as a string parameter.
                    if (isCollected == 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", "" + id);
                        MyNetwork.getInstance().collectTopic(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                // The local state flips only after the server answers
                                // successfully, so a failed or unreachable request leaves the icon
                                // as it was.
                                isCollected = 1;
                                mH5detailNavBar.setCollectImage(isCollected, colorFlag);
                                MyToast.showToast(H5DetailActivity.this, response.body().getMsg());
                            }

                            @Override
                            public void onFailed(String message, String responseCode) {

                            }

                            @Override
                            public void onNetworkError(String message) {

                            }
                        });
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", "" + id);
                        MyNetwork.getInstance().uncollectTopic(params, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(Response<BaseResponse> response) {
                                isCollected = 0;
                                mH5detailNavBar.setCollectImage(isCollected, colorFlag);
                                MyToast.showToast(H5DetailActivity.this, response.body().getMsg());
                            }

                            @Override
                            public void onFailed(String message, String responseCode) {

                            }

                            @Override
                            public void onNetworkError(String message) {

                            }
                        });
                    }
                }
            }
        });
        mH5detailWebView.setOnMyScrollChangedListener(new MyWebView.OnMyScrollChangedListener() {
            // max is the scroll distance that maps to a fully opaque bar: display height minus nav
            // bar height, read once when this listener is created.
            float max = getWindowManager().getDefaultDisplay().getHeight()-mH5detailNavBar.getHeight();
            // half is the scroll offset at which the icons switch between white and black.
            float half = max/2;
            int alpha = 0;
            String color = "#ffffffff";
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Clamping t to 0..max keeps alpha within 0..255.
                if (t > max) {
                    t = (int)max;
                }
                if (t < 0) {
                    t = 0;
                }
                // t*255 is an int divided by the float max and then truncated; with max 1600 and t
                // 400, 102000/1600 is 63.75, so alpha is 63.
                alpha = (int) (t*255 / max);
                // The string is #AARRGGBB with white RGB, and toHexString gives one digit for
                // 0..15, so those values get a leading 0: alpha 63 gives #3fffffff and alpha 10
                // gives #0affffff.
                if (alpha > 15) {
                    color = "#" + Integer.toHexString(alpha) + "ffffff";
                } else {
                    color = "#0" + Integer.toHexString(alpha) + "ffffff";
                }

                mH5detailNavBar.setBackgroundColor(Color.parseColor(color));
                // Icons swap only when t crosses half against the current colorFlag, so each
                // crossing repaints once; t exactly equal to half changes nothing.
                if (t > half && colorFlag) {
                    mH5detailNavBar.setImageBlack(isCollected);
                    colorFlag = colorFlag ? false : true;
                }else if (t < half && !colorFlag) {
                    mH5detailNavBar.setImageWhite(isCollected);
                    colorFlag = colorFlag ? false : true;
                }
            }
        });
    }

    private void initWebView() {

        // The page address is built from the topic id read in onCreate.
        baseUrl = "http://m.app.example/biz/topic/prevTopicByDb.do?id=" + id;

        mH5detailWebView.getSettings().setJavaScriptEnabled(true); // 设置能够解析Javascript
        mH5detailWebView.getSettings().setSupportZoom(true);

        mH5detailWebView.setWebViewClient(new WebViewClient() {
            // Links the page follows open in this same view, so navigation stays inside this
            // activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url); // 使用当前WebView处理跳转
                return true; // true表示此事件在此处被处理，不需要再广播
            }
        });
        mH5detailWebView.loadUrl(baseUrl);
    }

    /**
     * Builds an article share model from the title, id and image URL taken from the intent, then
     * shows it in a ShareDialog.
     */
    private void share() {
        ShareModel shareModel = new ArticleShareBuilder(this)
                .setArticleName(title)
                .setId(String.valueOf(id))
                .setImageUrl(imgUrl)
                .build();
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareModel(shareModel);
        shareDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the intent this activity expects, so these extra keys must match the ones read in
     * onCreate; this static overload is separate from the no-argument getIntent called there.
     */
    public static Intent getIntent(Context context, int id, String name, String imgUrl) {
        Intent toH5Detail = new Intent(context, H5DetailActivity.class);
        toH5Detail.putExtra("id", id);
        toH5Detail.putExtra("name", name);
        toH5Detail.putExtra("imgUrl", imgUrl);
        return toH5Detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back to this activity are passed on to the share SDK so it can
        // complete its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
