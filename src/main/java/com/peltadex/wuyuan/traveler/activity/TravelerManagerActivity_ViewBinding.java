/*
 * Connects the activity's two @BindView fields to views in its layout when ButterKnife.bind(this)
 * runs, and clears them again on unbind.
 */
package com.peltadex.wuyuan.traveler.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class TravelerManagerActivity_ViewBinding implements Unbinder {
  private TravelerManagerActivity target;

  @UiThread
  public TravelerManagerActivity_ViewBinding(TravelerManagerActivity target) {
    // Looks the views up under the window's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelerManagerActivity_ViewBinding(TravelerManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mRvTravler = Utils.findRequiredViewAsType(source, R.id.rvTravler, "field 'mRvTravler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelerManagerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mRvTravler = null;
  }
}
