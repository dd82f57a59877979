/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

import android.net.Uri;

/** A picture on this device. Nothing is uploaded, so the remote url stays empty. */
public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMImageMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String toString() {
        return "image:" + localUri.getLastPathSegment() + ",localurl:" + localUri + ",remoteurl:";
    }
}
