package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Stand-in for the storage cloud SDK's upload callback (com.qiniu.android.storage.UpCompletionHandler),
 * called once per upload on the main thread.
 */
public interface UpCompletionHandler {

    /**
     * @param key      the key the file was stored under
     * @param info     the upload's outcome
     * @param response the server's JSON answer, or null when there is none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
