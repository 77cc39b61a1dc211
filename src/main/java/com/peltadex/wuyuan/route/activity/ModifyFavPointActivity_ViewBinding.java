/*
 * Binds the activity's six view fields to their views and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor searches a given
 * root, looking up each id with Utils.findRequiredViewAsType and passing the field's description
 * for use in its error message. unbind clears the target reference before nulling the fields, so a
 * second call finds no target and throws IllegalStateException.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class ModifyFavPointActivity_ViewBinding implements Unbinder {
  private ModifyFavPointActivity target;

  @UiThread
  public ModifyFavPointActivity_ViewBinding(ModifyFavPointActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyFavPointActivity_ViewBinding(ModifyFavPointActivity target, View source) {
    this.target = target;

    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvCaluate = Utils.findRequiredViewAsType(source, R.id.tvCaluate, "field 'mTvCaluate'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'mTvAdd'", TextView.class);
    target.mLlDayCount = Utils.findRequiredViewAsType(source, R.id.llDayCount, "field 'mLlDayCount'", RelativeLayout.class);
    target.mEpFavList = Utils.findRequiredViewAsType(source, R.id.epFavList, "field 'mEpFavList'", ExpandableListView.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'mTvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyFavPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mTvCaluate = null;
    target.mTvAdd = null;
    target.mLlDayCount = null;
    target.mEpFavList = null;
    target.mTvNextStep = null;
  }
}
