/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

/** Chat rooms live on the IM service, so none is known on this device. */
public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
