/*
 * Copies four views of ConfirmFavPointActivity out of a source view into its fields by id and
 * type, and the one-argument constructor uses the activity's window decor view as that source.
 * unbind must be called once after binding: it nulls those fields and the stored target.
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
import com.peltadex.wuyuan.widgets.RDNaviBar;

/**
 * Binds the views of ConfirmFavPointActivity from its window and clears them on unbind.
 */
public class ConfirmFavPointActivity_ViewBinding implements Unbinder {
  private ConfirmFavPointActivity target;

  @UiThread
  public ConfirmFavPointActivity_ViewBinding(ConfirmFavPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmFavPointActivity_ViewBinding(ConfirmFavPointActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised if the id is missing or the view has another
    // type.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvCaluate = Utils.findRequiredViewAsType(source, R.id.tvCaluate, "field 'mTvCaluate'", TextView.class);
    target.mEpFavList = Utils.findRequiredViewAsType(source, R.id.epFavList, "field 'mEpFavList'", ExpandableListView.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'mTvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmFavPointActivity target = this.target;
    // A second unbind finds target already null and throws, because the stored reference is
    // cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mTvCaluate = null;
    target.mEpFavList = null;
    target.mTvNextStep = null;
  }
}
