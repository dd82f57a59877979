/* Stand-in for the Hyphenate customer-service (helpdesk) SDK (not served): only the members this app calls. */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens the customer-service chat. The helpdesk kit's own chat screen is
 * not available, so it opens the app's chat screen (easeui.section.chat.activity.ChatActivity of
 * the app package) on a single chat with the service IM number, titled with the given name.
 */
public class IntentBuilder {
    private static final String CHAT_ACTIVITY = ".easeui.section.chat.activity.ChatActivity";
    private final Context context;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    /** Extras: conversationId (service number), chatType 1, userName (title), showUserNick. */
    public Intent build() {
        return new Intent().setClassName(context, context.getPackageName() + CHAT_ACTIVITY)
                .putExtra("conversationId", serviceIMNumber)
                .putExtra("chatType", 1)
                .putExtra("userName", titleName)
                .putExtra("showUserNick", showUserNick);
    }
}
