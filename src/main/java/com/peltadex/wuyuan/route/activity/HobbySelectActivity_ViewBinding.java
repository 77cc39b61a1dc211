/*
 * Connects HobbySelectActivity's three bound fields to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class HobbySelectActivity_ViewBinding implements Unbinder {
  private HobbySelectActivity target;

  @UiThread
  public HobbySelectActivity_ViewBinding(HobbySelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbySelectActivity_ViewBinding(HobbySelectActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; fields assigned
    // before the failing one stay set.
    target.mHobbySelectNavBar = Utils.findRequiredViewAsType(source, R.id.hobbySelectNavBar, "field 'mHobbySelectNavBar'", RDNaviBar.class);
    target.mHobbySelectRv = Utils.findRequiredViewAsType(source, R.id.hobbySelectRv, "field 'mHobbySelectRv'", RecyclerView.class);
    target.mHobbySelectTvNext = Utils.findRequiredViewAsType(source, R.id.hobbySelectTvNext, "field 'mHobbySelectTvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbySelectActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHobbySelectNavBar = null;
    target.mHobbySelectRv = null;
    target.mHobbySelectTvNext = null;
  }
}
