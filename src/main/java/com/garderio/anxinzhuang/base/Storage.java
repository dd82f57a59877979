/*
 * Keeps the token and the city strings in the "storage" preferences, which read back as empty
 * strings when never saved. Every call goes through MyApplication.getInstance, so these methods
 * only work once the application's onCreate has run.
 */
package com.garderio.anxinzhuang.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across restarts: the session token and the chosen city.
 */
public class Storage {
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void saveCity(Context context, String city) {
        sp().edit().putString("city", city).apply();
    }

    public static String getCity() {
        return sp().getString("city", "");
    }

    public static void saveCityInfo(String cityInfo) {
        sp().edit().putString("cityInfo", cityInfo).apply();
    }

}
