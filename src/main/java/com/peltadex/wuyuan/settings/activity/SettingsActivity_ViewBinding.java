/*
 * Connects SettingsActivity's annotated fields to its views and releases them again. The
 * one-argument constructor takes the window's decor view as the root. The two-argument one finds
 * each id under that root, checks that it is of the field's type and stores it, throwing with the
 * quoted field name when a view is absent or of another type. unbind empties every field.
 */
package com.peltadex.wuyuan.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * Binds the navigation bar, the feedback input and button, the version label and the sign-out
 * button of SettingsActivity.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'mEtFeedback'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mBtnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mEtFeedback = null;
    target.mTvSubmit = null;
    target.mTvVersion = null;
    target.mBtnLogout = null;
  }
}
