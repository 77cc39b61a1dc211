/*
 * Binds the bottom sheet's two option labels and its cancel label to views under a given root, and
 * nulls them on unbind. BottomSheet creates this binding through ButterKnife.bind with its
 * inflated layout.
 */
package com.peltadex.wuyuan.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class BottomSheet_ViewBinding implements Unbinder {
  private BottomSheet target;

  @UiThread
  public BottomSheet_ViewBinding(BottomSheet target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent under source or the view is not a TextView.
    target.mTvFirstOption = Utils.findRequiredViewAsType(source, R.id.tvFirstOption, "field 'mTvFirstOption'", TextView.class);
    target.mTvSecondOption = Utils.findRequiredViewAsType(source, R.id.tvSecondOption, "field 'mTvSecondOption'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheet target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirstOption = null;
    target.mTvSecondOption = null;
    target.mTvCancel = null;
  }
}
