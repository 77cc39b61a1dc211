package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share SDK's image (com.umeng.socialize.media.UMImage): the thumbnail of a
 * shared web page, from a URL or a drawable resource.
 */
public class UMImage {

    private String mUrl;
    private int mResId;

    /**
     * Only URL and resource images are taken here, while the SDK also takes files, bitmaps and
     * bytes.
     */
    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
