package com.garderio.anxinzhuang.easeui.section.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garderio.anxinzhuang.easeui.common.net.Resource;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;

/** Data of the chat screen: the chat room of a room conversation, and the result of deleting the conversation. */
public class ChatViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<EMChatRoom>> chatRoomObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public LiveData<Resource<EMChatRoom>> getChatRoomObservable() {
        return chatRoomObservable;
    }

    /** Posts the room, or an error when it is not known. */
    public void getChatRoom(String roomId) {
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(roomId);
        chatRoomObservable.postValue(room != null ? Resource.success(room) : Resource.error(404, "聊天室不存在"));
    }
}
