/*
 * Each public request method builds an OkHttp Request.Builder for its body type (query, form, JSON
 * or multipart), passes the URL through server(), and hands the builder to send. send adds the
 * token header, may show a dialog and enqueues the call on the shared client. The OkHttp callback
 * reads and unwraps the body on OkHttp's own thread. Every outcome then goes through post, which
 * dismisses that dialog and only afterwards calls the listener through the main-thread handler, so
 * one listener method runs per call.
 */
package com.garderio.anxinzhuang.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's calls to its server over OkHttp. Each call shows a loading dialog with the given text
 * (none for ""), sends the user's token, unwraps the {code, msg, data} envelope and answers on the
 * main thread. The system property api.server (e.g. http://127.0.0.1:8080) points every URL at
 * another server, keeping its path.
 */
public class ApiClient {
    /**
     * Media type of the jsonRequest body; the fastjson text is sent as UTF-8.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every call, so connections and threads are shared; a call fails into
     * onFailure after 15 s without a connection or 30 s without read progress.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * OkHttp runs its callbacks on worker threads; post hands each answer to this handler so
     * listeners may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Plain GET with no query parameters and no dialog.
     */
    public static void requestNetGet(Context context, String url, ResultListener listener) {
        requestNetGet(context, url, "", null, listener);
    }

    public static void requestNetGet(Context context, String url, String loadingText, Map<String, ?> params, ResultListener listener) {
        // HttpUrl.get throws IllegalArgumentException on a URL it can't parse, here on the
        // caller's thread and before any dialog appears.
        HttpUrl.Builder b = HttpUrl.get(server(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Values go through String.valueOf and null becomes empty, so {page=1, key=null}
                // adds page=1&key=, with the encoding done by HttpUrl.
                b.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        send(context, new Request.Builder().url(b.build()).get(), loadingText, false, listener);
    }

    public static void requestNetPost(Context context, String url, String loadingText, Map<String, ?> params, ResultListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Same value rule as the GET query: a null value is sent as an empty field, not
                // left out.
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        send(context, new Request.Builder().url(server(url)).post(form.build()), loadingText, false, listener);
    }

    public static void requestNetPostJson(Context context, String url, String loadingText, Map<String, ?> params, ResultListener listener) {
        send(context, jsonRequest(url, params), loadingText, false, listener);
    }

    /** Like requestNetPostJson, but hands the whole envelope to onSuccess for the caller to read. */
    public static void requestNetPostJsonNoFmat(Context context, String url, String loadingText, Map<String, ?> params, ResultListener listener) {
        send(context, jsonRequest(url, params), loadingText, true, listener);
    }

    public static void requestNetHandleFile(Context context, String url, String loadingText, File file, ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // One part named file, carrying the file's own name.
        addFile(body, file);
        send(context, new Request.Builder().url(server(url)).post(body.build()), loadingText, false, listener);
    }

    public static void requestNetHandleFileList(Context context, String url, String loadingText, List<File> files, ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file goes under the same field name file, in list order; with an empty list
        // MultipartBody.Builder.build throws IllegalStateException, because a multipart body needs
        // at least one part.
        for (File file : files) {
            addFile(body, file);
        }
        send(context, new Request.Builder().url(server(url)).post(body.build()), loadingText, false, listener);
    }

    private static void addFile(MultipartBody.Builder body, File file) {
        // The file is read when OkHttp writes the request, not here, so a missing file fails the
        // call through onFailure.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private static Request.Builder jsonRequest(String url, Map<String, ?> params) {
        // A null map still sends a valid empty object {}.
        String json = params == null ? "{}" : JSON.toJSONString(params);
        return new Request.Builder().url(server(url)).post(RequestBody.create(JSON_TYPE, json));
    }

    /** The URL with scheme, host and port replaced by the api.server setting, when it is set. */
    static String server(String url) {
        // Read on every call, so setting the property later redirects only the calls made after
        // it.
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        // Only scheme, host and port change while path and query stay; if api.server has no port,
        // base.port() is the scheme's default, so http gives 80.
        return HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static void send(Context context, Request.Builder request, String loadingText, boolean raw, ResultListener listener) {
        MyApplication app = MyApplication.getInstance();
        // With no application instance or an empty token the request goes out without the token
        // header.
        String token = app == null ? null : app.getToken();
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        ProgressDialog dialog = null;
        // A dialog only appears for non-empty text and a live Activity; an Application context or
        // a finishing activity gets its answer with no dialog.
        if (loadingText != null && !loadingText.isEmpty() && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(loadingText);
            dialog.setCancelable(false);
            dialog.show();
        }
        // Effectively-final copy so the callback lambdas can capture it; it is null when no dialog
        // was shown, which post allows.
        final ProgressDialog shown = dialog;
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancel errors all give the same fixed message, without
                // the exception's detail.
                post(shown, () -> listener.onFailure("网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body on the OkHttp thread; a missing body is
                    // treated as empty text.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    post(shown, () -> listener.onFailure("网络连接失败，请稍后重试"));
                    return;
                }
                // raw skips every check: the text goes to onSuccess with msg null even for an HTTP
                // error status or non-JSON text.
                if (raw) {
                    post(shown, () -> listener.onSuccess(body, null));
                    return;
                }
                JSONObject envelope;
                try {
                    // Text that fastjson can't parse as an object, or empty text, leaves envelope
                    // null.
                    envelope = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    envelope = null;
                }
                if (envelope == null) {
                    // The HTTP status goes into the message, so an HTML error page with status 502
                    // ends in (502).
                    post(shown, () -> listener.onFailure("服务器异常(" + response.code() + ")"));
                    return;
                }
                String msg = envelope.getString("msg");
                // Only the envelope's code decides: a missing code reads as 0 and fails, and the
                // HTTP status is not consulted, so a 500 reply with code 200 still succeeds.
                if (envelope.getIntValue("code") == 200) {
                    // getString gives an object or array value back as JSON text, and null when
                    // data is absent.
                    String data = envelope.getString("data");
                    post(shown, () -> listener.onSuccess(data, msg));
                } else {
                    // msg may be null here when the envelope has none.
                    post(shown, () -> listener.onFailure(msg));
                }
            }
        });
    }

    private static void post(ProgressDialog dialog, Runnable answer) {
        MAIN.post(() -> {
            // The dialog closes before the listener runs, so a listener that starts another call
            // never sees the old dialog; dismiss errors are swallowed so the answer still runs.
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException ignored) {
                    // its window has gone with its activity
                }
            }
            answer.run();
        });
    }
}
