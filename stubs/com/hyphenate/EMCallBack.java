/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate;

/** Result of an asynchronous call without a value (login, logout, message sending). */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
