/*
 * Signs a user in, either with a phone number and an SMS verification code or through a WeChat, QQ
 * or Weibo account. For the phone path, the send-code link asks the SMS SDK for a code. Its
 * callback starts a 60-second countdown that locks the link, and the login button posts phone,
 * zone and code to the server. For the social path, the platform's profile is fetched, signed with
 * an MD5 digest and posted to the server. A successful login on either path stores the returned
 * user and its token and closes the screen.
 */
package com.peltadex.wuyuan.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.login.model.ThirdPartyModel;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.MD5Util;
import com.peltadex.wuyuan.utils.RegUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.web.CommonWebActivity;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDClearableEditText;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginActivity extends Activity {

    // 对外属性
    public static boolean isShow = false;


    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.rdPhoneNum)
    RDClearableEditText mRdPhoneNum;
    @BindView(R.id.rdCode)
    RDClearableEditText mRdCode;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.tvContract)
    TextView mTvContract;
    @BindView(R.id.ivWeChat)
    ImageView mIvWeChat;
    @BindView(R.id.ivQQ)
    ImageView mIvQQ;
    @BindView(R.id.ivWeibo)
    ImageView mIvWeibo;
    @BindView(R.id.tvSendCode)
    TextView mTvSendCode;
    @BindView(R.id.tvCountDown)
    TextView mTvCountDown;
    @BindView(R.id.llAll)
    LinearLayout mLlAll;

    // 三方
    private ThirdPartyModel mThirdParty;
    /**
     * Recorded on each social icon click before auth starts, because thirdPartyLogin reads it
     * later to choose the server's type code.
     */
    private SHARE_MEDIA mLastThirdParty;

    // 用户登录
    private UserModel mUserModel = null;
    /**
     * Mixed into the MD5 signature and also sent as the key parameter of the social login request.
     */
    private String Key = "my reindeer";

    /**
     * Replaced on each send-code request, while onDestroy unregisters every handler with the SDK.
     */
    private EventHandler eventHandler;
    /**
     * Built once in initLoading and shown only while the SMS login request is in flight.
     */
    private Dialog loading;

    // 倒计时
    private CountDownTimer countDownTimer;

    // 关闭时是否需要跳转到首页
    private boolean isFromHome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which uses the bound views; the loading dialog is
        // only needed once a button is tapped.
        ButterKnife.bind(this);
        initData();
        initView();
        initLoading();
    }

    private void initLoading() {
        loading = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.widget_loading, null);
        loading.setContentView(layout);
        // A transparent window background leaves only the widget_loading layout visible, and alpha
        // 1 keeps that content fully opaque.
        loading.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparency)));
        WindowManager.LayoutParams lp = loading.getWindow().getAttributes();
        lp.alpha = 1.0f;
        loading.getWindow().setAttributes(lp);
    }

    private void initData() {
        // A missing extra counts as false, so closing then only finishes the activity.
        isFromHome = getIntent().getBooleanExtra("isFromHome", false);
    }

    private void initView() {
        mRdNaviBar.setLeftImage(R.drawable.ic_close_black);
        mRdNaviBar.setNaviBarColor(R.color.transparency);
        mRdNaviBar.setTitle(getString(R.string.login));
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                // When opened from the home screen, closing also starts MainActivity with position
                // 0.
                if (isFromHome) {
                    Intent it = new Intent(LoginActivity.this, MainActivity.class);
                    it.putExtra("position", 0);
                    startActivity(it);
                    finish();
                }
                finish();
            }

            @Override
            public void onRightImageClick() {
            }

            @Override
            public void onRightTextClick() {
            }
        });
        // One shared listener dispatches on view id; it is already non-null here because field
        // initializers run before onCreate.
        mTvSendCode.setOnClickListener(clickListener);
        mBtnLogin.setOnClickListener(clickListener);
        mIvWeibo.setOnClickListener(clickListener);
        mIvQQ.setOnClickListener(clickListener);
        mIvWeChat.setOnClickListener(clickListener);
        mTvContract.setOnClickListener(clickListener);

        mRdPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button tracks only whether the phone field has text; the code field is
                // not checked.
                if (editable.length() > 0) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                    // Clearing the phone number cancels a running countdown and restores the
                    // send-code link at once, since onFinish is not called after cancel.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        mTvSendCode.setEnabled(true);
                        mTvSendCode.setBackgroundResource(R.drawable.btn_blue_board);
                        mTvSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                        mTvCountDown.setText("");
                    }
                }
            }
        });

        mLlAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on the root layout hides the soft keyboard; returning false leaves the
                // event unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

    }

    // 利用点击事件逻辑
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnLogin:
                    // "button.isEnabled = false" will not trigger this event click.
                    normalLogin(mRdCode.getText().toString());
                    break;
                case R.id.ivWeChat:
                    // Each social icon records its platform in mLastThirdParty before starting
                    // auth.
                    mLastThirdParty = SHARE_MEDIA.WEIXIN;
                    getThirdPartyInfo(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ivQQ:
                    mLastThirdParty = SHARE_MEDIA.QQ;
                    getThirdPartyInfo(SHARE_MEDIA.QQ);
                    break;
                case R.id.ivWeibo:
                    mLastThirdParty = SHARE_MEDIA.SINA;
                    getThirdPartyInfo(SHARE_MEDIA.SINA);

                    break;
                case R.id.tvContract:
                    Intent it = new Intent(LoginActivity.this, CommonWebActivity.class);
                    it.putExtra("url", "http://app.example/privacy/index.html");
                    it.putExtra("title", "用户协议与隐私条款");
                    startActivity(it);
                    break;
                case R.id.tvSendCode:
                    // The number is validated inside getVerifyCode, not here.
                    getVerifyCode(mRdPhoneNum.getText().toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 通过验证码登录
     *
     * @param verifyCode 验证码
     */
    private void normalLogin(String verifyCode) {
        // Shown before the request and dismissed in each of the three callbacks below.
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mRdPhoneNum.getText().toString());
        // Zone 86 matches the zone getVerifyCode uses when it requests the code.
        params.put("zone", "86");
        params.put("code", verifyCode);
        params.put("appKey", Constants.APP_KEY);
        params.put("deviceType", "1");

        MyNetwork.getInstance().veritySMS(params, new ResponseCallBack<BaseResponse<UserModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<UserModel>> response) {
                loading.dismiss();
                // The user is saved to app-wide storage and its token to SPUtil before the screen
                // closes; a network error only hides the dialog, with no message.
                mUserModel = response.body().getData();
                mUserModel.save(MyApp.getInstance());
                SPUtil.setToken(mUserModel.getToken());
                finish();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                loading.dismiss();
                MyToast.showToast(LoginActivity.this, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError(String message) {
                loading.dismiss();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     */
    private void getVerifyCode(String phoneNum) {
        // An empty number and a number rejected by RegUtils each get a toast, and no code is
        // requested.
        if (!TextUtils.isEmpty(phoneNum)) {
            if (RegUtils.isPhoneNumber(phoneNum)) {
                // SDK results are handled on the UI thread via runOnUiThread, and only a completed
                // get-code event starts the countdown.
                eventHandler = new EventHandler() {
                    @Override
                    public void afterEvent(int event, int result, final Object data) {
                        //回调完成
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                                //提交验证码成功
                            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                //获取验证码成功
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyToast.showToast(LoginActivity.this, "获取验证码成功", Toast.LENGTH_SHORT);
                                        // 60 is in seconds; MyCountDownTimer multiplies it by
                                        // 1000.
                                        startCountDownTimer(60, mTvCountDown, mTvSendCode);
                                    }
                                });

                            } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                                //返回支持发送验证码的国家列表
                            }
                        } else {
                            //回调不成功
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the SDK's data is cast to Throwable, and its
                                    // message goes through mHandler, which tries to read a detail
                                    // field from it as JSON.
                                    Message msg = Message.obtain();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msg", ((Throwable) data).getMessage());
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            });
                        }
                    }
                };

                // Each call registers another handler, and all of them are removed only in
                // onDestroy.
                SMSSDK.registerEventHandler(eventHandler);
                SMSSDK.getVerificationCode("86", phoneNum);
            } else {
                MyToast.showToast(LoginActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT);
            }
        } else {
            MyToast.showToast(LoginActivity.this, "请输入手机号码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters all SMS handlers and stops any countdown when the screen goes away.
        SMSSDK.unregisterAllEventHandler();
        isShow = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDownTimer(int CountDownTime, TextView textView, TextView tvSend) {
        // The 1000 ms interval gives one onTick per second.
        countDownTimer = new MyCountDownTimer(CountDownTime, 1000, textView, tvSend);
        countDownTimer.start();
    }


    /**
     * 获取第三方信息
     *
     * @param platform 第三方类型
     */
    private void getThirdPartyInfo(final SHARE_MEDIA platform) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only uid, name, gender and iconurl are read from the platform map; gender is
                // kept on the model but not sent by thirdPartyLogin.
                mThirdParty = new ThirdPartyModel();
                mThirdParty.setUid(map.get("uid"));
                mThirdParty.setName(map.get("name"));
                mThirdParty.setGender(map.get("gender"));
                mThirdParty.setIconurl(map.get("iconurl"));
                thirdPartyLogin(mThirdParty);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Auth errors show a toast, while a cancel does nothing.
                Toast.makeText(getApplicationContext(), "登录失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        };

        // The platform's result comes back through onActivityResult, which hands it to UMShareAPI
        // so this listener gets called.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, platform, umAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the social SDK, which completes pending auth
        // requests from it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 第三方登录
     *
     * @param info
     */
    private void thirdPartyLogin(ThirdPartyModel info) {

        HashMap<String, String> params = new HashMap<>();
        params.put("openid", info.getUid());
        params.put("user_name", info.getName());
        params.put("img_url", info.getIconurl());
        params.put("key", Key);

        // Type codes: WeChat is 1 and also sends the uid as unionid, QQ is 2, and any other
        // platform (here Weibo) is 3.
        if (mLastThirdParty == SHARE_MEDIA.WEIXIN) {
            params.put("type", "1");
            params.put("unionid", info.getUid());
        } else if (mLastThirdParty == SHARE_MEDIA.QQ) {
            params.put("type", "2");
        } else {
            params.put("type", "3");
        }
        // The signature depends only on the fixed key and the uid, not on the name or image.
        params.put("signature", genSignature(info));

        MyNetwork.getInstance().login(params, new ResponseCallBack<BaseResponse<UserModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<UserModel>> response) {
                // Unlike normalLogin, no loading dialog is shown, and failures and network errors
                // produce nothing.
                mUserModel = response.body().getData();
                SPUtil.setToken(mUserModel.getToken());
                mUserModel.save(MyApp.getInstance());
                finish();
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }

    /**
     * 获取 signature
     *
     * @param info
     */
    private String genSignature(ThirdPartyModel info) {
        String $key = Key;
        String $type = info.getUid();
        // Because the left operand is already a String, the three ints are appended as digits
        // rather than summed to 14 first.
        String $sum = "1@" + "3$" + 5 + 4 + 5;
        // The digest input is this prefix, then the key, then the uid; changing the order or any
        // part changes the hash the server receives.
        String $s = $sum + $key + $type;
        String result = MD5Util.encrypt($s);
        return result;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; when opened from home, MainActivity
        // with position 0 is started as well.
        super.onBackPressed();
        if (isFromHome) {
            Intent it = new Intent(LoginActivity.this, MainActivity.class);
            it.putExtra("position", 0);
            startActivity(it);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread constructing the
     * activity, which is the main thread.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Being static and holding the activity only weakly, a queued message does not keep the
     * activity alive; messages arriving after it is gone are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<LoginActivity> mActivity;

        public MyHandler(LoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = mActivity.get();
            if (activity != null) {
                String detail;
                Bundle bundle = msg.getData();
                try {
                    // For text like {"detail":"x"}, the toast shows x. Text that is not a JSON
                    // object, or that lacks detail (get returns null, so getAsString throws),
                    // falls to the catch, which uses the raw message.
                    JsonObject object = new JsonParser().parse(bundle.getString("msg")).getAsJsonObject();
                    detail = object.get("detail").getAsString();
                } catch (RuntimeException e) {
                    detail = bundle.getString("msg");
                }
                // A null message, for example one that parse rejected, shows no toast at all.
                if (detail != null) {
                    MyToast.showToast(activity, detail);
                }
            }
        }
    }

    /**
     * Counts down in whole seconds, showing the time left on one view and keeping the send-code
     * view disabled and grey; both views are held weakly.
     */
    private static class MyCountDownTimer extends CountDownTimer {

        private WeakReference<TextView> textView;
        private WeakReference<TextView> tvSendCode;

        public MyCountDownTimer(int mCountDownTime, long countDownInterval, TextView textView, TextView tvSend) {
            // Seconds become milliseconds here, so 60 becomes 60000.
            super(mCountDownTime * 1000, countDownInterval);
            this.textView = new WeakReference<TextView>(textView);
            this.tvSendCode = new WeakReference<TextView>(tvSend);
        }

        @Override
        public void onTick(long l) {
            if (textView != null && tvSendCode != null) {
                // Integer division floors the remaining milliseconds, so 59400 left shows 59s.
                textView.get().setText(l / 1000 + "s后重新发送验证码");
                tvSendCode.get().setEnabled(false);
                tvSendCode.get().setBackgroundResource(R.drawable.btn_grey_board);
                tvSendCode.get().setTextColor(MyApp.getInstance().getResources().getColor(R.color.backgroundD9));
            }
        }

        @Override
        public void onFinish() {
            if (textView != null && tvSendCode != null) {
                // When time runs out, the link gets the same enabled style the phone field's reset
                // applies.
                tvSendCode.get().setEnabled(true);
                tvSendCode.get().setBackgroundResource(R.drawable.btn_blue_board);
                tvSendCode.get().setTextColor(MyApp.getInstance().getResources().getColor(R.color.colorPrimary));
                textView.get().setText("");
            }
        }
    }

}
