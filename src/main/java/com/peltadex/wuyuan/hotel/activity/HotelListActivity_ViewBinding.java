/*
 * Connects the activity's annotated view fields to views in a layout. The constructor looks up
 * each id under a root view and assigns the match to the activity's field, and unbind later sets
 * those fields back to null. The lookups can only succeed once the layout has been set.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.peltadex.wuyuan.widgets.RefreshLayout;

public class HotelListActivity_ViewBinding implements Unbinder {
  private HotelListActivity target;

  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLvHotel = Utils.findRequiredViewAsType(source, R.id.lvHotel, "field 'mLvHotel'", ListView.class);
    target.mTvCheckIn = Utils.findRequiredViewAsType(source, R.id.tvCheckIn, "field 'mTvCheckIn'", TextView.class);
    target.mTvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tvCheckInTime, "field 'mTvCheckInTime'", TextView.class);
    target.mTvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'mTvDayCount'", TextView.class);
    target.mTvCheckOutTime = Utils.findRequiredViewAsType(source, R.id.tvCheckOutTime, "field 'mTvCheckOutTime'", TextView.class);
    target.mTvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOut, "field 'mTvCheckOut'", TextView.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'mLlFilter'", LinearLayout.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'mLlOrder'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mRefreshLayout = null;
    target.mLlBottom = null;
    target.mLvHotel = null;
    target.mTvCheckIn = null;
    target.mTvCheckInTime = null;
    target.mTvDayCount = null;
    target.mTvCheckOutTime = null;
    target.mTvCheckOut = null;
    target.mLlFilter = null;
    target.mLlOrder = null;
    target.mEmptyView = null;
  }
}
