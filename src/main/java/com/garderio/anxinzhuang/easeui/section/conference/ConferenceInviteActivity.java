package com.garderio.anxinzhuang.easeui.section.conference;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.hyphenate.easeui.widget.EaseTitleBar;

/**
 * Picks members of the group (extra group_id) to invite into a conference call. Group members are
 * kept by the IM service, so the list has no one to offer here.
 */
public class ConferenceInviteActivity extends BaseInitActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("邀请成员");
        titleBar.setOnBackPressListener(view -> finish());
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("暂无可邀请的成员");
        ((ListView) findViewById(R.id.list_view)).setEmptyView(empty);
    }
}
