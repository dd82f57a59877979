/*
 * Shows one community post, picked by the "id" extra, with its author, text, image banner, like
 * and comment counts, a follow button and a comment list. Each network action (comment, like the
 * post, like a comment, follow the author) is a JSON POST through ApiClient whose success callback
 * calls getDetail. The screen is therefore rebuilt from a fresh detail response rather than
 * patched locally. getDetail clears the shared beans list, then on success stores detailInfo,
 * redraws the header through initUI and refills beans from the response's comments. initAdapter
 * must run before the first getDetail, because getDetail touches beans and adapter at once.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.CommentAdapter;
import com.garderio.anxinzhuang.adapter.decoration.SpaceDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.SheQuDetailInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SheQuDetailActivity extends BaseActivity {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Bound to the btZiXun view but used as the follow button; it is visible when the viewer does
     * not yet follow the author.
     */
    @BindView(R.id.btZiXun)
    Button btGuanZhu;
    /**
     * Shown in place of btGuanZhu when the viewer already follows; both buttons go to
     * appUserFansEdit, and the reloaded detail decides which one is visible.
     */
    @BindView(R.id.btHadGuanZhu)
    Button btHadGuanZhu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.ivZan)
    ImageView ivZan;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.ivPinglun)
    ImageView ivPinglun;
    @BindView(R.id.tvPinglun)
    TextView tvPinglun;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edComment)
    EditText edComment;

    /**
     * Post id from the launching Bundle; sent as "id" to the detail endpoint and as "communityId"
     * when commenting.
     */
    private String id;

    private CommentAdapter adapter;
    /**
     * Backing list shared with adapter; it is cleared and refilled in place and never reassigned
     * after initAdapter, so the adapter keeps seeing the same list.
     */
    private List<CommentExtendInfo> beans;
    /**
     * Latest detail response; null until the first successful load, which is why the like and
     * user-info clicks check it first.
     */
    private SheQuDetailInfo detailInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_she_qu_detail);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("详情");

        // beans and adapter must exist before getDetail runs, since getDetail clears beans and
        // notifies adapter straight away.
        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetail();
            }
        });
        // Only pull-to-refresh is active; the comments come in the same detail response as the
        // post.
        refreshLayout.setEnableLoadMore(false);

        getDetail();
    }

    @OnClick({R.id.btHadGuanZhu, R.id.btZiXun, R.id.llZan, R.id.llPinglun, R.id.ivSend, R.id.llUserInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both follow buttons run the same action; initUI picks which one shows from
            // getIfFans.
            case R.id.btHadGuanZhu:
            case R.id.btZiXun:
                appUserFansEdit();
                break;
            case R.id.llZan:
                appCommunityLike();
                break;
            case R.id.ivSend:
                // Empty input stops here with a toast, so no request is sent.
                if(empty(edComment)){
                    toast("请输入评论内容");
                    return;
                }
                addComment();
                break;
            case R.id.llUserInfo:
                if (detailInfo == null) {
                    return;
                }
                Bundle b = new Bundle();
                // The author's id is put in the Bundle as a String by concatenating it with "".
                b.putString("userId", detailInfo.getUserId() + "");
                startActivity(UserCenterActivity.class, b);
                break;
        }
    }

    /**
     * Redraws the header from detailInfo; it is called only from getDetail's success callback,
     * right after detailInfo is assigned.
     */
    private void initUI() {
        initBanner();

        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(detailInfo.getHeadImg()), ivHead, 45);
        detailInfo.getUserId();
        tvName.setText(StringUtil.getUserName(detailInfo.getUserName()));
        // getCreatedTime is used as epoch milliseconds for the Date passed to formatFriendly.
        tvDate.setText(DateTimeUtil.formatFriendly(new Date(detailInfo.getCreatedTime())));
        // An empty title or content shows as an empty string.
        tvTitle.setText(empty(detailInfo.getTitle()) ? "" : detailInfo.getTitle());
        tvContent.setText(empty(detailInfo.getContent()) ? "" : detailInfo.getContent());

        tvZan.setText(detailInfo.getLikeNum() + "");
        // Like icon follows the viewer's own like state: true gives img_zan_y, false gives
        // img_zan_g.
        ivZan.setBackgroundResource(detailInfo.getIfLike() ? R.mipmap.img_zan_y : R.mipmap.img_zan_g);

        tvPinglun.setText(detailInfo.getCommentNum() + "");

        // On the viewer's own post both follow buttons are hidden; otherwise exactly one shows,
        // e.g. getIfFans true shows btHadGuanZhu and hides btGuanZhu.
        if(!detailInfo.getUserId().equals(MyApplication.getInstance().getUserInfo().getUserId())){
            if(detailInfo.getIfFans()){
                btGuanZhu.setVisibility(View.GONE);
                btHadGuanZhu.setVisibility(View.VISIBLE);
            }else {
                btGuanZhu.setVisibility(View.VISIBLE);
                btHadGuanZhu.setVisibility(View.GONE);
            }
        }else {
            btGuanZhu.setVisibility(View.GONE);
            btHadGuanZhu.setVisibility(View.GONE);
        }
    }

    /**
     * Enclosures are parsed as a JSON list of strings; when they are empty the list stays empty
     * and the banner is hidden.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        if (!StringUtil.isEmpty(detailInfo.getEnclosures())) {
            images.addAll(FastJsonUtil.getList(detailInfo.getEnclosures(), String.class));
        }
        // A new adapter is set on every reload, so the previous images are replaced rather than
        // appended.
        mBanner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each image path goes through ImageAddressUrlUtils.getAddress and is loaded with
                // a value of 10, where the avatar uses 45.
                GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(data), holder.imageView, 10);
            }
        }, true).setIndicator(new CircleIndicator(mContext));

        mBanner.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void initAdapter() {

        beans = new ArrayList<>();

        adapter = new CommentAdapter(beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 5 dp of spacing between comment rows, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(mContext, 5)));
        mRecyclerView.setAdapter(adapter);
        // Child clicks index beans by position, which matches the rows because the adapter was
        // built over this same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivHead:
                        Bundle b = new Bundle();
                        b.putString("userId", beans.get(position).getUserId() + "");
                        startActivity(UserCenterActivity.class, b);
                        break;
                    case R.id.comment_zan:
                        commentLike(position);
                        break;
                    case R.id.comment_click:
                    case R.id.llPinglun:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", beans.get(position).getId() + "");
                        // The flag tells CommentDetailActivity that this id is a comment on a
                        // community post.
                        bundle.putInt("flag", CommentDetailActivity.COMMENT_COMMUNITY_FLAG);
                        startActivity(CommentDetailActivity.class, bundle);
                        break;

                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加评论
     */
    private void addComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", id);
        // The raw text of the box is sent; only the empty check in onClick guards it.
        map.put("content", edComment.getText().toString());

        ApiClient.requestNetPostJson(mContext,
                "https://www.api-host.example/anxinzhuang//app/community/commentAdd",
                "评论中...",
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // On success the box is cleared, the keyboard hidden and the post
                        // reloaded, so the new comment and the new count appear.
                        edComment.setText("");
                        hideSoftKeyboard();
                        getDetail();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        toast(errMsg);
                    }
                });
    }

    /**
     * 点赞评论
     */
    private void commentLike(int position) {
        Map<String, Object> map = new HashMap<>();
        // The comment's own id, not the post id.
        map.put("id", beans.get(position).getId());

        ApiClient.requestNetPostJson(mContext,
                "https://www.api-host.example/anxinzhuang//app/community/commentLike",
                "操作中...",
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        getDetail();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        toast(errMsg);
                    }
                });
    }

    /**
     * 点赞帖子
     */
    private void appCommunityLike() {
        if (detailInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The post id is read from the loaded detail rather than from the id field.
        map.put("id", detailInfo.getId());

        ApiClient.requestNetPostJson(mContext,
                "https://www.api-host.example/anxinzhuang//app/community/like",
                "操作中...",
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        getDetail();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        toast(errMsg);
                    }
                });
    }


    /**
     * Clears the list before the request, so comments vanish while loading; on failure the list
     * stays empty.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        beans.clear();
        adapter.notifyDataSetChanged();

        ApiClient.requestNetPostJson(mContext,
                "https://www.api-host.example/anxinzhuang//app/community/detail",
                "加载中...",
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        detailInfo = FastJsonUtil.getObject(result, SheQuDetailInfo.class);
                        // The header is drawn before the comments are copied into beans.
                        initUI();

                        // A null or empty comment list leaves beans empty.
                        if (detailInfo.getAppCommunityCommentDtoList() != null && detailInfo.getAppCommunityCommentDtoList().size() > 0) {
                            beans.addAll(detailInfo.getAppCommunityCommentDtoList());
                        }
                        adapter.notifyDataSetChanged();

                        // finishRefresh is called on both paths, so the refresh spinner stops
                        // whether the request succeeds or fails.
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onFailure(String errMsg) {
                        refreshLayout.finishRefresh();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 关注用户
     */
    private void appUserFansEdit() {
        Map<String, Object> map = new HashMap<>();
        // The body carries only the author's userId, so the same request is sent from either
        // follow button.
        map.put("userId", detailInfo.getUserId());

        ApiClient.requestNetPostJson(mContext,
                "https://www.api-host.example/anxinzhuang//app/user/fans/edit",
                "关注中...",
                map,
                new ResultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        getDetail();
                    }
                    @Override
                    public void onFailure(String errMsg) {

                    }
                });
    }
}
