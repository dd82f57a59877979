/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate;

/** Result of an asynchronous call that returns a value. */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
