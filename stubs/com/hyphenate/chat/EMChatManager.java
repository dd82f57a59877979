/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Conversations of the logged-in user, in memory (each user has their own set, kept until the
 * process ends). There is no IM service: sending stores the message in its conversation, puts an
 * unread copy of a single-chat message in the receiver's conversation with the sender (read when
 * the receiver logs in on this device) and reports success; fetching from the server answers with
 * what is held here.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> conversations() {
        return conversationsOf(EMClient.getInstance().getCurrentUser());
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        return conversationsByUser.computeIfAbsent(user == null ? "" : user, key -> new LinkedHashMap<>());
    }

    /** An unmodifiable snapshot keyed by conversation id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = conversations();
        synchronized (this) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(all));
        }
    }

    /** The conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        Map<String, EMConversation> all = conversations();
        synchronized (this) {
            return all.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> all = conversations();
        synchronized (this) {
            EMConversation conversation = all.get(id);
            if (conversation == null && createIfNotExists && id != null) {
                conversation = new EMConversation(id, type);
                all.put(id, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> all = conversations();
        synchronized (this) {
            return all.remove(id) != null;
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Stores the message in its conversation (created when needed), marks it sent, gives a
     * single-chat receiver its unread copy and tells the status callback.
     */
    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                        ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        EMConversation conversation = getConversation(message.conversationId(), type, true);
        EMCallBack callback = message.getMessageStatusCallback();
        if (conversation == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(208, "message has no receiver");
            }
            return;
        }
        conversation.appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (type == EMConversation.EMConversationType.Chat && message.getFrom() != null
                && !message.getFrom().equals(message.getTo())) {
            Map<String, EMConversation> inbox = conversationsOf(message.getTo());
            synchronized (this) {
                inbox.computeIfAbsent(message.getFrom(), id -> new EMConversation(id, type))
                        .appendMessage(message.receivedCopy());
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** No server: answers with the conversations held on this device. */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callBack) {
        callBack.onSuccess(getAllConversations());
    }

    /** No server history: answers with an empty page. */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize,
            String startMsgId, EMValueCallBack<EMCursorResult<EMMessage>> callBack) {
        callBack.onSuccess(new EMCursorResult<>(Collections.emptyList()));
    }
}
