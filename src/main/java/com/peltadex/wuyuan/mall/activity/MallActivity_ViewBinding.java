/*
 * Binds MallActivity's WebView and navigation bar fields by id, failing if either view is missing
 * or of another type, and clears both on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.peltadex.wuyuan.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Looks the views up in the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(MallActivity target, View source) {
    this.target = target;

    target.mWvMall = Utils.findRequiredViewAsType(source, R.id.wvMall, "field 'mWvMall'", WebView.class);
    target.mMallNavBar = Utils.findRequiredViewAsType(source, R.id.mallNavBar, "field 'mMallNavBar'", RDNaviBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvMall = null;
    target.mMallNavBar = null;
  }
}
