/*
 * Searches conversations live as the user types. Every edit of the search box calls search with
 * the trimmed text, which rebuilds two parallel lists: results holds the conversations and rows
 * their display text. search then notifies the adapter. The adapter is backed directly by rows,
 * and a click indexes results by the same position, so both lists must be cleared and filled
 * together and in the same order. matchingText, lastText and text choose the line shown under each
 * name.
 */
package com.garderio.anxinzhuang.easeui.section.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.section.base.BaseInitActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the conversations by the partner's name or id and by the text of their messages; a
 * result opens the chat.
 */
public class SearchConversationActivity extends BaseInitActivity {
    /**
     * Parallel to rows: index i of both lists is the same conversation.
     */
    private final List<EMConversation> results = new ArrayList<>();
    /**
     * Backs the adapter directly; it is changed in place and never replaced, so
     * notifyDataSetChanged sees the new contents.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SearchConversationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_simple_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("搜索");
        titleBar.setOnBackPressListener(view -> finish());
        emptyView = findViewById(R.id.tv_empty);
        EditText search = findViewById(R.id.et_search);
        search.setVisibility(View.VISIBLE);
        search.setHint("搜索会话");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke triggers a full scan. Because the text is trimmed, input of only
                // spaces counts as an empty key.
                search(s.toString().trim());
            }
        });
        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position can index results because search fills results and rows in step.
            EMConversation conversation = results.get(position);
            // The chat opens with the conversation's id and the chat type EaseCommonUtils derives
            // from it.
            ChatActivity.actionStart(mContext, conversation.conversationId(), EaseCommonUtils.getChatType(conversation));
        });
    }

    private void search(String keyword) {
        results.clear();
        rows.clear();
        // Both sides are lower-cased with Locale.ROOT, so matching ignores case the same way
        // whatever the device locale is.
        String key = keyword.toLowerCase(Locale.ROOT);
        // An empty key leaves both lists empty, which clears the shown results.
        if (!key.isEmpty()) {
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                EaseUser user = DemoHelper.getInstance().getUserInfo(conversation.conversationId());
                // The shown name is the user's nickname when it is known and non-empty, otherwise
                // the conversation id.
                String name = user == null || TextUtils.isEmpty(user.getNickname()) ? conversation.conversationId() : user.getNickname();
                String text = matchingText(conversation, key);
                // A conversation matches on any of three: a message text, the name or the id. For
                // example, key "an" matches nickname "Anna" even when no message contains it, and
                // the row then shows the last message's text.
                if (text != null || name.toLowerCase(Locale.ROOT).contains(key)
                        || conversation.conversationId().toLowerCase(Locale.ROOT).contains(key)) {
                    results.add(conversation);
                    // The matching message is shown when there is one; otherwise the last
                    // message's text appears, which is empty for non-text messages.
                    rows.add(name + "\n" + (text != null ? text : lastText(conversation)));
                }
            }
        }
        // An empty key blanks the label so an empty list shows nothing, while a key with no hits
        // shows the not-found text.
        emptyView.setText(key.isEmpty() ? "" : "没有找到相关会话");
        // This must come after both lists are rebuilt, so the adapter and the click handler see
        // the same order.
        adapter.notifyDataSetChanged();
    }

    /** The newest text message of the conversation that contains the key, or null. */
    private static String matchingText(EMConversation conversation, String key) {
        List<EMMessage> messages = conversation.getAllMessages();
        // The walk runs from the end, so the last-positioned matching message wins. Non-text
        // messages read as "", which never contains the key because search never passes an empty
        // key.
        for (int i = messages.size() - 1; i >= 0; i--) {
            String text = text(messages.get(i));
            if (text.toLowerCase(Locale.ROOT).contains(key)) {
                return text;
            }
        }
        return null;
    }

    private static String lastText(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // A conversation without a last message gives an empty second line.
        return last == null ? "" : text(last);
    }

    private static String text(EMMessage message) {
        // Non-text bodies read as an empty string, so they are never matched or shown.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }
}
