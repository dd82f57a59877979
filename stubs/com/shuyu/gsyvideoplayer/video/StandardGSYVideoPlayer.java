/* Stand-in for the GSYVideoPlayer library, not served; no video renderer: the player shows its cover, title and controls but plays nothing. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Map;

/**
 * Black frame with the video's first frame as cover (loaded by Glide from the url), a top bar
 * with back button and title, a start button in the middle and a full-screen button at the
 * bottom right. There is no renderer: start and the other player calls change nothing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView cover;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(pad, pad, pad, pad);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> startPlayLogic());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** Takes the video's url and title and shows its cover; nothing is loaded for playing. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleTextView.setText(title);
        if (url != null && !url.isEmpty()) Glide.with(this).load(url).into(cover);
        else cover.setImageDrawable(null);
        return true;
    }

    public void startPlayLogic() {
        Log.i("GSYVideoPlayer", "no video renderer in this build; not playing " + url);
    }

    public void onVideoReset() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume(boolean seek) {
    }

    public void release() {
    }

    /** Full-screen playback needs the renderer; the player stays where it is. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }
}
