package com.qiniu.android.storage;

import java.util.Map;

/**
 * Stand-in for the storage cloud SDK's upload options (com.qiniu.android.storage.UploadOptions):
 * extra form fields, the file's MIME type, and the progress and cancel hooks of one upload.
 */
public final class UploadOptions {

    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /**
     * @param params             extra form fields sent with the file, or null
     * @param mimeType           the file part's type, or null for application/octet-stream
     * @param checkCrc           whether the cloud should check the file's CRC32; the local server
     *                           makes no such check, so it is not used
     * @param progressHandler    told of the progress, or null
     * @param cancellationSignal polled while sending, or null
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
