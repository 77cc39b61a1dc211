/*
 * Gives Glide a bitmap step whose output depends only on the input and the radius. transform draws
 * the centre-cropped bitmap through a shader into a pooled ARGB_8888 bitmap. equals, hashCode and
 * the disk cache key all use the class id and radius alone, so Glide reuses a cached result only
 * for the same radius.
 */
package com.peltadex.wuyuan.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the view's size (centre crop) and rounds its corners; the radius is in
 * pixels (callers convert from dp).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.peltadex.wuyuan.utils.Glide.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context, int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The result needs an alpha channel, which the next line forces, so the area outside the
        // rounded corners stays transparent rather than opaque.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle matches the cropped size exactly: for 300 by 200 pixels with radius 16,
        // each corner is rounded by 16 pixels.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 16 the key bytes are the UTF-8 of ID followed by "16", the same id and radius
        // pairing that hashCode uses.
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }
}
