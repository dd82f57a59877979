/*
 * Shows one group chat from a group id passed in. actionStart puts the id in the "groupId" extra,
 * and initView reads it back. It titles the bar through GroupHelper.getGroupName and lists one row
 * holding the labelled id.
 */
package com.garderio.anxinzhuang.easeui.section.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.garderio.anxinzhuang.easeui.section.group.GroupHelper;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.Collections;

/** Details of a group chat: its name and id. */
public class GroupDetailActivity extends BaseInitActivity {

    /**
     * The extra key must match the one initView reads.
     */
    public static void actionStart(Context context, String groupId) {
        context.startActivity(new Intent(context, GroupDetailActivity.class).putExtra("groupId", groupId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        // No null check is needed here, because getGroupName returns the id itself for an unknown
        // group or an empty name.
        titleBar.setTitle(GroupHelper.getGroupName(groupId));
        titleBar.setOnBackPressListener(view -> finish());
        ListView listView = findViewById(R.id.list_view);
        // The adapter wraps an immutable singleton list, so the screen always holds exactly one
        // row.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Collections.singletonList("群组ID：" + groupId)));
    }
}
