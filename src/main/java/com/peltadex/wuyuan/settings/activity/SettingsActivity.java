/*
 * Sets up the settings screen and sends its two requests. onCreate inflates the layout and lets
 * ButterKnife fill the annotated fields; initUI then styles the bar, shows the version and wires
 * the two buttons. Feedback sends the stored token and the trimmed text, and clears the input only
 * when the server accepts it. Sign-out sends the token and acts only in onSucceed; onFailed and
 * onNetworkError just show the message.
 */
package com.peltadex.wuyuan.settings.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.OtherUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Settings: send feedback, see the app version, and sign out. Signing out clears the stored user
 * row and the token, so the user page asks for a login again.
 */
public class SettingsActivity extends Activity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.etFeedback)
    EditText mEtFeedback;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.btnLogout)
    Button mBtnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Bind only after setContentView: the generated binding looks each view up in the window
        // and throws IllegalStateException if a required view is not there yet.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("设置");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        // The listener interface has three callbacks. Only the back image does anything, closing
        // this screen; the right image and right text are left empty.
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {
            }

            @Override
            public void onRightTextClick() {
            }
        });
        mTvVersion.setText("当前版本 " + OtherUtils.getVersionName());
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces, such as "   ", reaches submitFeedback as ""
                // and is refused before any request is made.
                submitFeedback(mEtFeedback.getText().toString().trim());
            }
        });
        mBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void submitFeedback(String content) {
        if (TextUtils.isEmpty(content)) {
            MyToast.showToast(this, "请输入反馈内容");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("content", content);
        MyNetwork.getInstance().submitFeedback(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                // The input is cleared only on success, so after a failed or lost request the
                // user's text stays for another try.
                mEtFeedback.setText("");
                MyToast.showToast(SettingsActivity.this, "感谢您的反馈");
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(SettingsActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(SettingsActivity.this, message);
            }
        });
    }

    /**
     * The local user is cleared only once the server has ended the session.
     */
    private void logout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        MyNetwork.getInstance().logout(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                // Deletes the stored user row, then sets the token to "" and the app-wide user
                // model to null. This way both the database and the in-memory session read as
                // signed out before the screen closes.
                UserDBHelper.getInstance(SettingsActivity.this).deleteUser();
                SPUtil.setToken("");
                MyApp.getInstance().setmUserModel(null);
                MyToast.showToast(SettingsActivity.this, "已退出登录");
                finish();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(SettingsActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(SettingsActivity.this, message);
            }
        });
    }
}
