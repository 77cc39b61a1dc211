/*
 * Binds a CommonWebActivity's navigation bar and web view fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.peltadex.wuyuan.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, using the field description in its message, when the id is
    // absent or the view has another type.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mWvCommon = Utils.findRequiredViewAsType(source, R.id.wvCommon, "field 'mWvCommon'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRdNaviBar = null;
    target.mWvCommon = null;
  }
}
