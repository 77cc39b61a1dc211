/*
 * Butter Knife binding for DiscoverFragment: finds the navigation bar and the discover
 * RecyclerView under a given view and writes them into the fragment's fields, and unbind clears
 * those fields once.
 */
package com.peltadex.wuyuan.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mRdDiscoverNavi = Utils.findRequiredViewAsType(source, R.id.rdDiscoverNavi, "field 'mRdDiscoverNavi'", RDNaviBar.class);
    target.mRvDiscover = Utils.findRequiredViewAsType(source, R.id.rvDiscover, "field 'mRvDiscover'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Throws on a second unbind because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdDiscoverNavi = null;
    target.mRvDiscover = null;
  }
}
