/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.chat.interfaces;

/** The grid of extra actions ("+") under the input box. */
public interface IChatExtendMenu {
    void clear();

    /** Adds an item with a string resource name, a drawable resource icon and the id reported on click. */
    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
