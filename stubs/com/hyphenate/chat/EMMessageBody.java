/* Stand-in for the Hyphenate IM SDK (its native libraries cannot load on a JVM): only the members this app calls. */
package com.hyphenate.chat;

/** Content of a message; toString() gives the "kind:details" text the app parses. */
public abstract class EMMessageBody {
}
