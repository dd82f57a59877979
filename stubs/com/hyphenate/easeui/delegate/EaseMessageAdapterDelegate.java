/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Draws the messages it accepts (isForViewType) with its own EaseChatRow. Delegates are registered
 * with EaseMessageTypeSetManager; the message list builds one per list.
 */
public abstract class EaseMessageAdapterDelegate<T, VH extends EaseChatRowViewHolder> {
    protected MessageListItemClickListener itemClickListener;
    protected EaseMessageListItemStyle itemStyle;

    public EaseMessageAdapterDelegate() {
    }

    public EaseMessageAdapterDelegate(MessageListItemClickListener itemClickListener, EaseMessageListItemStyle itemStyle) {
        this.itemClickListener = itemClickListener;
        this.itemStyle = itemStyle;
    }

    public abstract boolean isForViewType(T item, int position);

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);

    /** A full-width row for sent (isSender) or received messages, in its holder. */
    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        EaseChatRow row = getEaseChatRow(parent, isSender);
        row.setItemStyle(itemStyle);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createViewHolder(row, itemClickListener);
    }
}
