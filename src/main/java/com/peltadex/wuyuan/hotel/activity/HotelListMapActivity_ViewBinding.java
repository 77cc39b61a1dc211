/*
 * Binds HotelListMapActivity's three annotated view fields by id and clears them again on unbind.
 * ButterKnife.bind(activity) creates it, using the window's decor view as the root for the
 * lookups.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class HotelListMapActivity_ViewBinding implements Unbinder {
  private HotelListMapActivity target;

  @UiThread
  public HotelListMapActivity_ViewBinding(HotelListMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListMapActivity_ViewBinding(HotelListMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mMpHotelList = Utils.findRequiredViewAsType(source, R.id.mpHotelList, "field 'mMpHotelList'", MapView.class);
    target.mVpHotelMap = Utils.findRequiredViewAsType(source, R.id.vpHotelMap, "field 'mVpHotelMap'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListMapActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mMpHotelList = null;
    target.mVpHotelMap = null;
  }
}
