package com.garderio.anxinzhuang.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.garderio.anxinzhuang.banner.adapter.MediaVideoBannerAdapter;
import com.youth.banner.Banner;

/**
 * Banner of images and videos whose pages are changed by a BannerVideoManager (an image waits its
 * time, a video is played) instead of the banner's own fixed-time loop.
 */
public class ChangeBanner extends Banner<ResourceBean, MediaVideoBannerAdapter> {

    public ChangeBanner(Context context) {
        super(context);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
