/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

/** Supplies nickname and avatar of a user name to the kit's lists (set with EaseIM.setUserProvider). */
public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
