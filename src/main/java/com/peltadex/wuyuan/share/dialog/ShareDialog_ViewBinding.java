/*
 * Fills ShareDialog's five button fields from the inflated sheet view and clears them again. The
 * constructor finds each id under source, checks its type and stores it, throwing with the quoted
 * field name if a view is absent or of another type. unbind sets all five fields to null.
 */
package com.peltadex.wuyuan.share.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * This two-argument form is the only constructor, matching ShareDialog's ButterKnife.bind(this,
   * view) call on its own inflated view.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.mShareTvWechat = Utils.findRequiredViewAsType(source, R.id.shareTvWechat, "field 'mShareTvWechat'", TextView.class);
    target.mShareTvWechatCircle = Utils.findRequiredViewAsType(source, R.id.shareTvWechatCircle, "field 'mShareTvWechatCircle'", TextView.class);
    target.mShareTvQQ = Utils.findRequiredViewAsType(source, R.id.shareTvQQ, "field 'mShareTvQQ'", TextView.class);
    target.mShareTvWeibo = Utils.findRequiredViewAsType(source, R.id.shareTvWeibo, "field 'mShareTvWeibo'", TextView.class);
    target.mShareTvCancel = Utils.findRequiredViewAsType(source, R.id.shareTvCancel, "field 'mShareTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Drops target before clearing, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTvWechat = null;
    target.mShareTvWechatCircle = null;
    target.mShareTvQQ = null;
    target.mShareTvWeibo = null;
    target.mShareTvCancel = null;
  }
}
