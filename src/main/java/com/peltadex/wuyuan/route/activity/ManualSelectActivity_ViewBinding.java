/*
 * Connects ManualSelectActivity's nav bar, two date labels, next button and day picker to views
 * found by id under a root view, and nulls those fields on unbind.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.common.calendarview.DayPickerView;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class ManualSelectActivity_ViewBinding implements Unbinder {
  private ManualSelectActivity target;

  @UiThread
  public ManualSelectActivity_ViewBinding(ManualSelectActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualSelectActivity_ViewBinding(ManualSelectActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws IllegalStateException
    // naming its field, leaving earlier fields assigned and later ones untouched.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mManualSelectDateTvStartDate = Utils.findRequiredViewAsType(source, R.id.manualSelectDateTvStartDate, "field 'mManualSelectDateTvStartDate'", TextView.class);
    target.mManualSelectDateTvStartDes = Utils.findRequiredViewAsType(source, R.id.manualSelectDateTvStartDes, "field 'mManualSelectDateTvStartDes'", TextView.class);
    target.mManualSelectDateNextTv = Utils.findRequiredViewAsType(source, R.id.manualSelectDateNextTv, "field 'mManualSelectDateNextTv'", TextView.class);
    target.mManualSelectDatePicker = Utils.findRequiredViewAsType(source, R.id.manualSelectDatePicker, "field 'mManualSelectDatePicker'", DayPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualSelectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mManualSelectDateTvStartDate = null;
    target.mManualSelectDateTvStartDes = null;
    target.mManualSelectDateNextTv = null;
    target.mManualSelectDatePicker = null;
  }
}
