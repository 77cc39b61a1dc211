/*
 * Generated view binding for PlanFragment: the constructor looks up six views in the given root by
 * id and assigns them to the fragment's fields, and unbind() clears those fields again. It must be
 * constructed before the fragment touches those fields, and unbound only once.
 */
package com.peltadex.wuyuan.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class PlanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null, which marks this binding as spent.
   */
  private PlanFragment target;

  @UiThread
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type, so the layout must contain all six ids.
    target.mRouteNaviBar = Utils.findRequiredViewAsType(source, R.id.routeNaviBar, "field 'mRouteNaviBar'", RDNaviBar.class);
    target.mRouteVp = Utils.findRequiredViewAsType(source, R.id.routeVp, "field 'mRouteVp'", ViewPager.class);
    target.mRouteTvHow = Utils.findRequiredViewAsType(source, R.id.routeTvHow, "field 'mRouteTvHow'", TextView.class);
    target.mRouteTvCreatePlanBg = Utils.findRequiredViewAsType(source, R.id.routeTvCreatePlanBg, "field 'mRouteTvCreatePlanBg'", ImageView.class);
    target.mRouteClickArea = Utils.findRequiredViewAsType(source, R.id.routeClickArea, "field 'mRouteClickArea'", ImageView.class);
    target.mRouteEmptyViewIv = Utils.findRequiredViewAsType(source, R.id.routeEmptyViewIv, "field 'mRouteEmptyViewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields, so a second unbind() hits the null check above and
    // throws instead of silently repeating.
    this.target = null;

    target.mRouteNaviBar = null;
    target.mRouteVp = null;
    target.mRouteTvHow = null;
    target.mRouteTvCreatePlanBg = null;
    target.mRouteClickArea = null;
    target.mRouteEmptyViewIv = null;
  }
}
