/* Stand-in for the OkGo library (not served): only the members this app calls. */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** Posts the action to the main thread's queue. */
    public static void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
