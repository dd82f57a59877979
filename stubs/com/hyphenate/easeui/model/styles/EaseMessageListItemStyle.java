/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.model.styles;

import android.graphics.drawable.Drawable;

/** Look of the message rows of one list: the avatar shown when a user has none. */
public class EaseMessageListItemStyle {
    private Drawable avatarDefaultSrc;

    public Drawable getAvatarDefaultSrc() {
        return avatarDefaultSrc;
    }

    public void setAvatarDefaultSrc(Drawable avatarDefaultSrc) {
        this.avatarDefaultSrc = avatarDefaultSrc;
    }
}
