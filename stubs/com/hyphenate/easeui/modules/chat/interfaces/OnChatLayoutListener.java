/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

/** What the chat layout tells its fragment. Boolean methods return true when they handled the event. */
public interface OnChatLayoutListener extends MessageListItemClickListener {
    void onChatExtendMenuItemClick(View view, int itemId);

    void onTextChanged(CharSequence s, int start, int before, int count);

    /** Called just before a message is sent, to add attributes. */
    void addMsgAttrsBeforeSend(EMMessage message);

    void onChatSuccess(EMMessage message);

    void onChatError(int code, String errorMsg);

    /** The other side's typing state ("TypingBegin"/"TypingEnd"); it comes from the IM service, so it is never told here. */
    default void onOtherTyping(String action) {
    }

    /** Touches of the voice button; false lets the kit record. */
    boolean onRecordTouch(View v, MotionEvent event);

    /** The long-press menu of a message is about to show; items may be added to the helper. */
    void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v);

    boolean onMenuItemClick(MenuItemBean item, EMMessage message);
}
