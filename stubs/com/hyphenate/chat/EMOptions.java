/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

public class EMOptions {
    EMOptions() {
    }

    /** Read receipts are delivered by the IM service, so they are off. */
    public boolean getRequireAck() {
        return false;
    }
}
