/* Stand-in for the EaseCallKit audio/video call kit (its RTC engine is not served): only the members this app calls. */
package com.hyphenate.easecallkit;

import android.util.Log;

import com.hyphenate.easecallkit.base.EaseCallType;

import java.util.Map;

/** Calls need the RTC service, which is not available: a call request is only logged. */
public class EaseCallKit {
    private static final EaseCallKit INSTANCE = new EaseCallKit();

    private EaseCallKit() {
    }

    public static EaseCallKit getInstance() {
        return INSTANCE;
    }

    public void startSingleCall(EaseCallType type, String user, Map<String, Object> ext) {
        Log.i("EaseCallKit", "call " + type + " to " + user + " not started: no RTC service");
    }
}
