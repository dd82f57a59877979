package com.garderio.anxinzhuang.easeui.base;

import android.content.Context;
import android.text.TextUtils;

import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.common.model.DemoModel;
import com.garderio.anxinzhuang.easeui.common.utils.PreferenceManager;
import com.garderio.anxinzhuang.easeui.design.EaseHeTongAdapterDelegate;
import com.garderio.anxinzhuang.easeui.design.txt.EaseDesignTxtAdapterDelegate;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;

import java.util.Map;

/**
 * Sets up the chat layer once (init): the app's message rows, the profile provider of the chat
 * kit and the chat model; then gives the screens the model, the contacts and the IM managers.
 */
public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private DemoModel model;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Idempotent. Registers the text/card row (EaseDesignTxtAdapterDelegate) and the custom-message
     * row (EaseHeTongAdapterDelegate) before any chat opens, and names/avatars from getUserInfo.
     */
    public synchronized void init(Context context) {
        if (model != null) {
            return;
        }
        Context app = context.getApplicationContext();
        PreferenceManager.init(app);
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(EaseDesignTxtAdapterDelegate.class)
                .addMessageType(EaseHeTongAdapterDelegate.class);
        EaseIM.getInstance().setUserProvider(this::getUserInfo);
        model = new DemoModel(app);
    }

    /** The chat model; initialises the chat layer with the application when init was not called yet. */
    public synchronized DemoModel getModel() {
        if (model == null) {
            init(MyApplication.getInstance());
        }
        return model;
    }

    public void setAutoLogin(boolean autoLogin) {
        getModel().setAutoLogin(autoLogin);
    }

    /** The logged-in chat user name, or null. */
    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    public Map<String, EaseUser> getContactList() {
        return getModel().getContactList();
    }

    /**
     * Profile of a chat user: the current user's from PreferenceManager, others from the saved
     * contacts; null when unknown.
     */
    public EaseUser getUserInfo(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        if (username.equals(getCurrentUser())) {
            PreferenceManager preferences = PreferenceManager.getInstance();
            EaseUser user = new EaseUser(username);
            user.setNickname(preferences.getCurrentUserNick());
            user.setAvatar(preferences.getCurrentUserAvatar());
            return user;
        }
        return getContactList().get(username);
    }

    public EMChatManager getChatManager() {
        return EMClient.getInstance().chatManager();
    }

    public EMGroupManager getGroupManager() {
        return EMClient.getInstance().groupManager();
    }
}
