/*
 * Shows the detail page of one work entry, taking its id and works_type from intent extras or from
 * a deep link with a matching host. refresh resets paging, empties the shared zuoPinInfos and
 * commentExtendInfos lists and calls getDetail. On success, getDetail fills the header, the
 * videos, the author block and the first comment page, in that order. The adapters hold the same
 * list instances that the network callbacks change, so the lists are cleared and refilled rather
 * than replaced, except in onResume, where PinlunList builds new ones. Like, follow, comment,
 * comment-like and share actions each send one request, then update views locally or reload.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterVideoPlay;
import com.garderio.anxinzhuang.adapter.CommentAdapter;
import com.garderio.anxinzhuang.adapter.SheJiDetailExtendAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.ShareWxDialog;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.entity.ZuoPinDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ClickUtils;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.view.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuoPinAnLiActivity extends BaseActivity {

    /**
     * Rebuilt in initLogic before AdapterVideoPlay is created, and initVideo then changes that
     * same instance, so the adapter sees the new video entries.
     */
    List<String> videoList = new ArrayList<>();
    @BindView(R.id.rv_video_play)
    RecyclerView rv_video_play;
    private AdapterVideoPlay adapterVideoPlay;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_type1)
    LinearLayout ll_type1;
    /**
     * Chooses which sections are hidden ("4" and "5" hide ll_type and ll_type1) and which
     * worksType btn_redact passes on ("1" or "5"). A matching deep link overrides the extra.
     */
    String works_type;
    @BindView(R.id.iv_pl)
    ImageView ivPl;
    @BindView(R.id.iv_browse)
    ImageView ivBrowse;
    @BindView(R.id.one_comment)
    EditText oneComment;//评论
    @BindView(R.id.one_tx)
    ImageView oneTx;//头像
    @Override
    protected void getBundleExtras(Bundle extras) {
        // A null bundle leaves id, works_type and userId null, tw false and redact 0. The
        // deep-link branch in initLogic can still supply id and works_type.
        if (extras != null) {
            id = extras.getString("id");
            works_type=extras.getString("works_type");
            tw = extras.getBoolean("tw");
            redact = extras.getInt("redact");
            userId = extras.getString("userId");
        }
    }
    /**
     * Entry id. It is sent as id for the detail request and as worksId for the comment list and
     * like requests, and it goes into the share link and the edit bundle.
     */
    private String id;
    /**
     * A value of 1 shows btn_redact and hides the share icon in initAnLiUI. It is also passed
     * unchanged to PublishActivity.
     */
    private int redact;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.llDes)
    LinearLayout llDes;
    @BindView(R.id.tvTitleDes)
    TextView tvTitleDes;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_redact)
    Button btnRedact;
    /**
     * Used only in the share link. The author id for the profile and follow requests comes from
     * detailInfo instead.
     */
    private String userId;
    @BindView(R.id.mRecyclerViewJx)
    RecyclerView mRecyclerViewJx;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;//封面图
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvMianJi)
    TextView tvMianJi;
    @BindView(R.id.tvStyle)
    TextView tvStyle;
    @BindView(R.id.llJieXi)
    LinearLayout llJieXi;
    @BindView(R.id.edComment)
    EditText edComment;//评论

    @BindView(R.id.btCancelGuanZhu)
    Button btCancelGuanZhu;//已关注
    @BindView(R.id.btGuanZhu)
    Button btGuanZhu;//关注
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.comment_num)
    TextView commentNum;//评论的数量
    @BindView(R.id.pl_num)
    TextView plNum;//评论的数量
    @BindView(R.id.imageShare)
    ImageView imageShare;//分享图标
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rbMark)
    RatingBar rbMark;
    @BindView(R.id.stMark)
    StarBar stMark;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.yuedu_num)
    TextView yueduNum;
    /**
     * Null until the first successful detail response. addComment, addOneComment and the follow
     * buttons check it before use.
     */
    private ZuoPinDetailInfo detailInfo;

    /**
     * Backs extendAdapter. The list is cleared and refilled in place and never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<ZuoPinDetailInfo.AppUserWorksRowListBean> zuoPinInfos;
    private SheJiDetailExtendAdapter extendAdapter;
    private ShareWxDialog shareWxDialog;
    /**
     * Author profile from getUserService. While it is null, the follow buttons do nothing.
     */
    private UserHomeInfo userHomeInfo;
    /**
     * Backs commentAdapter. Position-based taps and the page appends in getCommentList rely on it
     * matching the adapter's rows.
     */
    private List<CommentExtendInfo> commentExtendInfos;//评论列表
    private CommentAdapter commentAdapter;
    /**
     * 1-based comment page. onLoadmore increments it, and getCommentList steps it back on failure
     * or on an empty later page.
     */
    private int pageNum = 1;
    /**
     * Page size of the comment requests; getCommentList's load-more check compares with it too.
     */
    private int pageSize = 10;
    private UserInfo userInfo;
    /**
     * Counts onResume calls, so the first resume, which comes right after initLogic's own load,
     * skips reloading comments.
     */
    private int loadtime = 0;
    /**
     * Starts true, so a like tap before the detail arrives takes the unlike branch. initAnLiUI
     * overwrites it with the server value.
     */
    private boolean isLiked = true;
    /**
     * When true, tapping the author avatar does nothing.
     */
    boolean tw = false;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuo_pin_an_li);
    }

    @Override
    protected void initLogic() {
        setTitle("案例详情");
        imageShare.setVisibility(View.VISIBLE);
        userInfo = MyApplication.getInstance().getUserInfo();
        if (empty(userInfo.getToken())) {
            startActivity(WelcomeActoivity.class);
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                // When the data URI's host matches, its id and works_type query parameters replace
                // the values from the extras.
                if (uri != null) {
                    String host = uri.getHost();
                    if ("works.com".equals(host)) {
                        id = uri.getQueryParameter("id");
                        works_type = uri.getQueryParameter("works_type");
                    }
                }
            }

        }
        // Types "4" and "5" both hide the two type rows. The null checks keep a missing works_type
        // from throwing.
        if (works_type!=null&&works_type.equals("4")){
            ll_type.setVisibility(View.GONE);
            ll_type1.setVisibility(View.GONE);
        }
        if (works_type!=null&&works_type.equals("5")){//设计效果图
            ll_type.setVisibility(View.GONE);
            ll_type1.setVisibility(View.GONE);
        }
        videoList = new ArrayList<>();
        adapterVideoPlay = new AdapterVideoPlay(videoList);
        rv_video_play.setLayoutManager(new LinearLayoutManager(mContext));
        rv_video_play.setAdapter(adapterVideoPlay);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page. getCommentList appends it to commentExtendInfos instead
                // of replacing the list.
                pageNum++;
                getCommentList();
            }
        });

        // initAdapter must run before refresh. refresh clears zuoPinInfos and commentExtendInfos,
        // which initAdapter creates, and it would throw on null lists.
        initAdapter();
        initView();
        refresh();
        initPl();
        initComment();
    }

    private void initComment() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the Enter key. Empty input shows a toast
                // and consumes the event by returning true. Otherwise addComment is sent, and
                // returning false lets default handling continue.
                if (actionId == EditorInfo.IME_NULL) {
                    if (empty(edComment)) {
                        toast("请输入您要回复的内容");
                        return true;
                    }
                    addComment();
                    return false;
                }
                return true;
            }
        });
        // A TextView holds one editor-action listener, so this registration replaces the one
        // above. Both behave the same.
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL) {
                    if (empty(edComment)) {
                        toast("请输入您要回复的内容");
                        return true;
                    }
                    addComment();
                    return false;
                }
                return true;
            }
        });
        //评论
        oneComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same Enter handling as for edComment, but it posts oneComment's text through
                // addOneComment.
                if (actionId == EditorInfo.IME_NULL) {
                    if (empty(oneComment)) {
                        toast("请输入您要回复的内容");
                        return true;
                    }
                    addOneComment();
                    return false;
                }
                return true;
            }
        });
    }
    private void initView() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userInfo.getUserId());
        // Fetches the signed-in user's profile, passing the id both in the path and in the params,
        // to show their avatar beside the comment box. A failure is only logged.
        ApiClient.requestNetPost(mContext,"https://www.app.example/anxinzhuang/app/user/info/queryInfo/" + userInfo.getUserId(), "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                UserDetailInfo info = FastJsonUtil.getObject(json, UserDetailInfo.class);
                // A blank headImg leaves oneTx showing whatever it had before.
                if (!empty(info.getHeadImg())) {
                    GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(info.getHeadImg()), oneTx, R.mipmap.img_head_default);
                }
            }
            @Override
            public void onFailure(String msg) {
                XLog.d("TAG", msg + "error", new Object[0]);
            }
        });
    }
    //评论
    private void initPl() {
        ivPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the page to the top offset of the comment-count header.
                scrollview.smoothScrollTo(0,commentNum.getTop());
            }
        });

    }
    private void initAdapter() {
        zuoPinInfos = new ArrayList<>();
        extendAdapter = new SheJiDetailExtendAdapter(zuoPinInfos);

        mRecyclerViewJx.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewJx.setAdapter(extendAdapter);
        extendAdapter.notifyDataSetChanged();
        // With nested scrolling off, the NestedScrollView scrolls this list as part of the page.
        mRecyclerViewJx.setNestedScrollingEnabled(false);
        //评论列表
       PinlunList();
    }
    //评论列表
    private void PinlunList() {
        // Creates a fresh list and adapter on each call. onResume calls this again, so a reference
        // kept to the old list no longer reaches the screen.
        commentExtendInfos = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentExtendInfos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(commentAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        commentAdapter.notifyDataSetChanged();

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {
                    // Both row areas open the comment detail. If the id lookup fails, it is
                    // printed and the screen opens without an id.
                    case R.id.comment_click:
                    case R.id.llPinglun:
                        bundle = new Bundle();
                        try {
                            bundle.putString("id", commentExtendInfos.get(position).getId() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bundle.putInt("flag", CommentDetailActivity.COMMENT_ZUOPIN_FLAG);
                        startActivity(CommentDetailActivity.class, bundle);
                        break;
                    case R.id.comment_zan:
                        // Keeps a quick second tap from sending a second comment-like request.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        commentLike(position);
                        break;
                }
            }
        });
    }
    private void initAnLiUI() {
        // Rows added here fill the analysis section. A missing or empty list hides that section.
        if (detailInfo.getAppUserWorksRowList() != null && detailInfo.getAppUserWorksRowList().size() > 0) {
            zuoPinInfos.addAll(detailInfo.getAppUserWorksRowList());
            llJieXi.setVisibility(View.VISIBLE);
        } else {
            llJieXi.setVisibility(View.GONE);
        }
        extendAdapter.notifyDataSetChanged();

        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(detailInfo.getCoverImg()), ivPhoto, 10);
        tvTitle.setText(empty(detailInfo.getTitle()) ? "" : detailInfo.getTitle());
        // createdTime is turned into a Long, which Date reads as epoch milliseconds, before
        // formatFriendly renders it.
        tvDate.setText(DateTimeUtil.formatFriendly(new Date(Long.valueOf(detailInfo.getCreatedTime()))));
        // A null city or area name prints as the text null, because string concatenation does not
        // skip null.
        tvAddress.setText(detailInfo.getCityName() + " " + detailInfo.getAreaName());
        tvMianJi.setText(detailInfo.getHouseArea() + "㎡ ");
        tvStyle.setText(empty(detailInfo.getStyleName()) ? "暂无风格" : detailInfo.getStyleName());

        ivZan.setBackground(getResources().getDrawable(detailInfo.getIfLike() ? R.mipmap.yidianzanda : R.mipmap.dianzanda));
        // isLiked mirrors the server's liked state. The like toggle in onClick flips it from here.
        isLiked=detailInfo.getIfLike();
        detailInfo.getLikeCount();
        // When the count is missing, zanshu keeps its previous value. The like toggle in onClick
        // adjusts it from there.
        if (detailInfo.getLikeCount() != null&& !EmptyUtils.isEmpty(detailInfo.getLikeCount())) {
            zanshu =detailInfo.getLikeCount();
            zanNum.setText(zanshu+"" );
        }
        if (detailInfo.getPageViews() != null&& !EmptyUtils.isEmpty(detailInfo.getPageViews())) {
            int pageViews=detailInfo.getPageViews();
            // Integer division runs before floor, so two decimals are kept and the rest is cut
            // off. For example, 12345 / 100 = 123, then 123 / 100 = 1.23, shown as 1.23w.
            if (pageViews >= 10000) {
                double v = Math.floor(pageViews / 100);
                float f = (float) v / 100.0F;
                yueduNum.setText(f + "w");
            } else if (pageViews >= 1000) {
                double num = Math.floor(pageViews / 10);
                float m =(float) num / 100.0F;
                yueduNum.setText(m + "k");
            } else {
                yueduNum.setText(pageViews + "");
            }
        }
        if (!EmptyUtils.isEmpty(redact) && redact == 1){
            btnRedact.setVisibility(View.VISIBLE);
            imageShare.setVisibility(View.GONE);
        }else {
            btnRedact.setVisibility(View.GONE);
            imageShare.setVisibility(View.VISIBLE);
        }

        // Stops the pull-to-refresh spinner. getCommentList stops it again once comments arrive.
        refreshLayout.finishRefresh();
    }

    private void initVideo() {
        List<String> goodsVideoList = detailInfo.getGoodsVideoList();
        // An empty list keeps the previous videos. A non-empty one replaces them in place, so the
        // adapter's list reference stays valid.
        if (goodsVideoList.size() != 0) {
            videoList.clear();
            videoList.addAll(goodsVideoList);
        }
        adapterVideoPlay.notifyDataSetChanged();
    }
    private void getDetail() {
        // Cleared before the request, so a failed load shows an empty analysis list once onFailure
        // notifies the adapter.
        zuoPinInfos.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/detail", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {

                // A successful response runs the chained loads in order: header, videos, author
                // profile, then the first comment page.
                detailInfo = FastJsonUtil.getObject(json, ZuoPinDetailInfo.class);
                if (detailInfo != null) {
                    //作品案例信息
                    initAnLiUI();
                    //视频播放
                    initVideo();
                    //用户信息
                    getUserService();

                    //评论列表
                    getCommentList();
                    //查看个人中心详情
                    ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads detailInfo when tapped, so after a refresh it opens the newest
                            // author. A blank userId or a true tw stops it.
                            if (StringUtil.isEmpty(detailInfo.getUserId())) {
                                return;
                            }
                            if (tw) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", detailInfo.getUserId() + "");
                            startActivity(UserCenterActivity.class, bundle);
                        }
                    });
                }

            }

            @Override
            public void onFailure(String msg) {
                extendAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }
    private void addComment() {
        // The request needs the entry id from the loaded detail, so nothing is sent before
        // getDetail has succeeded.
        if (detailInfo == null) {
            toast("详细信息不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", edComment.getText().toString());
        map.put("worksId", detailInfo.getId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/add", "回复中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                // Success clears the field and runs a full refresh, so the detail and the comments
                // both reload from page 1.
                edComment.setText("");
                refresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * Same request as addComment, but with oneComment's text.
     */
    private void addOneComment() {
        if (detailInfo == null) {
            toast("详细信息不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", oneComment.getText().toString());
        map.put("worksId", detailInfo.getId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/add", "回复中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                oneComment.setText("");
                refresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    private void getUserService() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", detailInfo.getUserId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/serviceDetail", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                userHomeInfo = FastJsonUtil.getObject(json, UserHomeInfo.class);
                // The author id is a string here and is parsed to compare with the signed-in
                // user's numeric id. On a match the follow button is hidden. A non-numeric id
                // throws NumberFormatException.
                if (Integer.parseInt(detailInfo.getUserId()) == MyApplication.getInstance().getUserInfo().getUserId()) {
                    btGuanZhu.setVisibility(View.GONE);
                }
                tvName.setText(userHomeInfo.getServiceName());
                float mark = FloatUtils.formatObj(userHomeInfo.getStar(), 0);
                // The int cast drops any fraction left in mark before the label is built.
                tvMark.setText((int) mark + "分");
                stMark.setStarMark(mark);
                GlideUtils.yuanxing(ImageAddressUrlUtils.getAddress(userHomeInfo.getHeadImg()), ivHead, R.mipmap.img_head_default);
                rbMark.setRating(userHomeInfo.getStar());

                if (Integer.parseInt(detailInfo.getUserId()) != MyApplication.getInstance().getUserInfo().getUserId()) {
                    // A null ifFans counts as already followed and shows the unfollow button.
                    if (userHomeInfo.getIfFans() == null || userHomeInfo.getIfFans()) {
                        btCancelGuanZhu.setVisibility(View.VISIBLE);
                        btGuanZhu.setVisibility(View.GONE);
                    } else {
                        btCancelGuanZhu.setVisibility(View.GONE);
                        btGuanZhu.setVisibility(View.VISIBLE);

                    }
                }

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void refresh() {
        // Resets to page 1 and empties both lists before getDetail. The comment page is requested
        // again from getDetail's success.
        pageNum = 1;
        commentExtendInfos.clear();
        zuoPinInfos.clear();
        getDetail();
    }

    @OnClick({2131297024, 2131296536, 2131296527, 2131297325, 2131297352, 2131297510, 2131296609, 2131297011})
    public void onClick(View view) {
        // Handles the follow and unfollow buttons, the share icon, the edit button and the like
        // area by view id. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.btGuanZhu:
            case R.id.btCancelGuanZhu:
                // Both checks matter: appUserFansEdit reads the author id from detailInfo and
                // flips ifFans on userHomeInfo.
                if (detailInfo == null || userHomeInfo == null) {
                    return;
                }
                appUserFansEdit();
                break;
            case R.id.imageShare:
                showShareWxDialog();
                break;
            case R.id.btn_redact:
                Bundle bundle = new Bundle();
                // Only types "1" and "5" open PublishActivity and close this screen. Any other
                // value does nothing.
                switch (works_type){
                    case "1"://案例
                        bundle.putInt("worksType",1);
                        bundle.putInt("redact", redact);
                        bundle.putString("id", id);
                        startActivity(PublishActivity.class,bundle);
                        finish();
                        break;
                    case "5"://效果图
                        bundle.putInt("worksType",5);
                        bundle.putInt("redact", redact);
                        bundle.putString("id", id);
                        startActivity(PublishActivity.class,bundle);
                        finish();
                        break;
                }
                break;
            case R.id.llZan:
                // For example, when liked with zanshu 5, the count goes to 4, isLiked becomes
                // false and the like request is sent. When not liked, 5 goes to 6.
                if (isLiked) {
                    ivZan.setBackground(getResources().getDrawable(R.mipmap.dianzanda));
                   zanshu=zanshu-1;
                    // Returning here skips flipping isLiked and skips the request. zanshu has
                    // already been decremented and the icon already swapped.
                    if(zanshu<0){
                        return;
                    }

                } else {
                    ivZan.setBackground(getResources().getDrawable(R.mipmap.yidianzanda));
                    zanshu = zanshu + 1;
                }
                isLiked = !isLiked;
                zanNum.setText("" +zanshu);
                appWorksLike();
                break;
        }
    }

    /**
     * Displayed like count. It is set from the detail response and changed locally on each like
     * tap without waiting for the server.
     */
    private int zanshu;
    private void showShareWxDialog() {
        try {
            // Created once and reused. Each call resets its link, title, text and image before
            // showing it.
            if (shareWxDialog == null) {
                shareWxDialog = new ShareWxDialog(mContext);
            }
            shareWxDialog.setUrl("https://www.app.example/h5/#/pages/index/sharePage/sharePage?pageName=caseDetail&workId="+id+"&works_type="+works_type+"&userId="+userId);
            String title = tvTitle.getText().toString();
            shareWxDialog.setTitle(title);
            shareWxDialog.setContext("");
            // Reading detailInfo before the detail has loaded throws, and the catch below then
            // skips showing the dialog.
            shareWxDialog.setImage(empty(detailInfo.getCoverImg())?"":detailInfo.getCoverImg());
            shareWxDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void appWorksLike() {
        Map<String, Object> map = new HashMap<>();
        // Sends the same request for like and unlike. The server decides the direction, and the
        // local isLiked flag only tracks it for display.
        map.put("worksId", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/like", "操作中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
            }

            // A failure shows the message. The icon and count that onClick already changed stay as
            // they are.
            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void commentLike(int position) {
        Map<String, Object> map = new HashMap<>();
        // position indexes commentExtendInfos, which backs the adapter, so it matches the tapped
        // row.
        map.put("commentId", commentExtendInfos.get(position).getId());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/like", "操作中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                //评论列表
                pageNum = 1;
                // Success reloads page 1 from scratch, so the updated like counts replace the old
                // rows.
                commentExtendInfos.clear();
                getCommentList();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("worksId", id);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        ApiClient.requestNetGet(mContext, "https://www.app.example/anxinzhuang//app/user/works/comment/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                // Rows are appended. Callers that want a fresh list clear commentExtendInfos
                // first, as refresh and commentLike do.
                List<CommentExtendInfo> list = FastJsonUtil.getList(json, CommentExtendInfo.class);
                commentExtendInfos.addAll(list);
                // An empty later page steps pageNum back, so the next load-more asks for the same
                // page again.
                if (list.size() == 0 && pageNum > 1) {
                    pageNum--;
                }
                // Compares the total loaded so far with pageSize. Fewer than pageSize means
                // everything fits on the first page.
                if (commentExtendInfos.size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // The total is read from the first row's commentNum. With no rows or a null value,
                // both labels show 0.
                if (commentExtendInfos.size() == 0) {
                    commentNum.setText("共0条评论");
                    plNum.setText("0");
                }else if(commentExtendInfos.get(0).getCommentNum() != null){
                    commentNum.setText("共" +commentExtendInfos.get(0).getCommentNum()+ "条评论");
                    plNum.setText(commentExtendInfos.get(0).getCommentNum()+"");
                }else {
                    commentNum.setText("共0条评论");
                    plNum.setText("0");
                }
                commentAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Both spinners are stopped because this call can end either a refresh or a
                // load-more.
                refreshLayout.finishLoadmore();

            }
            @Override
            public void onFailure(String msg) {

                commentAdapter.notifyDataSetChanged();
                // Undoes the increment from onLoadmore, so a retry asks for the same page.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void appUserFansEdit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", detailInfo.getUserId());

        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/user/fans/edit", "关注中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {

                // Flips the local follow flag after success: true or null becomes false, and false
                // becomes true. The buttons then follow the new value.
                userHomeInfo.setIfFans(!(userHomeInfo.getIfFans() == null || userHomeInfo.getIfFans()));

                if (!userHomeInfo.getIfFans()) {
                    btCancelGuanZhu.setVisibility(View.GONE);
                    btGuanZhu.setVisibility(View.VISIBLE);
                } else {
                    btCancelGuanZhu.setVisibility(View.VISIBLE);
                    btGuanZhu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any video the player manager still holds once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, and later resumes reload page 1. PinlunList runs after the
        // request is sent but before it returns, and the callback reads the fields when it runs,
        // so the rows land in the new list and adapter.
        if(loadtime != 0) {
            //评论列表
            pageNum = 1;
            getCommentList();
            PinlunList();
        }
        loadtime++;
    }
}
