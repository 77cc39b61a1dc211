package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the share SDK's sign-in listener (com.umeng.socialize.UMAuthListener), answered by
 * {@link UMShareAPI#getPlatformInfo}.
 */
public interface UMAuthListener {

    /** The action passed back when a platform's user profile was asked for. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
