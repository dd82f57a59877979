/*
 * Adds no fields or behaviour of its own; the constructor hands the row view and the message click
 * listener unchanged to EaseChatRowViewHolder.
 */
package com.garderio.anxinzhuang.easeui.design;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/** Holder of an EaseChatRowHeTong row (custom messages). */
public class EaseHeTongViewHolder extends EaseChatRowViewHolder {

    public EaseHeTongViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
