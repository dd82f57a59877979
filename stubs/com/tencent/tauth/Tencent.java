/* Stand-in for the Tencent QQ sign-in SDK, not served; sign-in answers with ids fixed per install of this device. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * QQ sign-in without QQ: login() answers on the main thread with onComplete and a JSONObject
 * {ret: 0, openid, access_token, expires_in}. openid and access_token are created once per
 * install (kept in SharedPreferences), so a server can map them to the same user every time.
 */
public final class Tencent {
    private static final String PREFS = "tencent_stand_in";
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = stableId(prefs, "openid");
        String accessToken = stableId(prefs, "access_token");
        JSONObject response;
        try {
            response = new JSONObject().put("ret", 0).put("openid", openId)
                    .put("access_token", accessToken).put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /** The answer already went to the listener given to login(), so there is nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static String stableId(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "").toUpperCase(java.util.Locale.ROOT);
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
