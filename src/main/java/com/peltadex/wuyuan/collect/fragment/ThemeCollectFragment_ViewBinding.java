/*
 * Fills in the fragment's two bound view fields from the inflated layout and clears them again on
 * unbind.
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

public class ThemeCollectFragment_ViewBinding implements Unbinder {
  private ThemeCollectFragment target;

  @UiThread
  public ThemeCollectFragment_ViewBinding(ThemeCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rvCollect, "field 'mRvCollect'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mRvCollect = null;
    target.mEmptyView = null;
  }
}
