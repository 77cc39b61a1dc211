/*
 * Fills in the activity's five bound view fields from its layout and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, which is the root that
 * holds the activity's whole content.
 */
package com.peltadex.wuyuan.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.RDNaviBar;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and it names the
    // quoted field in the message. Binding therefore fails as a whole before onCreate goes on to
    // use any of these fields.
    target.mCommentListNavBar = Utils.findRequiredViewAsType(source, R.id.commentListNavBar, "field 'mCommentListNavBar'", RDNaviBar.class);
    target.mCommentListRv = Utils.findRequiredViewAsType(source, R.id.commentListRv, "field 'mCommentListRv'", EmptyRecyclerView.class);
    target.mCommentListTvWrite = Utils.findRequiredViewAsType(source, R.id.commentListTvWrite, "field 'mCommentListTvWrite'", TextView.class);
    target.mCommentListIvWrite = Utils.findRequiredViewAsType(source, R.id.commentListIvWrite, "field 'mCommentListIvWrite'", ImageView.class);
    target.mCommentListEmptyView = Utils.findRequiredViewAsType(source, R.id.commentListEmptyView, "field 'mCommentListEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws IllegalStateException instead of clearing
    // the fields twice.
    this.target = null;

    target.mCommentListNavBar = null;
    target.mCommentListRv = null;
    target.mCommentListTvWrite = null;
    target.mCommentListIvWrite = null;
    target.mCommentListEmptyView = null;
  }
}
