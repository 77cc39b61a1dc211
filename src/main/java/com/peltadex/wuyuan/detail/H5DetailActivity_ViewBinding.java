/*
 * Binds the nav bar and web view fields of H5DetailActivity to their layout views by id, and
 * clears them again on unbind.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.MyWebView;
import com.peltadex.wuyuan.widgets.ShareNavBar;

public class H5DetailActivity_ViewBinding implements Unbinder {
  private H5DetailActivity target;

  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target) {
    // With no root given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted field name goes into that error.
    target.mH5detailNavBar = Utils.findRequiredViewAsType(source, R.id.h5detailNavBar, "field 'mH5detailNavBar'", ShareNavBar.class);
    target.mH5detailWebView = Utils.findRequiredViewAsType(source, R.id.h5detailWebView, "field 'mH5detailWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5DetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mH5detailNavBar = null;
    target.mH5detailWebView = null;
  }
}
