package com.garderio.anxinzhuang.easeui.design.txt;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/** Holder of an EaseDesignChatRowTxt row (text messages and the app's cards). */
public class EaseDesignTxtViewHolder extends EaseChatRowViewHolder {

    public EaseDesignTxtViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
