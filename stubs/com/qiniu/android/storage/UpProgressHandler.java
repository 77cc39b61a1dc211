package com.qiniu.android.storage;

/**
 * Stand-in for the storage cloud SDK's progress callback (com.qiniu.android.storage.UpProgressHandler),
 * called from the upload's thread as the file is sent.
 */
public interface UpProgressHandler {

    /**
     * @param percent the part of the file sent so far, 0 to 1
     */
    void progress(String key, double percent);
}
