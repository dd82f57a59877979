/*
 * A single shared instance over the private "sp_utils" preferences; getBoolean returns the given
 * default for a key never written.
 */
package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across restarts in the app's "sp_utils" preferences.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Takes the application context, so the long-lived singleton holds on to no screen.
        sp = context.getApplicationContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
