/*
 * Finds PlanTypeSelectActivity's nav bar and both card views by resource id under a root view, and
 * sets those fields to null on unbind. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class PlanTypeSelectActivity_ViewBinding implements Unbinder {
  private PlanTypeSelectActivity target;

  @UiThread
  public PlanTypeSelectActivity_ViewBinding(PlanTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanTypeSelectActivity_ViewBinding(PlanTypeSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has the wrong class, naming the field
    // in the message.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mOneKeyCard = Utils.findRequiredViewAsType(source, R.id.oneKeyCard, "field 'mOneKeyCard'", LinearLayout.class);
    target.mManualCard = Utils.findRequiredViewAsType(source, R.id.manualCard, "field 'mManualCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanTypeSelectActivity target = this.target;
    // Unbind works only once; the target is nulled below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mOneKeyCard = null;
    target.mManualCard = null;
  }
}
