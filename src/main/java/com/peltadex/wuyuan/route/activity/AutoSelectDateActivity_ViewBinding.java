/*
 * Connects the six view fields of AutoSelectDateActivity to the views with matching ids and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws when an id is missing or its view has a different class. Unbind
 * works once: it drops its own reference first and throws if called again, then nulls every bound
 * field so the activity no longer holds the views.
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

/**
 * Binds the views of AutoSelectDateActivity from its window and clears them on unbind.
 */
public class AutoSelectDateActivity_ViewBinding implements Unbinder {
  private AutoSelectDateActivity target;

  @UiThread
  public AutoSelectDateActivity_ViewBinding(AutoSelectDateActivity target) {
    // setContentView must have run first, or the ids are not found in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSelectDateActivity_ViewBinding(AutoSelectDateActivity target, View source) {
    this.target = target;

    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mAutoSelectDateTvStartDate = Utils.findRequiredViewAsType(source, R.id.autoSelectDateTvStartDate, "field 'mAutoSelectDateTvStartDate'", TextView.class);
    target.mAutoSelectDateTvEndDate = Utils.findRequiredViewAsType(source, R.id.autoSelectDateTvEndDate, "field 'mAutoSelectDateTvEndDate'", TextView.class);
    target.mAutoSelectDateTvDays = Utils.findRequiredViewAsType(source, R.id.autoSelectDateTvDays, "field 'mAutoSelectDateTvDays'", TextView.class);
    target.mAutoSelectDatePicker = Utils.findRequiredViewAsType(source, R.id.autoSelectDatePicker, "field 'mAutoSelectDatePicker'", DayPickerView.class);
    target.mAutoSelectDateNextTv = Utils.findRequiredViewAsType(source, R.id.autoSelectDateNextTv, "field 'mAutoSelectDateNextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSelectDateActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mAutoSelectDateTvStartDate = null;
    target.mAutoSelectDateTvEndDate = null;
    target.mAutoSelectDateTvDays = null;
    target.mAutoSelectDatePicker = null;
    target.mAutoSelectDateNextTv = null;
  }
}
