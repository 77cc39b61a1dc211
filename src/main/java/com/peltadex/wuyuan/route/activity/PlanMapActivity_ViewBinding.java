/*
 * Finds each view the plan map screen uses by resource id under a root view and stores it in the
 * matching field of PlanMapActivity, then sets those fields back to null on unbind. The
 * one-argument constructor takes the activity window's decor view as the root and passes it to the
 * two-argument constructor, which does all the lookups. The kept target reference is the only
 * state: it is set at construction and cleared by unbind, so unbind works once and throws if
 * called again.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PlanMapActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards, which unbind treats as the
   * sign that bindings are already cleared.
   */
  private PlanMapActivity target;

  @UiThread
  public PlanMapActivity_ViewBinding(PlanMapActivity target) {
    // The decor view is the window's top-level view, so the lookups search the whole layout given
    // to setContentView; if this runs before the layout is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanMapActivity_ViewBinding(PlanMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field name goes into that error message. Fields are set one at a time
    // in this order, so a failure partway leaves the earlier fields already assigned.
    target.mPlanMapNavBar = Utils.findRequiredViewAsType(source, R.id.planMapNavBar, "field 'mPlanMapNavBar'", RDNaviBar.class);
    target.mPlanMapMapView = Utils.findRequiredViewAsType(source, R.id.planMapMapView, "field 'mPlanMapMapView'", MapView.class);
    target.mPlanMapIvIcon = Utils.findRequiredViewAsType(source, R.id.planMapIvIcon, "field 'mPlanMapIvIcon'", ImageView.class);
    target.mPlanMapTvName = Utils.findRequiredViewAsType(source, R.id.planMapTvName, "field 'mPlanMapTvName'", TextView.class);
    target.mPlanMapTvSubTitle = Utils.findRequiredViewAsType(source, R.id.planMapTvSubTitle, "field 'mPlanMapTvSubTitle'", TextView.class);
    target.mPlanMapTvGuide = Utils.findRequiredViewAsType(source, R.id.planMapTvGuide, "field 'mPlanMapTvGuide'", TextView.class);
    target.mPlanMapTvArriveTime = Utils.findRequiredViewAsType(source, R.id.planMapTvArriveTime, "field 'mPlanMapTvArriveTime'", TextView.class);
    target.mPlanMapTvTourTime = Utils.findRequiredViewAsType(source, R.id.planMapTvTourTime, "field 'mPlanMapTvTourTime'", TextView.class);
    target.mPlanMapLlTime = Utils.findRequiredViewAsType(source, R.id.planMapLlTime, "field 'mPlanMapLlTime'", LinearLayout.class);
    target.mPlanMapRvPic = Utils.findRequiredViewAsType(source, R.id.planMapRvPic, "field 'mPlanMapRvPic'", RecyclerView.class);
    target.mPlanMapElTop = Utils.findRequiredViewAsType(source, R.id.planMapElTop, "field 'mPlanMapElTop'", ExpandableLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mIvArrow'", ImageView.class);
    target.mPlanMapRlInfo = Utils.findRequiredViewAsType(source, R.id.planMapRlInfo, "field 'mPlanMapRlInfo'", RelativeLayout.class);
    target.mPlanMapRvDayLine = Utils.findRequiredViewAsType(source, R.id.planMapRvDayLine, "field 'mPlanMapRvDayLine'", RecyclerView.class);
    target.mPlanMapRvDistance = Utils.findRequiredViewAsType(source, R.id.planMapRvDistance, "field 'mPlanMapRvDistance'", RecyclerView.class);
    target.mPlanMapTvDay = Utils.findRequiredViewAsType(source, R.id.planMapTvDay, "field 'mPlanMapTvDay'", TextView.class);
    target.mPlanMapRlBottom = Utils.findRequiredViewAsType(source, R.id.planMapRlBottom, "field 'mPlanMapRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanMapActivity target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the check above even
    // though the local copy is still used below.
    this.target = null;

    // Dropping these references stops the activity from reaching views from the old layout after
    // unbind.
    target.mPlanMapNavBar = null;
    target.mPlanMapMapView = null;
    target.mPlanMapIvIcon = null;
    target.mPlanMapTvName = null;
    target.mPlanMapTvSubTitle = null;
    target.mPlanMapTvGuide = null;
    target.mPlanMapTvArriveTime = null;
    target.mPlanMapTvTourTime = null;
    target.mPlanMapLlTime = null;
    target.mPlanMapRvPic = null;
    target.mPlanMapElTop = null;
    target.mIvArrow = null;
    target.mPlanMapRlInfo = null;
    target.mPlanMapRvDayLine = null;
    target.mPlanMapRvDistance = null;
    target.mPlanMapTvDay = null;
    target.mPlanMapRlBottom = null;
  }
}
