/*
 * Holds a single int, isCollect, which is 0 until its setter runs and is read only through its
 * getter.
 */
package com.peltadex.wuyuan.detail.model;

public class IsTopicCollectModel {

    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
