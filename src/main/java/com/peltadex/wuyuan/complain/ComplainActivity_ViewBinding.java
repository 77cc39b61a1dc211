/*
 * Connects ComplainActivity's annotated fields and its OnClick handler to the views of its layout.
 * The constructor finds each view by id under a root view, casts it and stores it in the activity;
 * the two cards also get a listener that forwards taps to OnClick. unbind later clears these
 * fields and listeners and may run only once per binding.
 */
package com.peltadex.wuyuan.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Held only so unbind can detach the phone card's listener; the next field does the same for the
   * web card.
   */
  private View view2131296321;

  private View view2131296322;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the activity window's decor view as the root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.cardPhone, "field 'mCardPhone' and method 'OnClick'");
    target.mCardPhone = Utils.castView(view, R.id.cardPhone, "field 'mCardPhone'", CardView.class);
    view2131296321 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the current one
    // has been handled, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvWeb = Utils.findRequiredViewAsType(source, R.id.tvWeb, "field 'mTvWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardWeb, "field 'mCardWeb' and method 'OnClick'");
    target.mCardWeb = Utils.castView(view, R.id.cardWeb, "field 'mCardWeb'", CardView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // Clearing target first makes a second unbind hit this check and throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mTvPhone = null;
    target.mCardPhone = null;
    target.mTvWeb = null;
    target.mCardWeb = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
