/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMConversation;

/** The kit's conversation that collects system notices (friend requests and the like). */
public class EaseSystemMsgManager {
    private static final String SYSTEM_CONVERSATION_ID = "em_system";
    private static final EaseSystemMsgManager INSTANCE = new EaseSystemMsgManager();

    public static EaseSystemMsgManager getInstance() {
        return INSTANCE;
    }

    public boolean isSystemConversation(EMConversation conversation) {
        return SYSTEM_CONVERSATION_ID.equals(conversation.conversationId());
    }
}
