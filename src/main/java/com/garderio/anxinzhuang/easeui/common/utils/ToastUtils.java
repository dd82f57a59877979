package com.garderio.anxinzhuang.easeui.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.garderio.anxinzhuang.base.MyApplication;

/** Short toasts of the chat screens, shown on the main thread whichever thread asks. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        Context context = MyApplication.getInstance();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        MAIN.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
