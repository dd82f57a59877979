/*
 * Times a media banner's page changes itself instead of using a fixed loop. Every page change
 * arrives through the banner's page listener and ends in showPage. showPage stops any playing
 * video, cancels pending work, and schedules either the move to the next page (for an image) or
 * the start of playback (for a video). Moving to a page triggers the listener again, so image
 * pages keep advancing. startAlterChangeResource must be called once to begin, and the screen's
 * onPause/onResume should be forwarded here.
 */
package com.garderio.anxinzhuang.banner.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.banner.ChangeBanner;
import com.garderio.anxinzhuang.banner.ResourceBean;
import com.garderio.anxinzhuang.banner.adapter.MediaVideoBannerAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Changes the pages of a media banner: an image page stays pageChangeMillis and then the next page
 * shows; a video page starts its player videoPlayLoadWait after showing and stays until the user
 * swipes. Leaving a page pauses its video; onPause/onResume follow the screen.
 */
public class BannerVideoManager {
    /**
     * All delayed work sits on this main-thread handler, so clearing it cancels every pending
     * advance or playback start at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChangeBanner banner;
    private final List<ResourceBean> list;
    private long pageChangeMillis = 3000;
    private long videoPlayLoadWait = 500;
    private boolean started;
    private boolean paused;
    /**
     * current is the last position reported by onPageSelected. playing is the player started by
     * playCurrent, kept so pause, resume and the next page change can stop it.
     */
    private int current;
    private StandardGSYVideoPlayer playing;

    public BannerVideoManager(Context context, ChangeBanner banner, MediaVideoBannerAdapter adapter, List<ResourceBean> list) {
        this.banner = banner;
        this.list = list;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is always recorded, but the page is only acted on after start and
                // while not paused; onResume picks it up later.
                current = position;
                if (started && !paused) {
                    showPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setPageChangeMillis(long pageChangeMillis) {
        this.pageChangeMillis = pageChangeMillis;
    }

    public void setVideoPlayLoadWait(long videoPlayLoadWait) {
        this.videoPlayLoadWait = videoPlayLoadWait;
    }

    /**
     * Shows the current page, position 0 unless a page was already selected, and starts the cycle.
     */
    public void startAlterChangeResource() {
        started = true;
        showPage();
    }

    /**
     * Cancels pending work and pauses the video but keeps playing set, so onResume can continue
     * the same video.
     */
    public void onPause() {
        paused = true;
        handler.removeCallbacksAndMessages(null);
        if (playing != null) {
            playing.onVideoPause();
        }
    }

    public void onResume() {
        // Only a prior onPause is undone. A video resumes where it stopped; otherwise the current
        // page's timer starts again if the cycle had begun.
        if (!paused) {
            return;
        }
        paused = false;
        if (playing != null) {
            playing.onVideoResume(false);
        } else if (started) {
            showPage();
        }
    }

    private void showPage() {
        // Clearing the handler first means a change made during a wait drops the old page's timer,
        // so it cannot skip the new page.
        handler.removeCallbacksAndMessages(null);
        if (playing != null) {
            playing.onVideoPause();
            playing = null;
        }
        // Guards against a position outside the bean list, including an empty list; nothing is
        // scheduled then.
        if (current < 0 || current >= list.size()) {
            return;
        }
        if (list.get(current).getType() == ResourceBean.TYPE_VIDEO) {
            // A video page only starts playing, after videoPlayLoadWait; nothing advances from it
            // automatically, so it stays until swiped.
            handler.postDelayed(this::playCurrent, videoPlayLoadWait);
        } else if (list.size() > 1) {
            // With a single image there is nowhere to move, so no timer is set. With more, the
            // banner's next item is selected after pageChangeMillis, and the resulting
            // onPageSelected schedules the following step.
            handler.postDelayed(() -> banner.setCurrentItem(banner.getCurrentItem() + 1), pageChangeMillis);
        }
    }

    private void playCurrent() {
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0. If the current page's
        // holder is not laid out, or is not a player, nothing plays and playing stays null.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
        if (holder != null && holder.itemView instanceof StandardGSYVideoPlayer) {
            playing = (StandardGSYVideoPlayer) holder.itemView;
            playing.startPlayLogic();
        }
    }
}
