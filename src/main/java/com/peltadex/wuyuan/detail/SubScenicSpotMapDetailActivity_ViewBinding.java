/*
 * Binds the map view and the navigation bar of SubScenicSpotMapDetailActivity by view id, and
 * clears them again on unbind.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class SubScenicSpotMapDetailActivity_ViewBinding implements Unbinder {
  private SubScenicSpotMapDetailActivity target;

  @UiThread
  public SubScenicSpotMapDetailActivity_ViewBinding(SubScenicSpotMapDetailActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubScenicSpotMapDetailActivity_ViewBinding(SubScenicSpotMapDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without either view fails at bind time.
    target.mSubScenicSpotMapDetailMapView = Utils.findRequiredViewAsType(source, R.id.subScenicSpotMapDetailMapView, "field 'mSubScenicSpotMapDetailMapView'", MapView.class);
    target.mSubScenicSpotMapDetailNavBar = Utils.findRequiredViewAsType(source, R.id.subScenicSpotMapDetailNavBar, "field 'mSubScenicSpotMapDetailNavBar'", RDNaviBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubScenicSpotMapDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubScenicSpotMapDetailMapView = null;
    target.mSubScenicSpotMapDetailNavBar = null;
  }
}
