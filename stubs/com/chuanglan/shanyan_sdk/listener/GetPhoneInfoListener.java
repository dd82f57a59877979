/* Stand-in for the ShanYan one-key sign-in SDK, not served; sign-in answers with a token made on this device. */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
