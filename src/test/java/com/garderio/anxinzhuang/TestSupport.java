package com.garderio.anxinzhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/** Shared by the tests: the replacement server in-process, a logged-in user, waiting for answers. */
public final class TestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestSupport() {
    }

    /**
     * Starts the replacement server on a free port and points the app's calls at it. A fresh default
     * EventBus keeps screens left open by earlier tests from reacting to this test's events.
     */
    public static StubServer startServer() throws IOException {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.start(0);
        System.setProperty("api.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on OkHttp threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending answers arrive for a moment. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** POSTs JSON to the server outside the app and returns the envelope. */
    public static JSONObject post(StubServer server, String path, String token, Object body) throws IOException {
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + "/anxinzhuang/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body)));
        if (token != null) {
            rb.header("token", token);
        }
        try (Response r = HTTP.newCall(rb.build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /** Logs the phone's user in on the server (SMS code) and saves the session in the app, as LoginActivity does. */
    public static UserInfo login(StubServer server, String phone) throws IOException {
        post(server, "login/getMsgCode", null, new JSONObject().fluentPut("phone", phone));
        JSONObject env = post(server, "login/loginByCode", null,
                new JSONObject().fluentPut("phone", phone).fluentPut("code", server.lastSmsCode(phone)));
        UserInfo user = JSON.parseObject(env.getString("data"), UserInfo.class);
        MyApplication.getInstance().saveUserInfo(user);
        return user;
    }

    /** Rows of a server table (state the server keeps but answers no route with). */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> table(StubServer server, String name) {
        try {
            java.lang.reflect.Field f = StubServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(server);
            java.lang.reflect.Method t = store.getClass().getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            return (List<JSONObject>) t.invoke(store, name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last, checked to be cls. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The visible view under root showing exactly this text. */
    public static View child(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = child(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
