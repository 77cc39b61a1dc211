/*
 * Connects FavPointListFragment's mVpFav to the vpFav view as a NoScrollViewPager, throwing if the
 * view is missing or has the wrong type. unbind clears both the field and the target reference,
 * and a second call throws IllegalStateException.
 */
package com.peltadex.wuyuan.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.NoScrollViewPager;

public class FavPointListFragment_ViewBinding implements Unbinder {
  private FavPointListFragment target;

  @UiThread
  public FavPointListFragment_ViewBinding(FavPointListFragment target, View source) {
    this.target = target;

    target.mVpFav = Utils.findRequiredViewAsType(source, R.id.vpFav, "field 'mVpFav'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavPointListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFav = null;
  }
}
