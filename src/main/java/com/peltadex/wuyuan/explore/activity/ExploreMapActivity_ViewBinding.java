/*
 * Butter Knife binding for ExploreMapActivity: fills the navigation bar, map view and pager fields
 * from the layout, which the activity needs before it calls any of them. unbind sets all three
 * back to null.
 */
package com.peltadex.wuyuan.explore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class ExploreMapActivity_ViewBinding implements Unbinder {
  private ExploreMapActivity target;

  @UiThread
  public ExploreMapActivity_ViewBinding(ExploreMapActivity target) {
    // Searches from the window's decor view, which covers everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreMapActivity_ViewBinding(ExploreMapActivity target, View source) {
    this.target = target;

    target.mExploreMapNavBar = Utils.findRequiredViewAsType(source, R.id.exploreMapNavBar, "field 'mExploreMapNavBar'", RDNaviBar.class);
    // A missing id or a view of another class throws here, so a layout without the map fails at
    // bind time rather than at the first map call.
    target.mExploreMapView = Utils.findRequiredViewAsType(source, R.id.exploreMapView, "field 'mExploreMapView'", MapView.class);
    target.mExploreMapVp = Utils.findRequiredViewAsType(source, R.id.exploreMapVp, "field 'mExploreMapVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mExploreMapNavBar = null;
    target.mExploreMapView = null;
    target.mExploreMapVp = null;
  }
}
