/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.Toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts on the application context; the Application calls {@link #init} once. */
public final class ToastUtil {

    private static Context sContext;

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #init}, or null before it. */
    public static Context getContext() {
        return sContext;
    }

    /** Shows msg; from a background thread the toast is posted to the main thread. */
    public static void toast(String msg) {
        final Context context = sContext;
        if (context == null) {
            throw new IllegalStateException("ToastUtil.init(Context) was not called");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
