/*
 * Shows a one-row list naming the partner of a single chat, under a settings title bar.
 * actionStart puts the partner's username into the toChatUsername extra. initView reads that extra
 * back and looks the user up in the chat helper to pick a display name.
 */
package com.garderio.anxinzhuang.easeui.section.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.Collections;

/** Settings of a single chat: shows who the conversation is with. */
public class SingleChatSetActivity extends BaseInitActivity {

    public static void actionStart(Context context, String toChatUsername) {
        context.startActivity(new Intent(context, SingleChatSetActivity.class).putExtra("toChatUsername", toChatUsername));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String username = getIntent().getStringExtra("toChatUsername");
        EaseUser user = DemoHelper.getInstance().getUserInfo(username);
        // The nickname is used only when the user is known and the nickname is not empty;
        // otherwise the raw username is shown, so an unknown user appears by its id.
        String name = user == null || TextUtils.isEmpty(user.getNickname()) ? username : user.getNickname();
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("聊天设置");
        titleBar.setOnBackPressListener(view -> finish());
        ListView listView = findViewById(R.id.list_view);
        // The list always holds exactly one row, the label plus the chosen name.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Collections.singletonList("聊天对象：" + name)));
    }
}
