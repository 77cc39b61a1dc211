/*
 * Runs a bottom share sheet. The caller sets a ShareModel and shows the fragment. onCreateView
 * makes the dialog untitled and see-through, inflates the sheet, binds its five buttons and routes
 * all their clicks to onClick, and onResume stretches the window. A platform button shares the
 * model as a web page through the share SDK, then every click, cancel included, dismisses the
 * sheet. onDestroyView releases the bindings made in onCreateView.
 */
package com.peltadex.wuyuan.share.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.share.Model.ShareModel;
import com.peltadex.wuyuan.utils.CommonUtils;
import com.peltadex.wuyuan.widgets.MyToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Share sheet: the platforms to share a ShareModel to, as a web page through the share SDK, and
 * cancel.
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.shareTvWechat)
    TextView mShareTvWechat;
    @BindView(R.id.shareTvWechatCircle)
    TextView mShareTvWechatCircle;
    @BindView(R.id.shareTvQQ)
    TextView mShareTvQQ;
    @BindView(R.id.shareTvWeibo)
    TextView mShareTvWeibo;
    @BindView(R.id.shareTvCancel)
    TextView mShareTvCancel;
    /**
     * Set with setShareModel before a platform is picked. While it is null, a platform click
     * shares nothing but still closes the sheet.
     */
    private ShareModel mShareModel;
    private Unbinder unbinder;

    public void setShareModel(ShareModel shareModel) {
        this.mShareModel = shareModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here because a window feature has to be asked for before the dialog receives
        // its content, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_share, null);
        unbinder = ButterKnife.bind(this, view);
        mShareTvWechat.setOnClickListener(this);
        mShareTvWechatCircle.setOnClickListener(this);
        mShareTvQQ.setOnClickListener(this);
        mShareTvWeibo.setOnClickListener(this);
        mShareTvCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sheet spans the width of the screen at its bottom.
        Window window = getDialog().getWindow();
        // The window's attributes are set again on every resume, after the dialog is showing, so
        // the full width and bottom gravity replace the dialog's default placement.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The cancel button, and any other id, falls to default: nothing is shared and the sheet
        // just closes below.
        switch (v.getId()) {
            case R.id.shareTvWechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.shareTvWechatCircle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.shareTvQQ:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.shareTvWeibo:
                share(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        if (mShareModel == null) {
            return;
        }
        // The answer comes after the sheet is gone, so the toasts use the activity.
        final Activity activity = getActivity();
        UMWeb web = new UMWeb(mShareModel.getUrl());
        web.setTitle(mShareModel.getTitle());
        web.setDescription(mShareModel.getDescription());
        // A null or empty image address uses the bundled share logo as the thumbnail; any other
        // value is handed to the SDK as an image address.
        if (CommonUtils.isStrNullOrEmpty(mShareModel.getImageUrl())) {
            web.setThumb(new UMImage(activity, R.drawable.ic_share_logo));
        } else {
            web.setThumb(new UMImage(activity, mShareModel.getImageUrl()));
        }
        // The share runs against the activity rather than this fragment, which is dismissed as
        // soon as this call returns.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Only the outcome is reported: start does nothing, and result, error and
                    // cancel each show one toast.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        MyToast.showToast(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        MyToast.showToast(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        MyToast.showToast(activity, "分享已取消");
                    }
                })
                .share();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five button fields set in onCreateView; the binding throws if it is released
        // twice.
        unbinder.unbind();
    }
}
