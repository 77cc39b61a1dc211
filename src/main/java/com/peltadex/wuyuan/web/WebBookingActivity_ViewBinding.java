/*
 * Binds WebBookingActivity's single web view field from the window's decor view or a given root
 * view, and nulls it on unbind.
 */
package com.peltadex.wuyuan.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class WebBookingActivity_ViewBinding implements Unbinder {
  private WebBookingActivity target;

  @UiThread
  public WebBookingActivity_ViewBinding(WebBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBookingActivity_ViewBinding(WebBookingActivity target, View source) {
    this.target = target;

    // Looked up by the id wvElong under source; the lookup fails if that view is absent.
    target.mWvElong = Utils.findRequiredViewAsType(source, R.id.wvElong, "field 'mWvElong'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.mWvElong = null;
  }
}
