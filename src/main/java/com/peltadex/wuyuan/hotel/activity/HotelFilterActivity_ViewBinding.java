/*
 * Butter Knife view binding for the hotel filter screen. The constructor looks up each annotated
 * view in the layout by id, checks its type and assigns it to the activity's field. unbind
 * detaches the activity and nulls those fields so that the activity no longer holds the views.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;
import com.peltadex.wuyuan.widgets.edmodo.rangebar.RangeBar;

public class HotelFilterActivity_ViewBinding implements Unbinder {
  private HotelFilterActivity target;

  @UiThread
  public HotelFilterActivity_ViewBinding(HotelFilterActivity target) {
    // With no root view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelFilterActivity_ViewBinding(HotelFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type; the
    // quoted field name is used in that error message.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvPriceRange = Utils.findRequiredViewAsType(source, R.id.tvPriceRange, "field 'mTvPriceRange'", TextView.class);
    target.mRbPrice = Utils.findRequiredViewAsType(source, R.id.rbPrice, "field 'mRbPrice'", RangeBar.class);
    target.mTvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftPrice, "field 'mTvLeftPrice'", TextView.class);
    target.mTvRightPrice = Utils.findRequiredViewAsType(source, R.id.tvRightPrice, "field 'mTvRightPrice'", TextView.class);
    target.mTvFacility = Utils.findRequiredViewAsType(source, R.id.tvFacility, "field 'mTvFacility'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
    target.mSvTop = Utils.findRequiredViewAsType(source, R.id.svTop, "field 'mSvTop'", ScrollView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'mTvClear'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mTlTags = Utils.findRequiredViewAsType(source, R.id.tlFacility, "field 'mTlTags'", TagContainerLayout.class);
    target.mTlLevel = Utils.findRequiredViewAsType(source, R.id.tlLevel, "field 'mTlLevel'", TagContainerLayout.class);
    target.mTlArea = Utils.findRequiredViewAsType(source, R.id.tlArea, "field 'mTlArea'", TagContainerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelFilterActivity target = this.target;
    // Guards against unbinding twice, because the target reference has already been cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind fails the check above instead of
    // touching the activity.
    this.target = null;

    // Each field filled by the constructor is reset here so that the activity no longer refers to
    // its views.
    target.mRdNaviBar = null;
    target.mTvLevel = null;
    target.mTvPrice = null;
    target.mTvPriceRange = null;
    target.mRbPrice = null;
    target.mTvLeftPrice = null;
    target.mTvRightPrice = null;
    target.mTvFacility = null;
    target.mTvArea = null;
    target.mSvTop = null;
    target.mTvClear = null;
    target.mTvConfirm = null;
    target.mTlTags = null;
    target.mTlLevel = null;
    target.mTlArea = null;
  }
}
