package com.garderio.anxinzhuang.easeui.common.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Store of the chat contacts (the profiles of the people the user chats with), one JSON entry per
 * user name in SharedPreferences. The contacts are read into memory on first use; closeDb drops
 * that copy, so the next use reads the store again.
 */
public class DemoDbHelper {
    private static DemoDbHelper instance;
    private final SharedPreferences store;
    private Map<String, EaseUser> contacts;

    private DemoDbHelper(Context context) {
        store = context.getSharedPreferences("chat_contacts", Context.MODE_PRIVATE);
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The contacts by user name (a live map: entries put here are kept in memory only). */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contacts == null) {
            contacts = Collections.synchronizedMap(new HashMap<>());
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                EaseUser user = fromJson(entry.getKey(), String.valueOf(entry.getValue()));
                if (user != null) {
                    contacts.put(entry.getKey(), user);
                }
            }
        }
        return contacts;
    }

    /** Adds or replaces the contact, in memory and in the store. */
    public synchronized void saveContact(EaseUser user) {
        if (user == null || TextUtils.isEmpty(user.getUsername())) {
            return;
        }
        getContactList().put(user.getUsername(), user);
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", user.getNickname());
            json.put("avatar", user.getAvatar());
            json.put("phone", user.getPhone());
            json.put("ext", user.getExt());
            json.put("contact", user.getContact());
        } catch (JSONException e) {
            return;
        }
        store.edit().putString(user.getUsername(), json.toString()).apply();
    }

    public synchronized void closeDb() {
        contacts = null;
    }

    private static EaseUser fromJson(String username, String text) {
        try {
            JSONObject json = new JSONObject(text);
            EaseUser user = new EaseUser(username);
            user.setNickname(json.optString("nickname", null));
            user.setAvatar(json.optString("avatar", null));
            user.setPhone(json.optString("phone", null));
            user.setExt(json.optString("ext", null));
            user.setContact(json.optInt("contact"));
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
