package com.peltadex.wuyuan.network;

import android.text.TextUtils;

import com.peltadex.wuyuan.utils.SPUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common handling of every request of both clients. When the system property wuyuan.server names
 * a server (e.g. "http://127.0.0.1:4567"), the request goes there instead, with its path and query
 * kept. The signed-in user's token is added as the query parameter token to requests that carry
 * none, since many calls made for the user do not send it themselves.
 */
public class BaseInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "wuyuan.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();

        // Read on every request, so changing the property takes effect without rebuilding the
        // clients. An unset or empty value keeps the URL unchanged.
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            HttpUrl serverUrl = HttpUrl.parse(server);
            if (serverUrl == null) {
                // A value that cannot be parsed fails the request instead of falling back to the
                // built-in server.
                throw new IOException("Bad " + SERVER_PROPERTY + ": " + server);
            }
            // Only the scheme, host and port change; e.g. ".../route/list?x=1" keeps
            // "/route/list?x=1". A server given without a port gets its scheme's default.
            urlBuilder.scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port());
        }

        String token = SPUtil.getToken();
        // A token already in the query is kept and never duplicated. A token sent in a form body
        // is not seen here, so such requests also get one in the query.
        if (!TextUtils.isEmpty(token) && request.url().queryParameter("token") == null) {
            urlBuilder.addQueryParameter("token", token);
        }

        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
