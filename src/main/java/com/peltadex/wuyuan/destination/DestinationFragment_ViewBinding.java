/*
 * Connects DestinationFragment's two view fields to views in its inflated layout and releases them
 * later. The constructor finds each view by id, requiring that it exists and has the expected
 * type. unbind nulls both fields and its own target reference.
 */
package com.peltadex.wuyuan.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class DestinationFragment_ViewBinding implements Unbinder {
  private DestinationFragment target;

  @UiThread
  public DestinationFragment_ViewBinding(DestinationFragment target, View source) {
    this.target = target;

    target.mDestinationNavBar = Utils.findRequiredViewAsType(source, R.id.destinationNavBar, "field 'mDestinationNavBar'", RDNaviBar.class);
    target.mDestinationRv = Utils.findRequiredViewAsType(source, R.id.destinationRv, "field 'mDestinationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationFragment target = this.target;
    // The first call clears target, so a second unbind fails immediately instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDestinationNavBar = null;
    target.mDestinationRv = null;
  }
}
