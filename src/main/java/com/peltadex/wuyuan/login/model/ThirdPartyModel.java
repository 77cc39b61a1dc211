/*
 * Holds the four profile values a third-party sign-in returns, each set and read through plain
 * accessors; gender has a setter only.
 */
package com.peltadex.wuyuan.login.model;

/**
 * The profile a third-party sign-in hands back: uid, name, gender and avatar url.
 */
public class ThirdPartyModel {

    private String uid;
    private String name;
    private String gender;
    private String iconurl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
