/*
 * Fills the three view fields of SysMessageActivity from its layout and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws when an id is missing or its view has another class, so a layout change must keep these
 * ids and classes.
 */
package com.peltadex.wuyuan.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * Binds the navigation bar, the message list and its empty view of SysMessageActivity.
 */
public class SysMessageActivity_ViewBinding implements Unbinder {
  private SysMessageActivity target;

  @UiThread
  public SysMessageActivity_ViewBinding(SysMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMessageActivity_ViewBinding(SysMessageActivity target, View source) {
    this.target = target;

    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'mRvMessage'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a repeated call.
    this.target = null;

    target.mRdNaviBar = null;
    target.mRvMessage = null;
    target.mEmptyView = null;
  }
}
