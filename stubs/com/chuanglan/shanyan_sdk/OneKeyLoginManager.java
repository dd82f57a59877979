/* Stand-in for the ShanYan one-key sign-in SDK, not served; sign-in answers with a token carrying this device's SIM number. */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers on the main thread. The carrier service resolves its token to the SIM's phone number;
 * here the token is {@code "shanyan:" + number} (TelephonyManager.getLine1Number()), which the
 * app's server maps to that phone's user. With a SIM number: the pre-fetch succeeds (1022), the
 * sign-in page opens (1000) and the one-key sign-in succeeds at once (1000) with {@code {"token"}}.
 * Without one (no SIM, no permission): the pre-fetch and the page answer 1023, no sign-in follows.
 */
public final class OneKeyLoginManager {
    public static final int CODE_PHONE_INFO_OK = 1022;
    public static final int CODE_OK = 1000;
    public static final int CODE_FAILED = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ShanYanUIConfig uiConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> {
            String number = simNumber();
            listener.getPhoneInfoStatus(number == null ? CODE_FAILED : CODE_PHONE_INFO_OK,
                    number == null ? failure() : json("protocolName", "中国移动认证服务条款"));
        });
    }

    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        post(() -> {
            String number = simNumber();
            if (number == null) {
                if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_FAILED, failure());
                return;
            }
            if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_OK, "{}");
            if (loginListener != null) loginListener.getOneKeyLoginStatus(CODE_OK, json("token", "shanyan:" + number));
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    /** The SIM's own number, or null when there is none or it may not be read. */
    private static String simNumber() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            TelephonyManager tm = app == null ? null : (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number.replaceAll("[^0-9+]", "");
        } catch (SecurityException | ReflectiveOperationException e) {
            return null;
        }
    }

    private static String failure() {
        return json("innerDesc", "未获取到本机号码，请使用其他方式登录");
    }

    private static String json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
