/*
 * Lists the contacts from the chat helper's contact list, leaving out the chat partner and the
 * current user, and returns the tapped contact as the activity result. The users list (for the
 * result) and the names list (for display) are filled in the same loop, so one list position
 * indexes both.
 */
package com.garderio.anxinzhuang.easeui.section.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a contact to send as a card to the chat partner (extra toUser, who is left out). The
 * result carries the chosen EaseUser as extra "user".
 */
public class SelectUserCardActivity extends BaseInitActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String toUser = getIntent().getStringExtra("toUser");
        String me = DemoHelper.getInstance().getCurrentUser();
        List<EaseUser> users = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The loop runs over a copy of the map's values, so it is not tied to the live map; row
        // order follows that map's iteration order.
        for (EaseUser user : new ArrayList<>(DemoHelper.getInstance().getContactList().values())) {
            if (TextUtils.equals(user.getUsername(), toUser) || TextUtils.equals(user.getUsername(), me)) {
                continue;
            }
            users.add(user);
            // The label falls back to the username when the nickname is null or empty, so a
            // contact without a nickname shows its id.
            names.add(TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
        }
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("选择名片");
        titleBar.setOnBackPressListener(view -> finish());
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("暂无联系人");
        ListView listView = findViewById(R.id.list_view);
        // When filtering leaves no contacts, the list shows the tv_empty text instead.
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Because users and names were filled together, position picks the contact whose label
            // was tapped.
            setResult(RESULT_OK, new Intent().putExtra("user", users.get(position)));
            finish();
        });
    }
}
