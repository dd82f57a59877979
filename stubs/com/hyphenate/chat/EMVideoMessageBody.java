/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

import android.net.Uri;

/** A video on this device with its length in seconds. Nothing is uploaded, so the remote url stays empty. */
public class EMVideoMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final int duration;

    public EMVideoMessageBody(Uri localUri, int duration) {
        this.localUri = localUri;
        this.duration = duration;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "video:" + localUri.getLastPathSegment() + ",localurl:" + localUri + ",remoteurl:,length:" + duration;
    }
}
