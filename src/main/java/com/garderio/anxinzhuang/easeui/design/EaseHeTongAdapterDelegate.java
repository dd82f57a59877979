/*
 * Gives the message list a row type that takes every message of type CUSTOM. For each such message
 * it builds an EaseChatRowHeTong and wraps it in an EaseHeTongViewHolder, which receives the item
 * click listener.
 */
package com.garderio.anxinzhuang.easeui.design;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseHeTongAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseHeTongAdapterDelegate() {
        super();
    }

    public EaseHeTongAdapterDelegate(MessageListItemClickListener itemClickListener, EaseMessageListItemStyle itemStyle) {
        super(itemClickListener, itemStyle);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // The sender flag from the list is passed on, although the row inflates the same layout
        // either way.
        return new EaseChatRowHeTong(parent.getContext(), isSender);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Only the message type is checked, so every custom message lands here whatever its event
        // name.
        return item.getType() == EMMessage.Type.CUSTOM;
    }
    
    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseHeTongViewHolder(view, itemClickListener);
    }
}
