/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.domain;

import java.util.List;

/** A named group of emoji texts, shown as a tab of the emoji menu; tapping one types it. */
public class EaseEmojiconGroupEntity {
    private final String name;
    private final List<String> emojicons;

    public EaseEmojiconGroupEntity(String name, List<String> emojicons) {
        this.name = name;
        this.emojicons = emojicons;
    }

    public String getName() {
        return name;
    }

    public List<String> getEmojicons() {
        return emojicons;
    }
}
