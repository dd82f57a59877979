/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Group messages that ask for read receipts ("ding" messages). */
public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    /** Told the list of members that have read a ding message. */
    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat && message.isNeedGroupAck();
    }

    /** Receipts come from the IM service, so the listener is never told. */
    public void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
    }
}
