/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;

/** Chat type numbers of the kit: 1 single chat, 2 group, 3 chat room. */
public class EaseCommonUtils {
    public static int getChatType(EMConversation conversation) {
        switch (conversation.getType()) {
            case GroupChat:
                return 2;
            case ChatRoom:
                return 3;
            default:
                return 1;
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }

    /** Id of the app resource of this type and name (the kit's ids and layouts come from the app), 0 when absent. */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
