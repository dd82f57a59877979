package com.garderio.anxinzhuang.easeui.common.interfaceOrImplement;

/**
 * What a screen does with a Resource (see section.base.BaseActivity.parseResource): onSuccess with
 * the data; on an error the message is shown as a toast unless hideErrorMsg, then onError.
 */
public abstract class OnResourceParseCallback<T> {
    public final boolean hideErrorMsg;

    public OnResourceParseCallback() {
        this(false);
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }
}
