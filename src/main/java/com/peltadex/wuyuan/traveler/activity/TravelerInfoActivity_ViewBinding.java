/*
 * Connects TravelerInfoActivity's annotated fields and its onClick handler to the views in the
 * activity's layout. The constructor looks up each view by id, fails if one is missing or of the
 * wrong type, and stores it straight into the activity's fields. The birthday, save and ID type
 * views also get a click listener that forwards to onClick. unbind reverses all of this by
 * clearing the fields and detaching the three listeners, and it may run only once.
 */
package com.peltadex.wuyuan.traveler.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class TravelerInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private TravelerInfoActivity target;

  /**
   * The three views with forwarded clicks are kept so that unbind can remove their listeners.
   */
  private View etBirthDayView;
  private View tvSaveView;
  private View tvIDTypeView;

  @UiThread
  public TravelerInfoActivity_ViewBinding(TravelerInfoActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the whole
    // window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelerInfoActivity_ViewBinding(final TravelerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the named class; the
    // quoted string names the field in that error message.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mEtFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'mEtFullName'", EditText.class);
    target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'mEtFirstName'", EditText.class);
    target.mEtLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'mEtLastName'", EditText.class);
    target.mEtID = Utils.findRequiredViewAsType(source, R.id.etID, "field 'mEtID'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'mTvSex'", TextView.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRbMale'", RadioButton.class);
    target.mRbFamale = Utils.findRequiredViewAsType(source, R.id.rbFamale, "field 'mRbFamale'", RadioButton.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'mRgSex'", RadioGroup.class);
    target.mTvBirthDay = Utils.findRequiredViewAsType(source, R.id.tvBirthDay, "field 'mTvBirthDay'", TextView.class);
    // etBirthDay is both a field and a click target, so it is found once, cast for the field and
    // kept in view for the listener.
    view = Utils.findRequiredView(source, R.id.etBirthDay, "field 'mEtBirthDay' and method 'onClick'");
    target.mEtBirthDay = Utils.castView(view, R.id.etBirthDay, "field 'mEtBirthDay'", TextView.class);
    etBirthDayView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // first, so a quick double tap does not repeat onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'mIvRightIcon'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIDType, "field 'mTvIDType' and method 'onClick'");
    target.mTvIDType = Utils.castView(view, R.id.tvIDType, "field 'mTvIDType'", TextView.class);
    tvIDTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelerInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice, and target is nulled before the fields so
    // that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mTv = null;
    target.mEtFullName = null;
    target.mEtFirstName = null;
    target.mEtLastName = null;
    target.mEtID = null;
    target.mTvSex = null;
    target.mRbMale = null;
    target.mRbFamale = null;
    target.mRgSex = null;
    target.mTvBirthDay = null;
    target.mEtBirthDay = null;
    target.mIvRightIcon = null;
    target.mEtPhone = null;
    target.mTvSave = null;
    target.mTvIDType = null;

    // Detaching the listeners drops the references they hold to the activity through target.
    etBirthDayView.setOnClickListener(null);
    etBirthDayView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvIDTypeView.setOnClickListener(null);
    tvIDTypeView = null;
  }
}
