/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags kept in one SharedPreferences file. */
public final class Preference {

    private static final String FILE = "base_preference";

    private Preference() {
    }

    public static boolean getBoolPreferences(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolPreferences(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
