/* Stand-in for the Tiny image compression library (not served): only the members this app calls. */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/** Result of a single compression, delivered on the main thread: the compressed bitmap and its file. */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
