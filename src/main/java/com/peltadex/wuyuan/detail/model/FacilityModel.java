package com.peltadex.wuyuan.detail.model;

/**
 * A hotel facility known to the app: its code, its icon (a drawable id) and its name.
 */
public class FacilityModel {

    private String code;
    /**
     * A drawable resource id to set on an ImageView, not an image address.
     */
    private int image;
    private String name;

    public FacilityModel(String code, int image, String name) {
        this.code = code;
        this.image = image;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public int getImage() {
        return image;
    }
}
