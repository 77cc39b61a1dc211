/*
 * Binds the map view, nav bar and view pager fields of PoiMapDetailActivity to their layout views
 * by id. On unbind it sets them back to null so the activity no longer holds those views.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class PoiMapDetailActivity_ViewBinding implements Unbinder {
  private PoiMapDetailActivity target;

  @UiThread
  public PoiMapDetailActivity_ViewBinding(PoiMapDetailActivity target) {
    // The window's decor view serves as the root when the caller gives none.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiMapDetailActivity_ViewBinding(PoiMapDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the stated class; the quoted
    // field name appears in the failure message.
    target.mPoiMapDetailMapView = Utils.findRequiredViewAsType(source, R.id.poiMapDetailMapView, "field 'mPoiMapDetailMapView'", MapView.class);
    target.mPoiMapDetailNavBar = Utils.findRequiredViewAsType(source, R.id.poiMapDetailNavBar, "field 'mPoiMapDetailNavBar'", RDNaviBar.class);
    target.mPoiMapDetailVp = Utils.findRequiredViewAsType(source, R.id.poiMapDetailVp, "field 'mPoiMapDetailVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiMapDetailActivity target = this.target;
    // Bindings can be cleared only once; target is nulled before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoiMapDetailMapView = null;
    target.mPoiMapDetailNavBar = null;
    target.mPoiMapDetailVp = null;
  }
}
