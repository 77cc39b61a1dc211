/*
 * Butter Knife binding for RegionSpotListActivity: the constructors find the navigation bar and
 * the spot RecyclerView by id and write them into the activity's fields. unbind nulls those fields
 * again, and it may run only once per binding.
 */
package com.peltadex.wuyuan.destination.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class RegionSpotListActivity_ViewBinding implements Unbinder {
  private RegionSpotListActivity target;

  @UiThread
  public RegionSpotListActivity_ViewBinding(RegionSpotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSpotListActivity_ViewBinding(RegionSpotListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // class; the quoted field name goes into that error.
    target.mRegionSpotListNavBar = Utils.findRequiredViewAsType(source, R.id.regionSpotListNavBar, "field 'mRegionSpotListNavBar'", RDNaviBar.class);
    target.mRegionSpotListRv = Utils.findRequiredViewAsType(source, R.id.regionSpotListRv, "field 'mRegionSpotListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSpotListActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegionSpotListNavBar = null;
    target.mRegionSpotListRv = null;
  }
}
