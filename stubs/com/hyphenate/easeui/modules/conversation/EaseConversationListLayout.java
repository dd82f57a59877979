/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations that have messages: pinned ones first, then by the time of the last
 * message, newest first. A long press offers pin / unpin / delete (app ids action_con_make_top,
 * action_con_cancel_top, action_con_delete); the pinned state is kept in the conversation's ext field.
 */
public class EaseConversationListLayout extends FrameLayout {
    /** What the list tells its fragment; onMenuItemClick returns true when it handled the item. */
    public interface Listener {
        void onItemClick(View view, int position);

        boolean onMenuItemClick(MenuItem item, int position);

        void notifyItemChange(int position);

        void notifyAllChange();
    }

    private final EaseConversationListAdapter adapter = new EaseConversationListAdapter();
    private Listener listener;

    public EaseConversationListLayout(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter.setOnRowListener(new EaseConversationListAdapter.OnRowListener() {
            @Override
            public void onClick(View view, int position) {
                if (listener != null && position >= 0 && position < adapter.getData().size()) {
                    listener.onItemClick(view, position);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                if (position >= 0 && position < adapter.getData().size()) {
                    showMenu(view, position);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public EaseConversationListAdapter getListAdapter() {
        return adapter;
    }

    public EaseConversationInfo getItem(int position) {
        return adapter.getData().get(position);
    }

    /** Reads the logged-in user's conversations from the chat manager. */
    public void loadDefaultData() {
        List<EaseConversationInfo> rows = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                rows.add(new EaseConversationInfo(conversation));
            }
        }
        setData(rows);
    }

    public void setData(List<EaseConversationInfo> rows) {
        List<EaseConversationInfo> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> {
            if (isTop(a) != isTop(b)) {
                return isTop(a) ? -1 : 1;
            }
            return Long.compare(lastTime(b), lastTime(a));
        });
        adapter.setData(sorted);
        if (listener != null) {
            listener.notifyAllChange();
        }
    }

    /** Deletes the conversation and its messages and removes the row at once. */
    public void deleteConversation(int position, EaseConversationInfo info) {
        if (info.getInfo() instanceof EMConversation) {
            EMClient.getInstance().chatManager().deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        }
        adapter.getData().remove(info);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.notifyAllChange();
        }
    }

    public void makeConversationTop(int position, EaseConversationInfo info) {
        setTop(position, info, true);
    }

    public void cancelConversationTop(int position, EaseConversationInfo info) {
        setTop(position, info, false);
    }

    private void setTop(int position, EaseConversationInfo info, boolean top) {
        if (!(info.getInfo() instanceof EMConversation)) {
            return;
        }
        EMConversation conversation = (EMConversation) info.getInfo();
        JSONObject ext = ext(conversation);
        try {
            ext.put("is_top", top);
        } catch (JSONException e) {
            return;
        }
        conversation.setExtField(ext.toString());
        setData(new ArrayList<>(adapter.getData()));
        if (listener != null) {
            listener.notifyItemChange(position);
        }
    }

    private void showMenu(View view, int position) {
        EaseConversationInfo info = getItem(position);
        PopupMenu popup = new PopupMenu(getContext(), view);
        addMenuItem(popup.getMenu(), isTop(info) ? "action_con_cancel_top" : "action_con_make_top",
                isTop(info) ? "取消置顶" : "置顶");
        addMenuItem(popup.getMenu(), "action_con_delete", "删除会话");
        popup.setOnMenuItemClickListener(item -> {
            if (listener != null && listener.onMenuItemClick(item, position)) {
                return true;
            }
            String name = idName(item.getItemId());
            if ("action_con_make_top".equals(name)) {
                makeConversationTop(position, info);
            } else if ("action_con_cancel_top".equals(name)) {
                cancelConversationTop(position, info);
            } else if ("action_con_delete".equals(name)) {
                deleteConversation(position, info);
            }
            return true;
        });
        popup.show();
    }

    private void addMenuItem(Menu menu, String idName, String title) {
        int id = EaseCommonUtils.getResId(getContext(), "id", idName);
        if (id != 0) {
            menu.add(Menu.NONE, id, Menu.NONE, title);
        }
    }

    private String idName(int id) {
        for (String name : new String[] {"action_con_make_top", "action_con_cancel_top", "action_con_delete"}) {
            if (EaseCommonUtils.getResId(getContext(), "id", name) == id) {
                return name;
            }
        }
        return "";
    }

    private static JSONObject ext(EMConversation conversation) {
        try {
            return new JSONObject(conversation.getExtField());
        } catch (JSONException notJson) {
            return new JSONObject();
        }
    }

    private static boolean isTop(EaseConversationInfo info) {
        return info.getInfo() instanceof EMConversation && ext((EMConversation) info.getInfo()).optBoolean("is_top");
    }

    private static long lastTime(EaseConversationInfo info) {
        if (info.getInfo() instanceof EMConversation && ((EMConversation) info.getInfo()).getLastMessage() != null) {
            return ((EMConversation) info.getInfo()).getLastMessage().getMsgTime();
        }
        return 0;
    }
}
