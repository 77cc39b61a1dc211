/*
 * ButterKnife binding for AddFavPointActivity: the constructors look up the four @BindView fields
 * by id under a root view, and unbind sets them back to null.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class AddFavPointActivity_ViewBinding implements Unbinder {
  private AddFavPointActivity target;

  @UiThread
  public AddFavPointActivity_ViewBinding(AddFavPointActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFavPointActivity_ViewBinding(AddFavPointActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type.
    target.mTlFavPoi = Utils.findRequiredViewAsType(source, R.id.tlFavPoi, "field 'mTlFavPoi'", TabLayout.class);
    target.mVpFavPoint = Utils.findRequiredViewAsType(source, R.id.vpFavPoint, "field 'mVpFavPoint'", ViewPager.class);
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.mTlFavPoi = null;
    target.mVpFavPoint = null;
    target.mRdNaviBar = null;
    target.mTvSave = null;
  }
}
