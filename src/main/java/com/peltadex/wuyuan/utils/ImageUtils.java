/*
 * Wraps Glide requests that load an image source into an ImageView, either plain, cropped to a
 * circle, with a placeholder, or with rounded corners. Each request is started with the
 * application context instead of the view's context, so it is not tied to an activity's lifecycle.
 */
package com.peltadex.wuyuan.utils;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltadex.wuyuan.utils.Glide.GlideApp;
import com.peltadex.wuyuan.utils.Glide.GlideRoundTransform;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtils {

    public static void loadImage(ImageView image,Object url){
        GlideApp.with(image.getContext().getApplicationContext()).load(url).into(image);
    }

    /**
     * url may be any source Glide accepts, such as a String, Uri or resource id; CircleCrop crops
     * the result to a circle.
     */
    public static void loadCircleImage(ImageView image,Object url){
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }

    public static void loadCircleImageNew(ImageView image,String url){
        // The String overload delegates to the Object overload with a placeholder id of 0.
        loadCircleImageNew(image,url,0);
    }

    public static void loadCircleImageNew(ImageView image,Object url,int placeHolder){
        GlideApp.with(image.getContext().getApplicationContext())
                .load(url)
                .placeholder(placeHolder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }

    /**
     * The string is parsed into a java.net.URL before loading, and radius is passed straight to
     * GlideRoundTransform.
     */
    public static void loadRoundImage(ImageView image, String url, int radius) {
        try {
            GlideApp.with(image.getContext().getApplicationContext())
                    .load(new URL(url))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(image.getContext().getApplicationContext(),radius)))
                    .into(image);
        } catch (MalformedURLException e) {
            // A malformed string only prints the stack trace; nothing is loaded and the view keeps
            // its current image.
            e.printStackTrace();
        }
    }


    /**
     * Here resId is a resource id, which Glide loads directly with no parsing step.
     */
    public static void loadRoundImage(ImageView image, int resId, int radius) {
            GlideApp.with(image.getContext().getApplicationContext())
                    .load(resId)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(image.getContext().getApplicationContext(),radius)))
                    .into(image);

    }

}
