/*
 * Plays one published work's video with its author, title, like and view counts, and lets the
 * viewer like the work, follow the author, comment and share. initLogic sets up the header and
 * requests the work detail. Only once that detail arrives do the author lookup, bottom bar,
 * comment count and player setup run, since each of them reads detailInfo. The comment sheet built
 * by initDialog pages comments into the shared commentExtendInfos list and rebinds mAdapter after
 * each page, with pageNum tracking the next page to ask for.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.VideoCommentAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.entity.ZuoPinDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ClickUtils;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.TextViewUntil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.BarUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video_Show_Activity extends BaseActivity {
    @BindView(R.id.showPlayer)
    StandardGSYVideoPlayer showPlayer;
    /**
     * True between onPause and onResume.
     */
    private boolean isPause;
    /**
     * Set once the player reports it is prepared; onDestroy only releases the current player when
     * this is true.
     */
    private boolean isPlay;
    /**
     * Read from the bundle extras "id" and "userId". workId keys the detail, comment and like
     * requests, while userId keys the author lookup and the share link.
     */
    private String workId,userId;
    /**
     * Stays null until the detail request succeeds; most click handlers and the later loading
     * steps read it.
     */
    private ZuoPinDetailInfo detailInfo;
    /**
     * Replaced by the parsed address list in initVideoShow; only its first entry is used.
     */
    private List<String> videoUrl;
    /**
     * Created on the first share tap and reused for later ones.
     */
    private ShareWxDialog shareWxDialog;
    private UserHomeInfo userHomeInfo;
    /**
     * Comment list shared by the count lookup, the sheet's pages and the adapter. Page 1 replaces
     * it with a new list and later pages append to it.
     */
    private List<CommentExtendInfo> commentExtendInfos;
    /**
     * Recreated by vDialogRecycle after every successful page load, so it always wraps the current
     * commentExtendInfos object.
     */
    private VideoCommentAdapter mAdapter;
    /**
     * Starts as true but is overwritten by initBottom from the work's like flag before the like
     * button can act on it.
     */
    private boolean isLiked=true;
    /**
     * Local like count; it starts at 0 if the work has no count and is adjusted right away on each
     * tap, without waiting for the server.
     */
    private int zanshu;
    @BindView(R.id.show_comment)
    EditText showComment;
    @BindView(R.id.show_no)
    LinearLayout showNo;
    @BindView(R.id.llSend)
    Button llSend;
    @BindView(R.id.iv_pl)
    LinearLayout ivPl;
    @BindView(R.id.show_Zan)
    LinearLayout showZan;
    /**
     * The most recently built comment sheet; every initDialog call builds a new one.
     */
    private Dialog mVideoDialog;
    /**
     * Next comment page for the sheet. Opening the sheet, sending a comment and liking a comment
     * reset it to 1, and each load-more adds one.
     */
    private int pageNum=1;
    @BindView(R.id.pl_num)
    TextView plNum;
    /**
     * Whether the title is expanded beyond two lines; each tap on the title flips it.
     */
    private boolean isExpandDescripe = false;
    @BindView(R.id.video_show_nc)
    TextView videoShowNc;
    @BindView(R.id.video_show_dz)
    TextView videoShowDz;
    @BindView(R.id.video_show_undz)
    TextView videoShowUndz;
    @BindView(R.id.video_show_tx)
    ImageView videoShowTx;
    @BindView(R.id.video_show_nr)
    TextView videoShowNr;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.yuedu_num)
    TextView yueduNum;
    @BindView(R.id.showRedact)
    TextView showRedact;
    @BindView(R.id.imageShare)
    ImageView imageShare;
    /**
     * From the "redact" extra. A value of 1 shows the edit entry in place of share, and the value
     * is passed on to the edit screen.
     */
    private int redact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_video__show_);
    }

    @Override
    protected void initLogic() {
        // Set here so that initVideoShow's isEmpty check has a list to test even when the work has
        // no video field.
        videoUrl=new ArrayList<>();
        // Sizes the spacer view to the status bar height and paints it black, so the content
        // starts below the status bar.
        if(bar!=null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight(mContext);
            bar.setLayoutParams(layoutParams);
            bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));

        }
        // Light status bar icons over the dark bar; keyboardEnable(true) has ImmersionBar adjust
        // the layout for the soft keyboard.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        // Only redact == 1 shows the edit entry. Any other value, including the 0 that getInt
        // returns when the extra was absent, shows share.
        if(!EmptyUtils.isEmpty(redact)){
            if(redact==1){
                showRedact.setVisibility(View.VISIBLE);
                imageShare.setVisibility(View.GONE);
            }else{
                showRedact.setVisibility(View.GONE);
                imageShare.setVisibility(View.VISIBLE);
            }
        }else{
            showRedact.setVisibility(View.GONE);
            imageShare.setVisibility(View.VISIBLE);
        }
        // The detail request runs first because every later loading step depends on detailInfo;
        // initClick only wires the composer and needs no data.
        initDetail();
        initClick();

    }

    /**
     * Posts the work id and parses the reply. Only a non-null result triggers the dependent steps,
     * and a failure leaves the screen unfilled. addComment calls this again, which reloads the
     * author, counts and player as well.
     */
    private void initDetail() {
        try {
            Map<String,Object> map=new HashMap<>();
            map.put("id",workId);
            ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/detail", "加载中...",
                    map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            detailInfo= FastJsonUtil.getObject(data,ZuoPinDetailInfo.class);
                            if(detailInfo!=null){
                                getUserService();
                                initBottom();
                                getComment();
                                initVideoShow();
                                // Must follow initVideoShow, which builds the player with its
                                // address; starting earlier would have no source to play.
                                showPlayer.startPlayLogic();
                            }
                        }
                        @Override
                        public void onFailure(String error) {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the author's profile by the userId extra, then loads the avatar as a circle with a
     * placeholder and picks which follow button to show.
     */
    private void getUserService() {
        try {
            Map<String,Object>map=new HashMap<>();
            map.put("userId",userId);
            ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/serviceDetail", "加载中...",
                    map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            userHomeInfo=FastJsonUtil.getObject(data,UserHomeInfo.class);
                            GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(userHomeInfo.getHeadImg()),videoShowTx,R.drawable.axz
                                    );
                            // On the viewer's own work video_show_dz is hidden and neither button
                            // is changed further, because the next check only runs for other
                            // authors' works.
                            if(Integer.parseInt(detailInfo.getUserId())==MyApplication.getInstance().getUserInfo().getUserId()){
                                videoShowDz.setVisibility(View.GONE);
                            }
                            if(Integer.parseInt(detailInfo.getUserId())!=MyApplication.getInstance().getUserInfo().getUserId()){

                                // video_show_dz is shown only when ifFans is exactly false. Both
                                // true and null show video_show_undz, matching how initFocus flips
                                // a null flag.
                                if(userHomeInfo.getIfFans()!=null&&!userHomeInfo.getIfFans()){
                                    videoShowUndz.setVisibility(View.GONE);
                                    videoShowDz.setVisibility(View.VISIBLE);
                                }else{
                                    videoShowUndz.setVisibility(View.VISIBLE);
                                    videoShowDz.setVisibility(View.GONE);
                                }
                            }
                        }
                        @Override
                        public void onFailure(String error) {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests the first page of 10 comments only to fill the plNum count label on the main
     * screen; the list is made fresh on each call.
     */
    private void getComment() {
        try {
            commentExtendInfos = new ArrayList<>();
            Map<String,Object> map=new HashMap<>();
            map.put("worksId",workId);
            map.put("pageSize",10);
            map.put("pageNum",1);
            ApiClient.requestNetGet(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/list", "加载中...",
                    map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            List<CommentExtendInfo> list=FastJsonUtil.getList(data,CommentExtendInfo.class);
                            commentExtendInfos.addAll(list);
                            // The count comes from the first comment's commentNum, not from the
                            // list size. So a work with 37 comments shows 37 even though only 10
                            // arrived.
                            if(commentExtendInfos.size()==0){
                                plNum.setText("0");
                            }else{
                                if(commentExtendInfos.get(0).getCommentNum()!=null){
                                    plNum.setText(commentExtendInfos.get(0).getCommentNum()+"");
                                }else{
                                    plNum.setText("0");
                                }
                            }
                        }
                        @Override
                        public void onFailure(String error) {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Page 1 starts a fresh list, with load-more on again, and later pages append to it. pageSize
     * must stay equal to the 10 in the last-page check below.
     */
    private void getCommentList(TextView vCommentNum, RecyclerView mRecyclerView, SmartRefreshLayout reFresh, int pageNums) {
        try {
            if(pageNums==1) {
                commentExtendInfos = new ArrayList<>();
                // Load-more is switched back on because a short page from an earlier load may have
                // turned it off.
                reFresh.setEnableLoadMore(true);
            }
            Map<String,Object> map=new HashMap<>();
            map.put("worksId",workId);
            map.put("pageSize",10);
            map.put("pageNum",pageNums);
            ApiClient.requestNetGet(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/list", "加载中...",
                    map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            List<CommentExtendInfo> list=FastJsonUtil.getList(data,CommentExtendInfo.class);
                            commentExtendInfos.addAll(list);
                            // A page with fewer than 10 items is taken as the last. For example,
                            // 23 comments arrive as 10, 10 and 3, and the third page disables
                            // load-more. With exactly 20, page 3 comes back empty and disables it
                            // then.
                            if(list.size()<10){
                                reFresh.setEnableLoadMore(false);
                            }
                            // The sheet header shows the total from the first comment's
                            // commentNum; plNum on the main screen is only touched here when the
                            // list is empty.
                            if(commentExtendInfos.size()==0){
                                vCommentNum.setText("共0条评论");
                                plNum.setText("0");
                            }else{
                                if(commentExtendInfos.get(0).getCommentNum()!=null){
                                    vCommentNum.setText("共"+commentExtendInfos.get(0).getCommentNum()+"条评论");
                                }else{
                                    vCommentNum.setText("共0条评论");
                                }

                            }
                            // Rebinding is needed because page 1 replaces commentExtendInfos, so
                            // an old adapter would still hold the previous list.
                            vDialogRecycle(vCommentNum,mRecyclerView,reFresh,pageNums);
                            mAdapter.notifyDataSetChanged();
                            // Ends the footer's loading state; the failure path does the same so
                            // the footer does not stay in loading.
                            reFresh.finishLoadMore();
                        }
                        @Override
                        public void onFailure(String error) {
                            // mAdapter is still null if no page has loaded yet.
                            if(mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                            reFresh.finishLoadMore();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the current commentExtendInfos and attaches it to the sheet's
     * list. Child taps either open a comment's detail or like the comment.
     */
    private void vDialogRecycle(TextView vCommentNum, RecyclerView mRecyclerView, SmartRefreshLayout reFresh, int pageNums) {
        try {
            mAdapter=new VideoCommentAdapter(commentExtendInfos);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        // Both the comment body and its reply area open CommentDetailActivity with
                        // the comment id and flag. The sheet is dismissed first so it is not left
                        // over the new screen.
                        case R.id.comment_click:
                        case R.id.llPinglun:
                            Bundle bundle=new Bundle();
                            try {
                                bundle.putString("id",commentExtendInfos.get(position).getId()+"");
                                bundle.putInt("flag",CommentDetailActivity.COMMENT_ZUOPIN_FLAG);
                                mVideoDialog.dismiss();
                                startActivity(CommentDetailActivity.class,bundle);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case R.id.vCommentDz:
                            // A second tap within ClickUtils' interval is dropped, so one tap
                            // sends only one like request.
                            if(ClickUtils.isFastDoubleClick()){
                                return;
                            }
                            commentLike(vCommentNum,position,mRecyclerView,reFresh,pageNums);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initClick() {
        // An empty composer hides the send button and shows the showNo group; any text swaps them.
        showComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals("")){
                    llSend.setVisibility(View.GONE);
                    showNo.setVisibility(View.VISIBLE);
                }else{
                    llSend.setVisibility(View.VISIBLE);
                    showNo.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initBottom() {

        try {
            // The author name view is hidden when the name is empty; the title falls back to a
            // placeholder text instead.
            if(empty(detailInfo.getName())){
                videoShowNc.setVisibility(View.GONE);
            }else{
                videoShowNc.setText(detailInfo.getName());
            }
            videoShowNr.setText(StringUtil.isEmpty(detailInfo.getTitle()) ?"暂无内容":detailInfo.getTitle());
            // A tap toggles the title between two lines and unlimited lines; TextViewUntil then
            // redoes the ellipsis with its expand label to match isExpandDescripe.
            videoShowNr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpandDescripe) {
                        isExpandDescripe = false;
                        videoShowNr.setMaxLines(2);
                    } else {
                        isExpandDescripe = true;
                        videoShowNr.setMaxLines(Integer.MAX_VALUE);
                    }

                    TextViewUntil.toggleEllipsize(mContext, videoShowNr, 2, detailInfo.getTitle(), "展开全部", R.color.app_grey, isExpandDescripe);
                }
            });
            // The icon follows the server's like flag at load time; after that only the like tap
            // changes it.
            ivZan.setBackground(getResources().getDrawable(detailInfo.getIfLike()?R.mipmap.yidianzanda:R.mipmap.dianzanda));
            // isLiked mirrors whether the current user has liked the work. The like toggle below
            // depends on it.
            isLiked=detailInfo.getIfLike();
            // If likeCount is missing, zanshu stays 0 and the label keeps its layout text.
            if(detailInfo.getLikeCount()!=null&&!EmptyUtils.isEmpty(detailInfo.getLikeCount())){
                zanshu=detailInfo.getLikeCount();
                zanNum.setText(zanshu+"");
            }
            if(detailInfo.getPageViews()!=null&&!EmptyUtils.isEmpty(detailInfo.getPageViews())){
                int count=detailInfo.getPageViews();
                // 阅读量过万显示为 w，过千显示为 k
                if(count>=10000){
                    // The integer division truncates before the float step. For example, 12345
                    // gives 12345/100 = 123, then 123/100 = 1.23, shown as "1.23w"; 12000 gives
                    // 1.2 and shows "1.2w".
                    float sum = (float) Math.floor(count/100)/100;
                    yueduNum.setText(""+sum+"w");
                }else if(count>=1000){
                    // Same scheme for thousands: 1234 gives 1234/10 = 123, then 1.23, shown as
                    // "1.23k".
                    float sun=(float) Math.floor(count/10)/100;
                    yueduNum.setText(""+sun+"k");
                }else{
                    yueduNum.setText(""+count);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the video addresses, hides the player's title, fullscreen and start buttons, and
     * builds the player with looping, start-after-prepare and no automatic rotation.
     */
    private void initVideoShow() {
        if(!EmptyUtils.isEmpty(detailInfo.getVideo())) {
            // The video field is a JSON array of addresses. Only its first entry is played, and
            // without one the player gets an empty address.
            videoUrl= FastJsonUtil.getList(detailInfo.getVideo(), String.class);
        }
        showPlayer.getTitleTextView().setVisibility(View.GONE);
        showPlayer.getFullscreenButton().setVisibility(View.GONE);
        showPlayer.getStartButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The address goes through ImageAddressUrlUtils.getVideoAddress; with no entries the
        // player gets an empty address.
        gsyVideoOption
                .setIsTouchWiget(true)
                .setThumbPlay(true)
                .setLooping(true)
                .setStartAfterPrepared(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(videoUrl.isEmpty()?"":ImageAddressUrlUtils.getVideoAddress(videoUrl.get(0)))
                .setNeedOrientationUtils(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Marks that a source was prepared, so onDestroy knows the current player
                        // needs releasing.
                        isPlay=true;
                    }



                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).build(showPlayer);
        // The player's back button releases every player before closing, so playback does not keep
        // running after the screen is gone.
        showPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                Video_Show_Activity.this.finish();
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // An event with code 34 opens the comment sheet, the same as tapping iv_pl.
        if(eventCenter!=null&&eventCenter.getEventCode()==34){
            initDialog();
        }
    }

    @Override
    protected void getBundleExtras(Bundle mBundle) {
        // With no bundle, workId, userId and redact keep their defaults of null, null and 0.
        if(mBundle!=null){
            workId=mBundle.getString("id");
            userId=mBundle.getString("userId");
            redact=mBundle.getInt("redact");
        }
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, this call leaves fullscreen and consumes the
        // press instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer pauses whichever player is showing, which may be the fullscreen copy
        // rather than showPlayer itself.
        showPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        showPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current player only if it was prepared; releaseAllVideos then runs in every
        // case.
        if (isPlay) {
            showPlayer.getCurrentPlayer().release();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.iv_pl, R.id.video_show_dz, R.id.showRedact,R.id.video_show_undz,R.id.imageShare,R.id.show_Zan, R.id.llSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pl:
                initDialog();
                break;
            // Both follow buttons call the same toggle, since the server switches the relation
            // either way.
            case R.id.video_show_dz:
            case R.id.video_show_undz:
                initFocus();
                break;
            case R.id.showRedact:
                // Opens Publish_VideoActivity for this work with redact and worksType 6, then
                // closes this screen.
                Bundle bundle=new Bundle();
                bundle.putInt("redact",redact);
                bundle.putInt("worksType",6);
                bundle.putString("id",detailInfo.getId());
                startActivity(Publish_VideoActivity.class,bundle);
                finish();
                break;
            case R.id.imageShare:
                showShareWxDialog();
                break;
            case R.id.show_Zan:
                // The icon and count change at once, before the request. For example, liked with a
                // count of 5 becomes unliked with 4, isLiked becomes false, and then the request
                // is sent.
                if(isLiked){
                    ivZan.setBackground(getResources().getDrawable(R.mipmap.dianzanda));
                    zanshu--;
                    // If the count would go below zero, the method returns here, so isLiked, the
                    // count label and the request are all left unchanged.
                    if(zanshu<0){
                        return;
                    }
                }else{
                    ivZan.setBackground(getResources().getDrawable(R.mipmap.yidianzanda));
                    zanshu++;
                }
                // isLiked must flip together with the icon so the next tap sends the opposite
                // action.
                isLiked=!isLiked;
                zanNum.setText(zanshu+"");
                appWorksLike();
                break;
            case R.id.llSend:
                // The send button ends hidden; the composer's text watcher shows it again once
                // text is typed.
                initComment();
                llSend.setVisibility(View.VISIBLE);
                llSend.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Reuses the dialog and fills it with a share link built from workId and userId, the title as
     * currently shown (which may be the placeholder) and the cover image, or an empty string when
     * there is none.
     */
    private void showShareWxDialog() {
        try {
            if(shareWxDialog==null){
                shareWxDialog=new ShareWxDialog(mContext);
            }
            shareWxDialog.setUrl("https://www.app.example/h5/#/pages/index/sharePage/sharePage?pageName=videoPlay&workId="+workId+"&userId="+userId);
            String strs=videoShowNr.getText().toString();
            shareWxDialog.setTitle(strs);
            shareWxDialog.setContext("");
            shareWxDialog.setImage(empty(detailInfo.getCoverImg())?"":detailInfo.getCoverImg());
            shareWxDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the work owner's id from detailInfo. The success handler flips userHomeInfo's flag, so
     * it relies on getUserService having filled userHomeInfo.
     */
    private void initFocus() {
        Map<String,Object>map=new HashMap<>();
        map.put("userId",detailInfo.getUserId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/fans/edit", "关注中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The follow endpoint toggles the relation, so on success the local flag
                        // is flipped rather than read back from the server.
                        // A null flag is shown as followed, so it flips to false.
                        userHomeInfo.setIfFans(userHomeInfo.getIfFans()!=null&&!userHomeInfo.getIfFans());
                        if(!userHomeInfo.getIfFans()){
                            videoShowUndz.setVisibility(View.GONE);
                            videoShowDz.setVisibility(View.VISIBLE);
                        }else{
                            videoShowUndz.setVisibility(View.VISIBLE);
                            videoShowDz.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    /**
     * Drops rapid repeat taps and prompts when the composer is empty; otherwise it sends the
     * comment.
     */
    private void initComment() {
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        if (empty(showComment)) {
            toast("请输入您要回复的内容");
        } else {
            addComment();
        }
    }

    /**
     * Posts the composer text with the work id. On success it clears the composer and the comment
     * list, then reloads the whole detail so counts and plNum update; on failure the server error
     * is shown.
     */
    private void addComment() {
        if(detailInfo==null){
            toast("详细信息不能为空");
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("content",showComment.getText().toString());
        map.put("worksId",detailInfo.getId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/add", "回复中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        showComment.setText("");
                        commentExtendInfos.clear();
                        initDetail();
                    }
                    @Override
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
    }

    /**
     * Builds a fresh bottom sheet on every call, with pull-to-refresh off and load-more on. It
     * requests page 1 before showing, and its own composer posts comments the same way as the main
     * one.
     */
    private void initDialog() {
        try {
            mVideoDialog=new Dialog(mContext, R.style.dialog_bottom_video);
            mVideoDialog.setCanceledOnTouchOutside(true);
            mVideoDialog.setCancelable(true);
            Window mWindow = mVideoDialog.getWindow();
            if (mWindow != null) {
                mWindow.setGravity(Gravity.BOTTOM);
                mWindow.setWindowAnimations(R.style.share_animation);
            }
            View rootView=View.inflate(mContext,R.layout.video_comment,null);
            SmartRefreshLayout reFresh=rootView.findViewById(R.id.vRefresh);
            RecyclerView mRecyclerView=rootView.findViewById(R.id.comment_video_recycle);
            EditText vCommentEd=rootView.findViewById(R.id.Ed_video_comment);
            TextView vCommentNum=rootView.findViewById(R.id.commentNum);
            Button send=rootView.findViewById(R.id.send_video);
            reFresh.setEnableRefresh(false);
            reFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pageNum++;
                    getCommentList(vCommentNum,mRecyclerView,reFresh,pageNum);
                }
            });
            // Starting again at 1 matters because an earlier sheet may have left pageNum on a
            // later page.
            pageNum=1;
            getCommentList(vCommentNum,mRecyclerView,reFresh,pageNum);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // Same checks as initComment: an empty box shows a prompt, and with no detail
                    // loaded nothing is sent.
                    if (empty(vCommentEd)) {
                        toast("请输入您要回复的内容");
                    } else {
                        if(detailInfo==null){
                            toast("详细信息不能为空");
                            return;
                        }
                        Map<String,Object> map=new HashMap<>();
                        map.put("content",vCommentEd.getText().toString());
                        map.put("worksId",detailInfo.getId());
                        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/add", "回复中...",
                                map, new ResultListener() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        vCommentEd.setText("");
                                        commentExtendInfos.clear();
                                        // The sheet starts again from page 1, where the new
                                        // comment is, and later pages load again on demand.
                                        pageNum=1;
                                        getCommentList(vCommentNum,mRecyclerView,reFresh,pageNum);
                                    }
                                    @Override
                                    public void onFailure(String error) {
                                        toast(error);
                                    }
                                });
                    }
                }
            });
            vCommentEd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The sheet's send button is shown only while its box has text.
                    if(s.toString().equals("")){
                        send.setVisibility(View.GONE);
                    }else{
                        send.setVisibility(View.VISIBLE);
                    }
                }
            });
            mWindow.setContentView(rootView);
            // Full width and only as tall as its content, anchored to the bottom by the gravity
            // set above.
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mVideoDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the id of the comment at the tapped position to the comment like endpoint; a failure
     * shows the server error.
     */
    private void commentLike(TextView vCommentNum, int position, RecyclerView mRecyclerView, SmartRefreshLayout reFresh, int pageNums) {
        try {
            Map<String,Object>map=new HashMap<>();
            map.put("commentId",commentExtendInfos.get(position).getId());
            ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/like", "操作中...",
                    map, new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // Reloads from page 1, which replaces the list, so the new like count
                            // appears without repeating the pages already shown.
                            pageNum=1;
                            getCommentList(vCommentNum,mRecyclerView,reFresh,pageNum);
                            mAdapter.notifyDataSetChanged();
                        }
                        @Override
                        public void onFailure(String error) {
                            toast(error);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Sends only the work id, with no like or unlike direction, and does not read the reply. So
     * the icon and count from onViewClicked stay as set, and only a failure toast is shown.
     */
    private void appWorksLike() {
        try {
            Map<String,Object> map=new HashMap<>();
            map.put("worksId",workId);
            ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/like", "操作中...", map,
                    new ResultListener() {
                        @Override
                        public void onSuccess(String data, String msg) {
                        }
                        @Override
                        public void onFailure(String error) {
                            toast(error);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
