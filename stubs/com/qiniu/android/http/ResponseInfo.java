package com.qiniu.android.http;

/**
 * Stand-in for the storage cloud SDK's upload answer (com.qiniu.android.http.ResponseInfo): the
 * HTTP status of the upload, or a negative code when it never got an answer.
 */
public final class ResponseInfo {

    /** The upload was cancelled through its UpCancellationSignal. */
    public static final int CANCELLED = -2;
    /** The upload got no answer (no server, no connection, file not readable). */
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
