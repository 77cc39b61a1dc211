/*
 * Assigns LoginActivity's view fields by looking up each id under a root view and casting it to
 * the field's type, and sets them back to null on unbind. The lookups search the window's views,
 * so they must run after the activity's layout has been set.
 */
package com.peltadex.wuyuan.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDClearableEditText;
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * Keeps the activity only until unbind, which then refuses a second call.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted text names the field, for use in error messages from the lookup.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mRdPhoneNum = Utils.findRequiredViewAsType(source, R.id.rdPhoneNum, "field 'mRdPhoneNum'", RDClearableEditText.class);
    target.mRdCode = Utils.findRequiredViewAsType(source, R.id.rdCode, "field 'mRdCode'", RDClearableEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tvContract, "field 'mTvContract'", TextView.class);
    target.mIvWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'mIvWeChat'", ImageView.class);
    target.mIvQQ = Utils.findRequiredViewAsType(source, R.id.ivQQ, "field 'mIvQQ'", ImageView.class);
    target.mIvWeibo = Utils.findRequiredViewAsType(source, R.id.ivWeibo, "field 'mIvWeibo'", ImageView.class);
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'mTvSendCode'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'mTvCountDown'", TextView.class);
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'mLlAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mRdPhoneNum = null;
    target.mRdCode = null;
    target.mBtnLogin = null;
    target.mTvContract = null;
    target.mIvWeChat = null;
    target.mIvQQ = null;
    target.mIvWeibo = null;
    target.mTvSendCode = null;
    target.mTvCountDown = null;
    target.mLlAll = null;
  }
}
