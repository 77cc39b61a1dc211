/*
 * Sets the fragment's tab bar and pager fields from the view passed in and nulls them on unbind,
 * so the fragment holds no views after that. A second unbind throws.
 */
package com.peltadex.wuyuan.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

/**
 * Sets the tab bar and pager fields of FavFragment from the inflated view and clears them again
 * on unbind.
 */
public class FavFragment_ViewBinding implements Unbinder {
  private FavFragment target;

  @UiThread
  public FavFragment_ViewBinding(FavFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type.
    target.mTlFavPoi = Utils.findRequiredViewAsType(source, R.id.tlFavPoi, "field 'mTlFavPoi'", TabLayout.class);
    target.mVpFavPoint = Utils.findRequiredViewAsType(source, R.id.vpFavPoint, "field 'mVpFavPoint'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops the fragment before its fields are nulled.
    this.target = null;

    target.mTlFavPoi = null;
    target.mVpFavPoint = null;
  }
}
