/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.model;

/** Change notice passed over the app's event bus: a channel name, a kind and an optional id (group, room...). */
public class EaseEvent {
    public enum TYPE { MESSAGE, NOTIFY, GROUP, GROUP_LEAVE, CHAT_ROOM, CHAT_ROOM_LEAVE, CONTACT }

    public String event;
    public TYPE type;
    public String message;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public static EaseEvent create(String event, TYPE type) {
        return new EaseEvent(event, type);
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }

    public boolean isNotifyChange() {
        return type == TYPE.NOTIFY;
    }

    public boolean isGroupChange() {
        return type == TYPE.GROUP;
    }

    public boolean isGroupLeave() {
        return type == TYPE.GROUP_LEAVE;
    }

    public boolean isChatRoomLeave() {
        return type == TYPE.CHAT_ROOM_LEAVE;
    }

    public boolean isContactChange() {
        return type == TYPE.CONTACT;
    }
}
