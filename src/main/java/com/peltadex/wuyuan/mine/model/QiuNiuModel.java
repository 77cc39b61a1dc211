package com.peltadex.wuyuan.mine.model;

/**
 * Upload permission for the avatar: the file key and the upload token.
 */
public class QiuNiuModel {

    /**
     * Null when the server omits it; Gson leaves unset fields null.
     */
    private String key;
    private String uptoken;

    public String getKey() {
        return key;
    }

    public String getUptoken() {
        return uptoken;
    }
}
