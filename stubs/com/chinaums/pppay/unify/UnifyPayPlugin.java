/* Stand-in for the ChinaUMS unified payment SDK, not served; payments are not made: every request answers "cancelled". */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnifyPayPlugin {
    /** Result code of a payment the user cancelled. */
    public static final String CODE_CANCEL = "1000";
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public UnifyPayPlugin setListener(UnifyPayListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers on the main thread as if the user had cancelled the payment: nothing is paid. */
    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onResult(CODE_CANCEL, "用户取消"));
    }
}
