/*
 * Edits one text field of the user's profile, the nickname or the signature, chosen by the "title"
 * extra. onCreate reads the extras in initData, then initUI sets the length filter, the counter
 * and the initial text. Saving trims the input and sends it to the nickname or signature call.
 * Only on success does updateUser write the value into the stored user row and the app's in-memory
 * user model, after which the screen closes; on failure it stays open and shows the message.
 */
package com.peltadex.wuyuan.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Edits the user's nickname (title "昵称") or signature (any other title): the "content" extra is
 * the current value, "limit" the most characters allowed. Saving sends the value to the server and
 * writes it into the stored user row.
 */
public class ModifyInfoActivity extends Activity {

    /**
     * Compared exactly with the title extra; any other title, or none, edits the signature.
     */
    public static final String TITLE_NICKNAME = "昵称";

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvLimit)
    TextView mTvLimit;

    private String mTitle;
    private int mLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        ButterKnife.bind(this);
        // initData must run first, because initUI uses mTitle and mLimit.
        initData();
        initUI();
    }

    private void initData() {
        mTitle = getIntent().getStringExtra("title");
        // Without a "limit" extra, the field allows 15 characters.
        mLimit = getIntent().getIntExtra("limit", 15);
    }

    private void initUI() {
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTitle("修改" + mTitle);
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setRightText("保存");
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
                // Leading and trailing spaces are dropped, so input of only spaces is sent as an
                // empty value.
                save(mEtContent.getText().toString().trim());
            }
        });

        // Installed before the initial text is set below, so the limit already applies to that
        // text.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimit)});
        mEtContent.setHint("请输入" + mTitle);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length over the limit, e.g. 7 characters with limit 15 gives
                // "7/15".
                mTvLimit.setText(s.length() + "/" + mLimit);
            }
        });
        // A value longer than the limit is cut by the filter when set.
        String content = getIntent().getStringExtra("content");
        mEtContent.setText(TextUtils.isEmpty(content) ? "" : content);
        // Puts the cursor after the last character.
        mEtContent.setSelection(mEtContent.getText().length());
        mTvLimit.setText(mEtContent.getText().length() + "/" + mLimit);
    }

    /**
     * The server checks the value; a refusal shows its message and keeps the screen open.
     */
    private void save(final String value) {
        final boolean isNickname = TITLE_NICKNAME.equals(mTitle);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        // Only one field is sent, under the key that matches the title; any title but 昵称 sends
        // personSign.
        params.put(isNickname ? "nickName" : "personSign", value);
        ResponseCallBack<BaseResponse> callBack = new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                // The local copies change only after the server has accepted the value.
                updateUser(isNickname, value);
                MyToast.showToast(ModifyInfoActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(ModifyInfoActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(ModifyInfoActivity.this, message);
            }
        };
        if (isNickname) {
            MyNetwork.getInstance().modifyNickname(params, callBack);
        } else {
            MyNetwork.getInstance().modifySignature(params, callBack);
        }
    }

    /**
     * Writes the new value into the stored user row, which the user page reads on resume.
     */
    private void updateUser(boolean isNickname, String value) {
        UserDBHelper dbHelper = UserDBHelper.getInstance(this);
        UserModel userModel = dbHelper.quertUser();
        // With no stored user the local update is skipped, and the in-memory model keeps its old
        // value too.
        if (userModel == null) return;
        if (isNickname) {
            userModel.getUser().setNickName(value);
        } else {
            userModel.getUser().setPersonSign(value);
        }
        // Both the database row and the app's model are set, so later reads from either agree.
        dbHelper.updateUser(userModel);
        MyApp.getInstance().setmUserModel(userModel);
    }
}
