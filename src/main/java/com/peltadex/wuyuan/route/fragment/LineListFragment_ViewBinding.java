/*
 * Connects LineListFragment's mRvLineList to the rvLineList view when constructed and sets it back
 * to null on unbind.
 */
package com.peltadex.wuyuan.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class LineListFragment_ViewBinding implements Unbinder {
  private LineListFragment target;

  @UiThread
  public LineListFragment_ViewBinding(LineListFragment target, View source) {
    this.target = target;

    target.mRvLineList = Utils.findRequiredViewAsType(source, R.id.rvLineList, "field 'mRvLineList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListFragment target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLineList = null;
  }
}
