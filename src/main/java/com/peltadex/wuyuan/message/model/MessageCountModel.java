package com.peltadex.wuyuan.message.model;

/**
 * Number of the user's messages in the asked state.
 */
public class MessageCountModel {

    /**
     * Zero when the server omits the field, since Gson leaves int defaults.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
