/*
 * Lists the system conversation's messages as text rows. initView sets the title, an empty-state
 * label and the list, then fills the adapter once from loadMessages. loadMessages walks every
 * conversation the chat manager holds and keeps only those EaseSystemMsgManager marks as system
 * ones. It turns each of their messages into a row with a timestamp. The rows are built once per
 * creation, and nothing refreshes them while the screen is open.
 */
package com.garderio.anxinzhuang.easeui.section.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/** The messages of the system conversation, newest first. */
public class SystemMsgsActivity extends BaseInitActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SystemMsgsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("系统消息");
        titleBar.setOnBackPressListener(view -> finish());
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("暂无消息");
        ListView listView = findViewById(R.id.list_view);
        // When loadMessages returns no rows, the list shows this label in its place.
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, loadMessages()));
    }

    private List<String> loadMessages() {
        List<String> rows = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations that are not system conversations add no rows.
            if (!EaseSystemMsgManager.getInstance().isSystemConversation(conversation)) {
                continue;
            }
            for (EMMessage message : conversation.getAllMessages()) {
                // A non-text body is shown through String.valueOf, which yields "null" for a
                // missing body.
                String text = message.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody());
                // Inserting at index 0 reverses the visiting order: messages visited at 10:00 and
                // then 10:05 end up with 10:05 above 10:00. Rows of a conversation visited later
                // also land above all rows of earlier ones. Each row is the time to the minute, a
                // newline, then the text.
                rows.add(0, DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()) + "\n" + text);
            }
        }
        return rows;
    }
}
