/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

import java.util.ArrayList;
import java.util.List;

/** Input area of the chat: the primary row, and below it either the "+" grid or the emoji menu. */
public class EaseChatInputMenu extends LinearLayout {
    interface Listener {
        void onSendMessage(String content);

        void onExtendMenuItemClick(View view, int itemId);

        void onTyping(CharSequence s, int start, int before, int count);

        boolean onRecordTouch(View v, MotionEvent event);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private Listener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        primaryMenu = new EaseChatPrimaryMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        emojiconMenu = new EaseEmojiconMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
        primaryMenu.setListener(new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                emojiconMenu.setVisibility(GONE);
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }

            @Override
            public void onToggleEmojiconClicked() {
                extendMenu.setVisibility(GONE);
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onRecordTouch(v, event);
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }
        });
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    private static int dp(View view, int value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    /** Grid of registered items, four a row; a tap hides the grid and reports the item id. */
    public class EaseChatExtendMenu extends GridLayout implements IChatExtendMenu {
        EaseChatExtendMenu(Context context) {
            super(context);
            setColumnCount(4);
        }

        @Override
        public void clear() {
            removeAllViews();
        }

        @Override
        public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = dp(this, 8);
            item.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(drawableRes);
            item.addView(icon, new LinearLayout.LayoutParams(dp(this, 48), dp(this, 48)));
            TextView name = new TextView(getContext());
            name.setText(nameRes);
            name.setGravity(Gravity.CENTER);
            item.addView(name);
            item.setOnClickListener(v -> {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onExtendMenuItemClick(v, itemId);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            addView(item, params);
        }
    }

    /** Emoji picker: one tab per group (the built-in Unicode smileys first); a tap types the emoji. */
    public class EaseEmojiconMenu extends LinearLayout {
        private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
        private final LinearLayout tabs;
        private final GridLayout grid;

        EaseEmojiconMenu(Context context) {
            super(context);
            setOrientation(VERTICAL);
            grid = new GridLayout(context);
            grid.setColumnCount(8);
            tabs = new LinearLayout(context);
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            List<String> smileys = new ArrayList<>();
            // The built-in group here is 48 Unicode characters, which are typed into the text as
            // they are. The kit's default group is picture emojis: it inserts a text code for each
            // one and draws that code as an image.
            for (int codePoint = 0x1F600; codePoint <= 0x1F62F; codePoint++) {
                smileys.add(new String(Character.toChars(codePoint)));
            }
            addEmojiconGroup(new EaseEmojiconGroupEntity("\uD83D\uDE00", smileys));
        }

        public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
            if (group == null || group.getEmojicons() == null) {
                return;
            }
            groups.add(group);
            TextView tab = new TextView(getContext());
            tab.setText(group.getName());
            int padding = dp(this, 10);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> showGroup(group));
            tabs.addView(tab);
            if (groups.size() == 1) {
                showGroup(group);
            }
        }

        private void showGroup(EaseEmojiconGroupEntity group) {
            grid.removeAllViews();
            for (String emojicon : group.getEmojicons()) {
                TextView cell = new TextView(getContext());
                cell.setText(emojicon);
                cell.setTextSize(22f);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(v -> primaryMenu.insertText(emojicon));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                grid.addView(cell, params);
            }
        }
    }
}
