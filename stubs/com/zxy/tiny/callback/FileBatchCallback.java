/* Stand-in for the Tiny image compression library (not served): only the members this app calls. */
package com.zxy.tiny.callback;

/** Result of a batch compression, delivered on the main thread; outfiles is null on failure. */
public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfiles, Throwable t);
}
