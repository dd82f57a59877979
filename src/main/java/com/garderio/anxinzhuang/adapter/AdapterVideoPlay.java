package com.garderio.anxinzhuang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * One player row per video path (goods detail, case detail, article page); the start button plays
 * it and the full-screen button enlarges it.
 */
public class AdapterVideoPlay extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterVideoPlay(List<String> list) {
        super(R.layout.adapter_video_play, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        StandardGSYVideoPlayer player = helper.getView(R.id.videoPlayer);
        player.setUpLazy(ImageAddressUrlUtils.getVideoAddress(item), true, null, null, "");
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(mContext, false, true));
    }
}
