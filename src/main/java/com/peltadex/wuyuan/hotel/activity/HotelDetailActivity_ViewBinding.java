/*
 * Generated view binding for HotelDetailActivity: the constructors find each of the seven
 * annotated views by id and assign it to the activity's field, and unbind sets those fields back
 * to null. The one-argument constructor searches the window's decor view, so it only works after
 * setContentView.
 */
package com.peltadex.wuyuan.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  private HotelDetailActivity target;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'mRvImage'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mRvFacility = Utils.findRequiredViewAsType(source, R.id.rvFacility, "field 'mRvFacility'", RecyclerView.class);
    target.mLvRoom = Utils.findRequiredViewAsType(source, R.id.lvRoom, "field 'mLvRoom'", ListView.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'mTvChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so any second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRdNaviBar = null;
    target.mRvImage = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mRvFacility = null;
    target.mLvRoom = null;
    target.mTvChoose = null;
  }
}
