/*
 * Binds the write-comment screen's views to fields of WriteCommentActivity and later clears them,
 * using Butter Knife's Unbinder contract. A constructor looks up each view by resource id under a
 * root view and assigns it, cast to its declared type, to the matching activity field. unbind()
 * reverses this by nulling the same fields. It must run after construction, and only once, because
 * a second call throws.
 */
package com.peltadex.wuyuan.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Delegates with the window's decor view as the lookup root, so every id is searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target, View source) {
    // Kept so that unbind() knows which activity's fields to clear.
    this.target = target;

    target.mWriteCommentNavBar = Utils.findRequiredViewAsType(source, R.id.writeCommentNavBar, "field 'mWriteCommentNavBar'", RDNaviBar.class);
    target.mWriteCommentRatingBar = Utils.findRequiredViewAsType(source, R.id.writeCommentRatingBar, "field 'mWriteCommentRatingBar'", RatingBar.class);
    target.mWriteCommentEt = Utils.findRequiredViewAsType(source, R.id.writeCommentEt, "field 'mWriteCommentEt'", EditText.class);
    target.mWriteCommentTvPoiName = Utils.findRequiredViewAsType(source, R.id.writeCommentTvPoiName, "field 'mWriteCommentTvPoiName'", TextView.class);
    target.mWriteCommentTvCount = Utils.findRequiredViewAsType(source, R.id.writeCommentTvCount, "field 'mWriteCommentTvCount'", TextView.class);
    target.mWriteCommentRv = Utils.findRequiredViewAsType(source, R.id.writeCommentRv, "field 'mWriteCommentRv'", RecyclerView.class);
    target.mWriteCommentRatingTv = Utils.findRequiredViewAsType(source, R.id.writeCommentRatingTv, "field 'mWriteCommentRatingTv'", TextView.class);
    target.mRectangleLeft = Utils.findRequiredViewAsType(source, R.id.rectangle_left, "field 'mRectangleLeft'", ImageView.class);
    target.mRectangleRight = Utils.findRequiredViewAsType(source, R.id.rectangle_right, "field 'mRectangleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the bindings as released even while the rest of
    // this method runs.
    this.target = null;

    // Nulling each field drops the activity's references to views that belonged to the old layout.
    target.mWriteCommentNavBar = null;
    target.mWriteCommentRatingBar = null;
    target.mWriteCommentEt = null;
    target.mWriteCommentTvPoiName = null;
    target.mWriteCommentTvCount = null;
    target.mWriteCommentRv = null;
    target.mWriteCommentRatingTv = null;
    target.mRectangleLeft = null;
    target.mRectangleRight = null;
  }
}
