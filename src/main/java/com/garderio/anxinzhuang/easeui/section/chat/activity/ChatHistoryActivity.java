/*
 * Opens the inherited chat screen with a "history_msg_id" extra, which ChatActivity reads in
 * initIntent and passes to its fragment as the history message id; everything else is inherited
 * unchanged.
 */
package com.garderio.anxinzhuang.easeui.section.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

@SuppressLint("Registered")
public class ChatHistoryActivity extends ChatActivity {

    public static void actionStart(Context context, String conversationId, int chatType, String historyId) {
        Intent intent = new Intent(context, ChatHistoryActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("history_msg_id", historyId);
        context.startActivity(intent);
    }

}
