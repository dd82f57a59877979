/* Stand-in for the Hyphenate customer-service (helpdesk) SDK (not served): only the members this app calls. */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
