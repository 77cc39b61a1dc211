package com.peltadex.wuyuan.gallery.model;

/**
 * Answer to a comment with images; the app reads nothing from it.
 */
public class UploadImageModel {
}
