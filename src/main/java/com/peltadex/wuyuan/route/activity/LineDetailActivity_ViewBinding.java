/*
 * Connects LineDetailActivity's expandable list, add label and share nav bar to views found by id,
 * and nulls those fields again when unbound.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.MyExpandableListView;
import com.peltadex.wuyuan.widgets.ShareNavBar;

public class LineDetailActivity_ViewBinding implements Unbinder {
  private LineDetailActivity target;

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target) {
    // Falls back to the window's decor view, which holds the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order; a missing or mistyped view throws and leaves the later fields
    // unassigned.
    target.mRvRouteList = Utils.findRequiredViewAsType(source, R.id.rvRouteList, "field 'mRvRouteList'", MyExpandableListView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'mTvAdd'", TextView.class);
    target.mShareNavBar = Utils.findRequiredViewAsType(source, R.id.shareNavBar, "field 'mShareNavBar'", ShareNavBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRouteList = null;
    target.mTvAdd = null;
    target.mShareNavBar = null;
  }
}
