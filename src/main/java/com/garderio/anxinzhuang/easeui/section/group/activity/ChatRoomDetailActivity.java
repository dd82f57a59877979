/*
 * Shows one chat room from a room id passed in. actionStart puts the id in the "roomId" extra, and
 * initView reads it back and looks the room up in the chat client's room manager. It then fills
 * the title bar and a one-row list from the room and the id.
 */
package com.garderio.anxinzhuang.easeui.section.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.Collections;

/** Details of a chat room: its name (the id when the room is unknown) and id. */
public class ChatRoomDetailActivity extends BaseInitActivity {

    /**
     * The extra key must match the one initView reads, or the screen gets a null id.
     */
    public static void actionStart(Context context, String roomId) {
        context.startActivity(new Intent(context, ChatRoomDetailActivity.class).putExtra("roomId", roomId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String roomId = getIntent().getStringExtra("roomId");
        // The lookup result is checked for null below, so an unknown room still shows a screen.
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(roomId);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        // For example, a room named "Design" is titled "Design", while a missing room or one with
        // an empty name is titled with its raw id, such as "1234".
        titleBar.setTitle(room == null || TextUtils.isEmpty(room.getName()) ? roomId : room.getName());
        titleBar.setOnBackPressListener(view -> finish());
        ListView listView = findViewById(R.id.list_view);
        // The adapter wraps an immutable singleton list: one row holding the labelled id, which
        // cannot be added to later.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Collections.singletonList("聊天室ID：" + roomId)));
    }
}
