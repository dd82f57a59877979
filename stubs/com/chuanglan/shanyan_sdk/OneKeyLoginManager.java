/* Stand-in for the ShanYan one-key sign-in SDK, not served; sign-in answers with a token made on this device. */
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Answers on the main thread: the number pre-fetch succeeds (1022), and opening the sign-in page
 * succeeds (1000) followed at once by a successful one-key sign-in (1000) whose JSON result holds
 * a fresh {@code "token"} ("shanyan-" + random UUID) for the app's server to exchange.
 */
public final class OneKeyLoginManager {
    public static final int CODE_PHONE_INFO_OK = 1022;
    public static final int CODE_OK = 1000;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ShanYanUIConfig uiConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(CODE_PHONE_INFO_OK, "{}"));
    }

    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        post(() -> {
            if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_OK, "{}");
            String result;
            try {
                result = new JSONObject().put("token", "shanyan-" + UUID.randomUUID()).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (loginListener != null) loginListener.getOneKeyLoginStatus(CODE_OK, result);
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
