/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;
    private final String owner;

    EMGroup(String groupName, String owner) {
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }
}
