/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/** Kit-wide settings: the profile provider the chat rows and the conversation list ask for names and avatars. */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private EaseUserProfileProvider userProvider;

    private EaseIM() {
    }

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public void setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /** The provider's profile of this user, or null. */
    public EaseUser getUser(String username) {
        return userProvider == null || username == null ? null : userProvider.getUser(username);
    }
}
