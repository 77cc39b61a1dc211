package com.peltadex.wuyuan.network;

/**
 * The envelope of every server answer: code "0" means success, msg carries the server's message
 * and data the payload.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the answer carries no payload; callers check it, as SysMessageActivity does.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
