/*
 * Holds LiveData streams of Resource values for the conversation list screen.
 * fetchConversationsFromServer first posts a loading state, then asks the IM client to fetch
 * conversations asynchronously. From its callback it posts either the filtered list or the error
 * code and message.
 */
package com.garderio.anxinzhuang.easeui.section.conversation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garderio.anxinzhuang.easeui.common.net.Resource;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Data of the conversation list: the conversations fetched from the IM service, and delete / read results. */
public class ConversationListViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> readObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<EaseConversationInfo>>> conversationInfoObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public LiveData<Resource<Boolean>> getReadObservable() {
        return readObservable;
    }

    public LiveData<Resource<List<EaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }

    /** Posts the conversations that have messages (or the error). */
    public void fetchConversationsFromServer() {
        // postValue is used here and in the callbacks, since the callbacks may arrive off the main
        // thread. Observers see loading first, then success or error.
        conversationInfoObservable.postValue(Resource.loading(null));
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                List<EaseConversationInfo> rows = new ArrayList<>();
                for (EMConversation conversation : value.values()) {
                    // Conversations without a last message are skipped, so an empty conversation
                    // never becomes a row; row order follows the map's iteration order.
                    if (conversation.getLastMessage() != null) {
                        rows.add(new EaseConversationInfo(conversation));
                    }
                }
                // An empty map gives a success with an empty list, not an error.
                conversationInfoObservable.postValue(Resource.success(rows));
            }

            @Override
            public void onError(int error, String errorMsg) {
                // The IM service's error code and message pass through unchanged, so parseResource
                // can toast the message.
                conversationInfoObservable.postValue(Resource.error(error, errorMsg));
            }
        });
    }
}
