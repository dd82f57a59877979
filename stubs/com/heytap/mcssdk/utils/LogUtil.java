/* Stand-in for the HeyTap push SDK (not served): only the members this app calls. */
package com.heytap.mcssdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String message) {
        Log.i("mcssdk", String.valueOf(message));
    }
}
