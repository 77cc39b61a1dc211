/*
 * Sets four view fields of the activity from a view tree and nulls them on unbind. One binding
 * instance serves one target and can be unbound only once, since a second unbind throws. The
 * one-argument constructor searches the window's decor view, so it can only find the views after
 * the activity's content view is set.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * Binds the views of PoiMapActivity (and of AddPoiMapActivity, which ButterKnife binds through
 * this class as its nearest bound superclass) and clears them on unbind.
 */
public class PoiMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null to detect a second call.
   */
  private PoiMapActivity target;

  @UiThread
  public PoiMapActivity_ViewBinding(PoiMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiMapActivity_ViewBinding(PoiMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in that error.
    target.mPoiMapNavBar = Utils.findRequiredViewAsType(source, R.id.poiMapNavBar, "field 'mPoiMapNavBar'", RDNaviBar.class);
    target.mPoiMapMapView = Utils.findRequiredViewAsType(source, R.id.poiMapMapView, "field 'mPoiMapMapView'", MapView.class);
    target.mPoiMapVp = Utils.findRequiredViewAsType(source, R.id.poiMapVp, "field 'mPoiMapVp'", ViewPager.class);
    target.mPoiMapRv = Utils.findRequiredViewAsType(source, R.id.poiMapRv, "field 'mPoiMapRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoiMapNavBar = null;
    target.mPoiMapMapView = null;
    target.mPoiMapVp = null;
    target.mPoiMapRv = null;
  }
}
