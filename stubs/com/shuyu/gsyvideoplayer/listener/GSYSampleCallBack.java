/* Stand-in for the GSYVideoPlayer library, not served; no video renderer: the player shows its cover, title and controls but plays nothing. */
package com.shuyu.gsyvideoplayer.listener;

/** Player events the app may override; the stand-in player never prepares a video, so they are not fired. */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
