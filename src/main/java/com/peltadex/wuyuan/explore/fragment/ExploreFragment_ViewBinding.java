/*
 * Butter Knife binding for ExploreFragment: finds the navigation bar, the pager and the tab layout
 * under the given root and assigns them to the fragment, and unbind nulls them.
 */
package com.peltadex.wuyuan.explore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mVpFavPoint = Utils.findRequiredViewAsType(source, R.id.vpFavPoint, "field 'mVpFavPoint'", ViewPager.class);
    target.mTlFavPoi = Utils.findRequiredViewAsType(source, R.id.tlFavPoi, "field 'mTlFavPoi'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mVpFavPoint = null;
    target.mTlFavPoi = null;
  }
}
