/*
 * Adapts the banner library's image loader callback so each slide's image is loaded through
 * ImageUtils.loadImage.
 */
package com.peltadex.wuyuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageUtils extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.loadImage(imageView,path);
    }


}
