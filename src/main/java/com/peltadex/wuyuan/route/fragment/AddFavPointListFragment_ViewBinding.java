/*
 * Connects AddFavPointListFragment's mRvPoiList to the rvPoiList view, throwing if that view is
 * missing or has the wrong type. unbind nulls both the field and the target reference, and a
 * second call throws IllegalStateException.
 */
package com.peltadex.wuyuan.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class AddFavPointListFragment_ViewBinding implements Unbinder {
  private AddFavPointListFragment target;

  @UiThread
  public AddFavPointListFragment_ViewBinding(AddFavPointListFragment target, View source) {
    this.target = target;

    target.mRvPoiList = Utils.findRequiredViewAsType(source, R.id.rvPoiList, "field 'mRvPoiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavPointListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPoiList = null;
  }
}
