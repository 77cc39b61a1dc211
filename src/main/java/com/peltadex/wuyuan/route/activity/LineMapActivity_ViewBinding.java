/*
 * Connects LineMapActivity's sixteen bound fields to views found by id under a root view, and
 * nulls them all on unbind. The fields include a map view, an expandable layout and three
 * RecyclerViews. Construction and unbind are meant for the UI thread, and the target reference
 * held between them is what marks the binding as live.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LineMapActivity_ViewBinding implements Unbinder {
  private LineMapActivity target;

  @UiThread
  public LineMapActivity_ViewBinding(LineMapActivity target) {
    // Takes the root from the window's decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineMapActivity_ViewBinding(LineMapActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException when the id is absent from the layout or the view is
    // not of the given class, naming the field in the message; lookups before the failing one
    // remain assigned.
    target.mRdNaviBar = Utils.findRequiredViewAsType(source, R.id.rdNaviBar, "field 'mRdNaviBar'", RDNaviBar.class);
    target.mMvLine = Utils.findRequiredViewAsType(source, R.id.mvLine, "field 'mMvLine'", MapView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mTvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'mTvGuide'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'mTvArriveTime'", TextView.class);
    target.mTvTourTime = Utils.findRequiredViewAsType(source, R.id.tvTourTime, "field 'mTvTourTime'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mIvArrow'", ImageView.class);
    target.mRvLine = Utils.findRequiredViewAsType(source, R.id.rvLine, "field 'mRvLine'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mLlBottom'", RelativeLayout.class);
    target.mElTop = Utils.findRequiredViewAsType(source, R.id.elTop, "field 'mElTop'", ExpandableLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'mTvDay'", TextView.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'mRlInfo'", RelativeLayout.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'mRvPic'", RecyclerView.class);
    target.mRvDistance = Utils.findRequiredViewAsType(source, R.id.rvDistance, "field 'mRvDistance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for clearing its fields after this.target is set
    // to null, which makes any later unbind throw.
    LineMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to these views, the map view included.
    target.mRdNaviBar = null;
    target.mMvLine = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvSubTitle = null;
    target.mTvGuide = null;
    target.mTvArriveTime = null;
    target.mTvTourTime = null;
    target.mIvArrow = null;
    target.mRvLine = null;
    target.mLlBottom = null;
    target.mElTop = null;
    target.mTvDay = null;
    target.mRlInfo = null;
    target.mRvPic = null;
    target.mRvDistance = null;
  }
}
