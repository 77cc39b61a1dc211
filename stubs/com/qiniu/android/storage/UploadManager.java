/*
 * Unlike the SDK, which sends files to the storage cloud's own hosts, this stub posts every file
 * to one server named by the wuyuan.server system property, and if that property holds no usable
 * URL it fails at once with NETWORK_ERROR.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for the storage cloud SDK's uploader (com.qiniu.android.storage.UploadManager), whose
 * own cloud can't be reached here. put() sends the file on a background thread as a multipart POST
 * to "upload" of the server named by the system property wuyuan.server (the setting that points
 * the app at its server), with the form fields key and token and the file part file. It reports
 * progress, stops when the cancellation signal says so, and calls the completion handler once on
 * the main thread; HTTP 200 counts as OK.
 */
public final class UploadManager {

    private static final String SERVER_PROPERTY = "wuyuan.server";
    private static final int CHUNK = 8192;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Result result = upload(filePath, key, token, options);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, result.info, result.response);
                    }
                });
            }
        }, "UploadManager").start();
    }

    private Result upload(String filePath, final String key, String token, final UploadOptions options) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl serverUrl = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (serverUrl == null) {
            return new Result(new ResponseInfo(ResponseInfo.NETWORK_ERROR, "no upload server set in " + SERVER_PROPERTY), null);
        }
        final File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            // The stub has no result code of its own for bad input, so a null path or one that is
            // not a regular file is also reported as NETWORK_ERROR.
            return new Result(new ResponseInfo(ResponseInfo.NETWORK_ERROR, "file not found: " + filePath), null);
        }
        String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
        final MediaType fileType = MediaType.parse(mimeType);
        final UpCancellationSignal signal = options != null ? options.cancellationSignal : null;
        final UpProgressHandler progress = options != null ? options.progressHandler : null;

        // The file part is written in chunks so progress can be told and cancelling can stop it.
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return fileType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[CHUNK];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (signal != null && signal.isCancelled()) {
                            throw new CancelledException();
                        }
                        sink.write(buffer, 0, n);
                        sent += n;
                        if (progress != null) {
                            progress.progress(key, total == 0 ? 1.0 : (double) sent / total);
                        }
                    }
                }
            }
        };

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        if (token != null) {
            body.addFormDataPart("token", token);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), fileBody);

        HttpUrl url = serverUrl.newBuilder().encodedPath("/upload").build();
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try {
            if (signal != null && signal.isCancelled()) {
                throw new CancelledException();
            }
            try (Response response = mClient.newCall(request).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    // not a JSON answer: the handler gets none
                }
                String error = response.code() == 200 ? null : "HTTP " + response.code() + " " + text;
                return new Result(new ResponseInfo(response.code(), error), json);
            }
        } catch (IOException e) {
            if (e instanceof CancelledException || (signal != null && signal.isCancelled())) {
                return new Result(new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user"), null);
            }
            return new Result(new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), null);
        }
    }

    private static final class CancelledException extends IOException {
    }

    private static final class Result {
        final ResponseInfo info;
        final JSONObject response;

        Result(ResponseInfo info, JSONObject response) {
            this.info = info;
            this.response = response;
        }
    }
}
