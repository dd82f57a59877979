package com.garderio.anxinzhuang.easeui.section.group;

import android.text.TextUtils;

import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

/** Group look-ups of the chat screens. */
public class GroupHelper {

    /** The group's name, or the id when the group or its name is unknown. */
    public static String getGroupName(String groupId) {
        EMGroup group = DemoHelper.getInstance().getGroupManager().getGroup(groupId);
        return group == null || TextUtils.isEmpty(group.getGroupName()) ? groupId : group.getGroupName();
    }

    public static boolean isOwner(EMGroup group) {
        return group != null && TextUtils.equals(group.getOwner(), EMClient.getInstance().getCurrentUser());
    }
}
