/*
 * Shows a detail page with rich-text content, an optional vertical list of videos and a share
 * button. getBundleExtras stores the text, title and video strings, and initLogic reads them to
 * set the title, show the share icon and build the video list and rich text. The video string is
 * parsed as a JSON array of strings into videoList, which the adapter reads directly. The share
 * dialog builds its link from the same text and video values. The lifecycle callbacks pass resume,
 * pause, back and destroy to GSYVideoManager so that playback follows the screen.
 */
package com.garderio.anxinzhuang.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterVideoPlay;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.util.HtmlUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WebLocoActivity extends BaseActivity {
    private AdapterVideoPlay adapterVideoPlay;
    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.imageShare)
    ImageView imageShare;
    @BindView(R.id.rv_video_play)
    RecyclerView rv_video_play;
    private String title;
    private String titleName;
    private ShareWxDialog shareWxDialog;
    //视频地址
    private String video;
    private String text;
    /**
     * Passed to AdapterVideoPlay by reference. It is cleared and refilled in place, not replaced,
     * so the adapter keeps seeing the same list.
     */
    List<String> videoList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zxzn_detail);
    }

    @Override
    protected void initLogic() {
        // A null or empty title falls back to the default heading. The chosen text is kept in
        // titleName because the share dialog reuses it.
        titleName = StringUtil.isEmpty(title) ? "详情页" : title;
        setTitle(titleName);
        imageShare.setVisibility(View.VISIBLE);
        initUI();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        text = extras.getString("text");
        title = extras.getString("title");
        video = extras.getString("video");
    }

    /**
     * Expects video to be a JSON array of strings; for example, ["a.mp4","b.mp4"] yields two rows.
     * It is called only when video is non-empty.
     */
    private void initVideoList() {
        ArrayList<String> lists = new ArrayList<>();
        List<String> photos = FastJsonUtil.getList(video, String.class);
        lists.addAll(photos);
        videoList.clear();
        videoList.addAll(photos);
        adapterVideoPlay.notifyDataSetChanged();//更新
        rv_video_play.getAdapter().getItemId(0);
    }

    private void initUI() {
        adapterVideoPlay = new AdapterVideoPlay(videoList);
        rv_video_play.setLayoutManager(new LinearLayoutManager(mContext));
        rv_video_play.setAdapter(adapterVideoPlay);
        // An empty or null video string hides the list, leaving the empty adapter attached.
        if (StringUtil.isEmpty(video)) {
            rv_video_play.setVisibility(View.GONE);
        } else {
            rv_video_play.setVisibility(View.VISIBLE);
            initVideoList();
        }
        //富文本数据
        HtmlUtils.initRichText(this, tvContent, text);
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // If a player is full-screen, back returns it to normal size and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players so that none keeps playing or holding resources after the screen
        // closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. They stay null until this call
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @OnClick({R.id.imageShare})
    public void onViewClicked() {
        showShareWxDialog();
    }
    private void showShareWxDialog() {
        try {
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            // A null video becomes an empty string, so the link carries an empty video parameter.
            String videos = StringUtil.isEmpty(video) ? "" : video;
            // Text and video are percent-encoded, so characters such as & or # in them stay inside
            // their own query parameter.
            shareWxDialog.setUrl("https://www.app.example/h5/#/pages/index/sharePage/sharePage?pageName=detailPage&text=" + Uri.encode(text) + "&video=" + Uri.encode(videos));
            shareWxDialog.setTitle(titleName);
            shareWxDialog.setContext("");
            shareWxDialog.setImage("");
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
