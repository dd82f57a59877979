/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Chat screen body: the message list above the input menu. It sends messages of the conversation
 * it was initialised with (through EMChatManager, which keeps them in memory) and shows the
 * long-press menu of a message (copy, delete, recall; ids action_chat_copy/delete/recall of the app).
 */
public class EaseChatLayout extends LinearLayout {
    private static final String TAG = "EaseChatLayout";
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String conversationId;
    private int chatType;
    private OnChatLayoutListener listener;
    private OnRecallMessageResultListener recallListener;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        inputMenu = new EaseChatInputMenu(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputMenu.setListener(new EaseChatInputMenu.Listener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onExtendMenuItemClick(View view, int itemId) {
                if (listener != null) {
                    listener.onChatExtendMenuItemClick(view, itemId);
                }
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public boolean onRecordTouch(View v, MotionEvent event) {
                if (listener != null && listener.onRecordTouch(v, event)) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i(TAG, "voice messages need the IM service's file upload: nothing recorded");
                }
                // The touch is consumed even though nothing is recorded. The kit's layout starts
                // its voice recorder at this point and sends the recording as a voice message.
                return true;
            }
        });
    }

    /** 1 single chat, 2 group, 3 chat room. */
    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        messageListLayout.init(conversationId, chatType, itemClickListener);
    }

    /** Shows the conversation, scrolled to the message with this id (may be null: the newest). */
    public void loadDefaultData(String historyMsgId) {
        messageListLayout.loadData(historyMsgId);
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public void setOnRecallMessageResultListener(OnRecallMessageResultListener listener) {
        this.recallListener = listener;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    /** Typing notices travel through the IM service, so none are sent or received whatever the setting. */
    public void turnOnTypingMonitor(boolean turnOn) {
    }

    public String getInputContent() {
        return inputMenu.getPrimaryMenu().getEditText().getText().toString();
    }

    /** Types "@username " (without the "@" when the user already typed it). */
    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (!TextUtils.isEmpty(username)) {
            inputMenu.getPrimaryMenu().insertText((autoAddAtSymbol ? "@" : "") + username + " ");
        }
    }

    public void sendTextMessage(String content) {
        sendTextMessage(content, false);
    }

    /** isNeedGroupAck asks group members for read receipts (group chats only). */
    public void sendTextMessage(String content, boolean isNeedGroupAck) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        message.setIsNeedGroupAck(isNeedGroupAck && chatType == 2);
        sendMessage(message);
    }

    public void sendImageMessage(Uri imageUri) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setBody(new EMImageMessageBody(imageUri));
        sendMessage(message);
    }

    /** duration in seconds. */
    public void sendVideoMessage(Uri videoUri, int duration) {
        if (videoUri == null) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
        message.setBody(new EMVideoMessageBody(videoUri, duration));
        sendMessage(message);
    }

    /**
     * Sends to this conversation (the receiver is set when missing): the listener may add
     * attributes first, is told onChatSuccess or onChatError, and the list scrolls to the message.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getTo() == null) {
            message.setTo(conversationId);
        }
        message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat
                : chatType == 3 ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
        if (listener != null) {
            listener.addMsgAttrsBeforeSend(message);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnMain(() -> {
                    if (listener != null) {
                        listener.onChatSuccess(message);
                    }
                    messageListLayout.refreshMessages();
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnMain(() -> {
                    if (listener != null) {
                        listener.onChatError(code, error);
                    }
                    messageListLayout.refreshMessages();
                });
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        runOnMain(messageListLayout::refreshToLatest);
    }

    public void deleteMessage(EMMessage message) {
        EMConversation conversation = messageListLayout.getCurrentConversation();
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
        runOnMain(messageListLayout::refreshMessages);
    }

    /** Only messages this user sent can be recalled; a recalled message leaves the conversation. */
    public void recallMessage(EMMessage message) {
        EMConversation conversation = messageListLayout.getCurrentConversation();
        if (message.direct() != EMMessage.Direct.SEND || conversation == null) {
            if (recallListener != null) {
                recallListener.recallFail(500, "only messages you sent can be recalled");
            }
            return;
        }
        // The message is removed only from the local conversation, and success is reported at
        // once. The kit's layout asks the IM server to recall the message and reports the server's
        // answer instead.
        conversation.removeMessage(message.getMsgId());
        runOnMain(messageListLayout::refreshMessages);
        if (recallListener != null) {
            recallListener.recallSuccess(message);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private int resId(String idName) {
        return EaseCommonUtils.getResId(getContext(), "id", idName);
    }

    private void addMenuItem(EasePopupWindowHelper helper, String idName, String title) {
        int id = resId(idName);
        if (id != 0) {
            helper.addItemMenu(new MenuItemBean(id, title));
        }
    }

    private void onMenuItem(MenuItemBean item, EMMessage message) {
        if (listener != null && listener.onMenuItemClick(item, message)) {
            return;
        }
        int id = item.getItemId();
        if (id == resId("action_chat_copy") && message.getBody() instanceof EMTextMessageBody) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
        } else if (id == resId("action_chat_delete")) {
            deleteMessage(message);
        } else if (id == resId("action_chat_recall")) {
            recallMessage(message);
        }
    }

    private final MessageListItemClickListener itemClickListener = new MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            return listener != null && listener.onBubbleClick(message);
        }

        @Override
        public boolean onBubbleLongClick(View v, EMMessage message) {
            if (listener != null && listener.onBubbleLongClick(v, message)) {
                return true;
            }
            EasePopupWindowHelper helper = new EasePopupWindowHelper();
            if (message.getType() == EMMessage.Type.TXT) {
                addMenuItem(helper, "action_chat_copy", "复制");
            }
            addMenuItem(helper, "action_chat_delete", "删除");
            if (message.direct() == EMMessage.Direct.SEND) {
                addMenuItem(helper, "action_chat_recall", "撤回");
            }
            if (listener != null) {
                listener.onPreMenu(helper, message, v);
            }
            helper.show(v, item -> onMenuItem(item, message));
            return true;
        }

        @Override
        public void onUserAvatarClick(String username) {
            if (listener != null) {
                listener.onUserAvatarClick(username);
            }
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (listener != null) {
                listener.onUserAvatarLongClick(username);
            }
        }
    };
}
