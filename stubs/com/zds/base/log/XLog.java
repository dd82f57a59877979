/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.log;

import android.util.Log;

/** Logging over android.util.Log. */
public final class XLog {

    private static final String TAG = "XLog";

    private XLog() {
    }

    /** Debug log; with args, msg is a String.format pattern. */
    public static void d(String tag, String msg, Object... args) {
        String text = args == null || args.length == 0 ? msg : String.format(msg, args);
        Log.d(tag, String.valueOf(text));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
