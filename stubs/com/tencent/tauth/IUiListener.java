/* Stand-in for the Tencent QQ sign-in SDK, not served; sign-in answers with ids fixed per install of this device. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
