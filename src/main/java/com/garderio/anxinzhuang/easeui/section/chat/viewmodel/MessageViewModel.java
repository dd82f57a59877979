package com.garderio.anxinzhuang.easeui.section.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garderio.anxinzhuang.easeui.common.livedatas.LiveDataBus;
import com.hyphenate.easeui.model.EaseEvent;

/** Chat change notices: observed through the bus channels, posted on the channel named by the event. */
public class MessageViewModel extends ViewModel {

    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }

    public void setMessageChange(EaseEvent change) {
        LiveDataBus.get().with(change.event).postValue(change);
    }
}
