/*
 * Holds the process-wide application instance and the login state kept across restarts. The user
 * is stored as JSON in the "user" preferences and the token through Storage. onCreate sets the
 * static instance first, so getInstance and Storage work only after it. It also registers a
 * counter of started activities that tells whether the app is in the background. The chat helper
 * and the WeChat and QQ clients are set up only by initSkd, each created once and then reused.
 */
package com.garderio.anxinzhuang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

/**
 * The application: keeps the logged-in user across restarts, tracks whether the app is in the
 * background and sets up the SDKs once the user has accepted the agreements.
 */
public class MyApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static MyApplication instance;
    private final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();
    private IWXAPI wxApi;
    private Tencent tencent;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Storage and other static callers reach the preferences through this field.
        instance = this;
        ToastUtil.init(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /** Sets up the SDKs that need the user's consent first. */
    public void initSkd() {
        // DemoHelper.init returns early once its model exists, so calling initSkd again does not
        // set up the chat layer twice.
        DemoHelper.getInstance().init(this);
        registerWx();
        registerQq();
    }

    private SharedPreferences userPrefs() {
        return getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void saveUserInfo(UserInfo userInfo) {
        userPrefs().edit().putString("userInfo", FastJsonUtil.toJSONString(userInfo)).apply();
        // The token is also kept separately in Storage, where getToken reads it.
        Storage.saveToken(userInfo.getToken());
    }

    /** The logged-in user; an empty one (no token) when nobody is logged in. */
    public UserInfo getUserInfo() {
        String json = userPrefs().getString("userInfo", "");
        // An empty stored string skips parsing. Both that case and a parse that yields null end in
        // a fresh UserInfo, so callers never get null.
        UserInfo user = StringUtil.isEmpty(json) ? null : FastJsonUtil.getObject(json, UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public String getToken() {
        return Storage.getToken();
    }

    public void cleanUserInfo() {
        // This clears the whole "user" file. The token lives in Storage's file, so it is reset
        // there to the empty string that getToken also returns when nothing was saved.
        userPrefs().edit().clear().apply();
        Storage.saveToken("");
    }

    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package manager cannot find this package.
            return "";
        }
    }

    public IWXAPI registerWx() {
        // The client is created and registered on the first call only; later calls return the same
        // client.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    public Tencent registerQq() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, this);
        }
        return tencent;
    }

    /**
     * Returns true as soon as one of the packages is installed, and false for an empty list. For
     * QQ, either QQ or TIM counts.
     */
    private static boolean isInstalled(Context context, String... packages) {
        PackageManager pm = context.getPackageManager();
        for (String p : packages) {
            try {
                pm.getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not this one
            }
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqAvilible(Context context) {
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.tim");
    }

    /** Counts started activities: none started means the app is in the background. */
    public static class LifecycleCallbacks implements ActivityLifecycleCallbacks {
        private int started;

        public boolean isAppInBackground() {
            // Each start adds one and each stop removes one. With activity A started (1), B
            // started over it (2) and A stopped (1), the app is still in the foreground.
            return started == 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
