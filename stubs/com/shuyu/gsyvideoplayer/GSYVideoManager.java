/* Stand-in for the GSYVideoPlayer library, not served; no video renderer: the player shows its cover, title and controls but plays nothing. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

/** Global player controls; with nothing playing they have nothing to do. */
public final class GSYVideoManager {
    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }

    /** Leaves full-screen if a player is in it; the stand-in never enters full-screen, so false. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
