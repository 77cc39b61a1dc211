package com.luck.picture.lib.config;

/**
 * Stand-in for the photo picker's media types (com.luck.picture.lib.config.PictureMimeType): the
 * kind of media a picker opened by PictureSelector offers.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
