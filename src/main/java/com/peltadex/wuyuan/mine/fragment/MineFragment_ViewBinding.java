/*
 * Connects MineFragment's @BindView fields to views in its inflated layout and clears them again.
 * The constructor fills each field from the source view, and unbind sets them all back to null.
 */
package com.peltadex.wuyuan.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Looks up each view by its id and casts it to the field's type. findRequiredViewAsType throws
   * if the id is missing or the type is wrong, and the "field '…'" string names the field in that
   * error.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'mTvSignature'", TextView.class);
    target.mRlMine = Utils.findRequiredViewAsType(source, R.id.rlMine, "field 'mRlMine'", RelativeLayout.class);
    target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.rlSetting, "field 'mRlSetting'", RelativeLayout.class);
    target.mRlVisiter = Utils.findRequiredViewAsType(source, R.id.rlVisiter, "field 'mRlVisiter'", RelativeLayout.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rlMessage, "field 'mRlMessage'", RelativeLayout.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'mLlUserInfo'", LinearLayout.class);
    target.mIvMsgCount = Utils.findRequiredViewAsType(source, R.id.ivMsgCount, "field 'mIvMsgCount'", ImageView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'mRlComment'", RelativeLayout.class);
    target.mRlComplain = Utils.findRequiredViewAsType(source, R.id.rlComplain, "field 'mRlComplain'", RelativeLayout.class);
    target.mRlFav = Utils.findRequiredViewAsType(source, R.id.rlFav, "field 'mRlFav'", RelativeLayout.class);
    target.mRlSource = Utils.findRequiredViewAsType(source, R.id.rlSource, "field 'mRlSource'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are all null, so code in MineFragment must not
    // use them after unbind.
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvSignature = null;
    target.mRlMine = null;
    target.mRlSetting = null;
    target.mRlVisiter = null;
    target.mRlMessage = null;
    target.mLlUserInfo = null;
    target.mIvMsgCount = null;
    target.mRlComment = null;
    target.mRlComplain = null;
    target.mRlFav = null;
    target.mRlSource = null;
  }
}
