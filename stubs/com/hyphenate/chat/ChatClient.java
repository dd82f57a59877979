/* Stand-in for the Hyphenate customer-service (helpdesk) SDK (not served): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.helpdesk.callback.Callback;

/** Helpdesk client; it logs in and out through the IM client, so both share one current user. */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any non-empty user name (error 101 otherwise). */
    public void login(String username, String password, Callback callback) {
        EMClient.getInstance().login(username, password, wrap(callback));
    }

    public void logout(boolean unbindToken, Callback callback) {
        EMClient.getInstance().logout(unbindToken, wrap(callback));
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    private static EMCallBack wrap(Callback callback) {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        };
    }
}
