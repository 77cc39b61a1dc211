package com.peltadex.wuyuan.mall.model;

/**
 * What the mall page receives after sign-in, serialized with Gson.
 */
public class RequestInfo {

    /**
     * Left null unless set; Gson then leaves it out of the JSON.
     */
    public HHUserInfo userInfo;
}
