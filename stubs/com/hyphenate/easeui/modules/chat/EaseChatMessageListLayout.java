/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

/** The messages of one conversation, oldest at the top. */
public class EaseChatMessageListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final EaseMessageListItemStyle itemStyle = new EaseMessageListItemStyle();
    private EaseMessageAdapter adapter;
    private EMConversation conversation;
    private int chatType;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens (creating when needed) the conversation; rows report clicks to the listener. */
    void init(String conversationId, int chatType, MessageListItemClickListener listener) {
        this.chatType = chatType;
        conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        adapter = new EaseMessageAdapter(listener, itemStyle);
        recyclerView.setAdapter(adapter);
    }

    EMConversation getCurrentConversation() {
        return conversation;
    }

    /** Shows the messages, scrolled to the one with this id when given and present, else to the newest. */
    void loadData(String scrollToMsgId) {
        if (conversation == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        refreshMessages();
        List<EMMessage> messages = adapter.getData();
        for (int i = 0; i < messages.size(); i++) {
            if (!TextUtils.isEmpty(scrollToMsgId) && scrollToMsgId.equals(messages.get(i).getMsgId())) {
                recyclerView.scrollToPosition(i);
                return;
            }
        }
        scrollToLatest();
    }

    public void setAvatarDefaultSrc(Drawable src) {
        itemStyle.setAvatarDefaultSrc(src);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Re-reads the conversation's messages. */
    public void refreshMessages() {
        if (adapter != null && conversation != null) {
            adapter.setData(conversation.getAllMessages());
        }
    }

    /** Re-reads the messages and scrolls to the newest. */
    public void refreshToLatest() {
        refreshMessages();
        scrollToLatest();
    }

    private void scrollToLatest() {
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public boolean isGroupChat() {
        return chatType == 2;
    }
}
