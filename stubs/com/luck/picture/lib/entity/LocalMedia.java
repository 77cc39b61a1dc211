package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the photo picker's result item (com.luck.picture.lib.entity.LocalMedia): one picked
 * image, as the path of a file in the app's cache and, when compression was asked for, the path of
 * its compressed JPEG.
 */
public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
