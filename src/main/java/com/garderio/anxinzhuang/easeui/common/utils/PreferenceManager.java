/*
 * Stores the current chat user's name, nickname and avatar as three string entries in one private
 * preferences file, reached through a lazily created single instance. Callers may call init first
 * with any context; if they never do, getInstance builds the instance from the application object
 * on first use, and both paths share the same file. Setters write asynchronously with apply, and
 * each getter returns null for an entry that was never written.
 */
package com.garderio.anxinzhuang.easeui.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garderio.anxinzhuang.base.MyApplication;

/** The logged-in chat user's name, nickname and avatar, kept in SharedPreferences. */
public class PreferenceManager {
    private static final String KEY_NAME = "current_user_name";
    private static final String KEY_NICK = "current_user_nick";
    private static final String KEY_AVATAR = "current_user_avatar";
    private static PreferenceManager instance;
    private final SharedPreferences prefs;

    private PreferenceManager(Context context) {
        prefs = context.getSharedPreferences("chat_preferences", Context.MODE_PRIVATE);
    }

    /** Called by DemoHelper.init; getInstance falls back to the application when it was not. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            // Only the application context is kept, so passing an activity to init does not tie
            // the singleton to that activity; a second init call is ignored once an instance
            // exists.
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            init(MyApplication.getInstance());
        }
        return instance;
    }

    public void setCurrentUserName(String name) {
        prefs.edit().putString(KEY_NAME, name).apply();
    }

    public void setCurrentUserNick(String nick) {
        prefs.edit().putString(KEY_NICK, nick).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        prefs.edit().putString(KEY_AVATAR, avatar).apply();
    }

    public String getCurrentUserName() {
        return prefs.getString(KEY_NAME, null);
    }

    public String getCurrentUserNick() {
        return prefs.getString(KEY_NICK, null);
    }

    public String getCurrentUserAvatar() {
        return prefs.getString(KEY_AVATAR, null);
    }
}
