package com.qiniu.android.storage;

/**
 * Stand-in for the storage cloud SDK's cancel check (com.qiniu.android.storage.UpCancellationSignal),
 * polled by the upload while it sends the file.
 */
public interface UpCancellationSignal {

    boolean isCancelled();
}
