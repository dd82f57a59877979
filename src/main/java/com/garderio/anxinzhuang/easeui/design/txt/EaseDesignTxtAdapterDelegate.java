/*
 * Plugs a custom text row into the EaseUI message list. It accepts every text-type message and
 * renders it as an EaseDesignChatRowTxt held by an EaseDesignTxtViewHolder.
 */
package com.garderio.anxinzhuang.easeui.design.txt;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseDesignTxtAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    public EaseDesignTxtAdapterDelegate() {}

    public EaseDesignTxtAdapterDelegate(MessageListItemClickListener itemClickListener, EaseMessageListItemStyle itemStyle) {
        super(itemClickListener, itemStyle);
    }
    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // The sender flag is passed through unchanged so the row can lay itself out for the
        // sending side or the receiving side.
        return new EaseDesignChatRowTxt(parent.getContext(), isSender);
    }
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Only the message type is checked, so every TXT message matches this delegate.
        return item.getType() == EMMessage.Type.TXT;
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        // The holder receives the click listener so that row taps reach the list's handler.
        return new EaseDesignTxtViewHolder(view,itemClickListener);
    }
}
