/*
 * Connects SpotCollectFragment to the views in its layout: the constructor finds the list and the
 * empty view by id and stores them in the fragment's fields, and unbind sets both back to null.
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

public class SpotCollectFragment_ViewBinding implements Unbinder {
  private SpotCollectFragment target;

  @UiThread
  public SpotCollectFragment_ViewBinding(SpotCollectFragment target, View source) {
    this.target = target;

    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'mRvCollect'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotCollectFragment target = this.target;
    // Because target is nulled on the first call, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCollect = null;
    target.mEmptyView = null;
  }
}
