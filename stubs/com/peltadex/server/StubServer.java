package com.peltadex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 answering
 * every path of ApiService and ObsApiService in the app's envelope {code, msg, data} ("0" is
 * success), from a Store seeded anew from seed.json on each start. It parses query strings,
 * urlencoded forms and multipart bodies; the handlers live in the *Handlers classes by area.
 */
public final class StubServer {

    /** One endpoint: takes the parsed request, returns the data of the envelope. */
    interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A refused request: its code (never "0") and plain message go into the envelope. */
    static final class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Data with a message of its own instead of the default "success". */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /**
     * An answer outside the envelope (the storage upload, a kept file): HTTP status and JSON body,
     * or the bytes themselves.
     */
    static final class RawReply {
        final int status;
        final Object body;

        RawReply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A file part of a multipart body. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query and body fields merged (body wins), file parts apart. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String opt(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String str(String name) throws ApiError {
            String v = opt(name);
            if (v.isEmpty()) {
                throw new ApiError(MISSING, "缺少参数 " + name + " (missing parameter)");
            }
            return v;
        }

        int integer(String name) throws ApiError {
            return parseInt(name, str(name));
        }

        int integer(String name, int fallback) throws ApiError {
            String v = opt(name);
            return v.isEmpty() ? fallback : parseInt(name, v);
        }

        double number(String name) throws ApiError {
            String v = str(name);
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(WRONG, "参数 " + name + " 不是数字 (not a number)");
            }
        }

        private static int parseInt(String name, String v) throws ApiError {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(WRONG, "参数 " + name + " 不是整数 (not a whole number)");
            }
        }
    }

    static final String MISSING = "1001";
    static final String WRONG = "1002";
    static final String NO_LOGIN = "2001";
    static final String NOT_FOUND = "3001";
    static final String REFUSED = "4001";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        store = Store.seeded();
        PlaceHandlers.register(this, store);
        UserHandlers.register(this, store);
        PlanHandlers.register(this, store);
        ObsHandlers.register(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = getUrl();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        // Started from a daemon thread, so the dispatcher thread is one too and never keeps a
        // JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a stand-in with a freshly seeded store; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:4567". */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Closes the port at once; later requests find nothing listening. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Request request = new Request(exchange.getRequestMethod(), path);
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            readBody(exchange, request);
            Handler handler = routes.get(request.method + " " + path);
            if (handler == null && path.contains("/")) {
                // A route ending in "/" serves every path under it.
                handler = routes.get(request.method + " " + path.substring(0, path.indexOf('/') + 1));
            }
            if (handler == null) {
                throw new ApiError("404", "没有这个接口 (no such endpoint): " + request.method + " /" + path);
            }
            Object result;
            synchronized (store) {
                result = handler.handle(request);
            }
            if (result instanceof RawReply) {
                status = ((RawReply) result).status;
                body = ((RawReply) result).body;
            } else if (result instanceof Reply) {
                body = envelope("0", ((Reply) result).msg, ((Reply) result).data);
            } else {
                body = envelope("0", "成功", result);
            }
        } catch (ApiError e) {
            body = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            body = envelope("5000", "服务器出错 (server error): " + e, null);
        }
        boolean raw = body instanceof byte[];
        byte[] bytes = raw ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException, ApiError {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                throw new ApiError(WRONG, "multipart 缺少 boundary (no boundary)");
            }
            parseMultipart(body, type.substring(at + 9).replace("\"", "").trim(), request);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary; parts with a filename are files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    request.files.put(name, new Part(fileName, data));
                } else {
                    request.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
