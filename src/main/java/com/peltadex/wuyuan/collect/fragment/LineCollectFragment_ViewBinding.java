/*
 * Binds LineCollectFragment's list and empty view from its inflated layout and clears them again
 * later. The constructor looks each view up by id and assigns it to the fragment's field, and
 * unbind nulls both and may run only once.
 */
package com.peltadex.wuyuan.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;

public class LineCollectFragment_ViewBinding implements Unbinder {
  private LineCollectFragment target;

  @UiThread
  public LineCollectFragment_ViewBinding(LineCollectFragment target, View source) {
    this.target = target;

    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'mRvCollect'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineCollectFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCollect = null;
    target.mEmptyView = null;
  }
}
