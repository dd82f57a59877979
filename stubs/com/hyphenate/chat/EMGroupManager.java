/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

/** Groups live on the IM service, so none is known on this device. */
public class EMGroupManager {
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
