/* Stand-in for the EaseCallKit audio/video call kit (its RTC engine is not served): only the members this app calls. */
package com.hyphenate.easecallkit.base;

public enum EaseCallType {
    SINGLE_VOICE_CALL, SINGLE_VIDEO_CALL
}
