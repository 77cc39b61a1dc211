/*
 * Connects MallFragment's WebView field to the view with id wvMall and nulls it on unbind; a
 * second unbind throws because the target is already cleared.
 */
package com.peltadex.wuyuan.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mWvMall = Utils.findRequiredViewAsType(source, R.id.wvMall, "field 'mWvMall'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvMall = null;
  }
}
