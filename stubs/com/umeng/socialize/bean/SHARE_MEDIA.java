package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA): the platforms
 * the app signs in with and shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Only five of the SDK's many platforms are here.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
