package com.garderio.anxinzhuang.easeui.common.repositories;

import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.easeui.common.livedatas.LiveDataBus;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseEvent;

import java.util.Map;

/** Loads the chat data of the logged-in user (contacts and conversations) after login or at start. */
public class EMClientRepository {

    /**
     * Does nothing while no chat user is logged in. Otherwise reads the saved contacts and the
     * conversations, then posts message_change so open conversation lists reload.
     */
    public void loadAllInfoFromHX() {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        DemoHelper.getInstance().getContactList();
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }
}
