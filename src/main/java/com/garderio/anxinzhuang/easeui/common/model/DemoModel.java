package com.garderio.anxinzhuang.easeui.common.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.garderio.anxinzhuang.easeui.common.db.DemoDbHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

/**
 * The chat settings and data of this device: contacts (through DemoDbHelper, shared by every
 * instance), the current chat account, chat options and the unsent draft of each conversation.
 */
public class DemoModel {
    private static final String PREFS = "chat_model";
    private final Context context;
    private final SharedPreferences prefs;

    public DemoModel(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Map<String, EaseUser> getContactList() {
        return DemoDbHelper.getInstance(context).getContactList();
    }

    public void saveContact(EaseUser user) {
        DemoDbHelper.getInstance(context).saveContact(user);
    }

    public boolean isContact(String username) {
        return username != null && getContactList().containsKey(username);
    }

    public void setContactSynced(boolean synced) {
        prefs.edit().putBoolean("contact_synced", synced).apply();
    }

    public void setCurrentUserName(String username) {
        prefs.edit().putString("current_user_name", username).apply();
    }

    public void setCurrentUserPwd(String password) {
        prefs.edit().putString("current_user_pwd", password).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean("auto_login", autoLogin).apply();
    }

    /** Whether history is fetched from the IM service when a chat opens (off unless set). */
    public boolean isMsgRoaming() {
        return prefs.getBoolean("msg_roaming", false);
    }

    /** Whether the other side sees "typing" notices (off unless set). */
    public boolean isShowMsgTyping() {
        return prefs.getBoolean("show_msg_typing", false);
    }

    /** Keeps the text left in the input box of a conversation; empty text removes it. */
    public void saveUnSendMsg(String conversationId, String content) {
        if (content == null || content.isEmpty()) {
            prefs.edit().remove("unsend_" + conversationId).apply();
        } else {
            prefs.edit().putString("unsend_" + conversationId, content).apply();
        }
    }

    public String getUnSendMsg(String conversationId) {
        return prefs.getString("unsend_" + conversationId, "");
    }
}
