/*
 * ButterKnife binding for AddPlanPointActivity: the constructors find the navigation bar, next
 * text, count badge and next row by id and assign them to the activity's fields, and unbind clears
 * them.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class AddPlanPointActivity_ViewBinding implements Unbinder {
  private AddPlanPointActivity target;

  @UiThread
  public AddPlanPointActivity_ViewBinding(AddPlanPointActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlanPointActivity_ViewBinding(AddPlanPointActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or its view is not of the requested type.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'mRlNext'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlanPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail fast.
    this.target = null;

    target.mRdNaviBar = null;
    target.mTvNext = null;
    target.mTvCount = null;
    target.mRlNext = null;
  }
}
