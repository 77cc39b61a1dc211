package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the photo picker's file helper (com.luck.picture.lib.tools.PictureFileUtils): the
 * picker keeps its copies of picked images, and their compressed JPEGs, in one folder of the app's
 * cache, which can be emptied once they have been used.
 */
public final class PictureFileUtils {

    private static final String CACHE_DIR = "PictureSelector";

    private PictureFileUtils() {
    }

    /** The picker's folder in the app's cache, made if missing. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir;
    }

    /** Deletes the picker's files in the app's cache. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
