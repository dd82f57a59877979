/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.manager;

import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The row delegates every message list uses, in the order they are asked (the first whose
 * isForViewType accepts a message draws it; the kit's plain row draws the rest). Each class needs
 * a public (MessageListItemClickListener, EaseMessageListItemStyle) constructor.
 */
public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();
    private final List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> delegates = new ArrayList<>();

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate<?, ?>> type) {
        if (!delegates.contains(type)) {
            delegates.add(type);
        }
        return this;
    }

    public synchronized List<Class<? extends EaseMessageAdapterDelegate<?, ?>>> getRegisteredDelegates() {
        return new ArrayList<>(delegates);
    }
}
