/*
 * ButterKnife binder for PlanDetailActivity: the constructor looks up the four annotated views by
 * id in the given root and stores them in the activity's fields, and unbind sets those fields back
 * to null, throwing if called a second time.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.ShareNavBar;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, if an id is absent or the view has
    // another type.
    target.mPlanDetailNavBar = Utils.findRequiredViewAsType(source, R.id.planDetailNavBar, "field 'mPlanDetailNavBar'", ShareNavBar.class);
    target.mPlanDetailListElv = Utils.findRequiredViewAsType(source, R.id.planDetailListElv, "field 'mPlanDetailListElv'", ExpandableListView.class);
    target.mPlanDetailTvAdjust = Utils.findRequiredViewAsType(source, R.id.planDetailTvAdjust, "field 'mPlanDetailTvAdjust'", TextView.class);
    target.mPlanDetailTvDone = Utils.findRequiredViewAsType(source, R.id.planDetailTvDone, "field 'mPlanDetailTvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlanDetailNavBar = null;
    target.mPlanDetailListElv = null;
    target.mPlanDetailTvAdjust = null;
    target.mPlanDetailTvDone = null;
  }
}
