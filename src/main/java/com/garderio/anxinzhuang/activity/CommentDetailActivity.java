/*
 * Shows one comment with its paged replies and lets the user send a reply. getBundleExtras reads
 * the comment id and a flag, and initUrl uses the flag to choose community or works endpoints.
 * refresh resets to page 1 and calls getDetail. Each response replaces info, redraws the header
 * through initUI and appends that page's replies to infos, the list the adapter shows. A reply
 * posted with addComment reloads everything from page 1. Going back returns RESULT_OK, and every
 * onPause posts event 34.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.CommentInnerAdapter;
import com.garderio.anxinzhuang.adapter.decoration.SpaceDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.CommentExtendInfo;
import com.garderio.anxinzhuang.entity.CommentInnerInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：评论详情
 */
public class CommentDetailActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPinglun)
    ImageView ivPinglun;
    @BindView(R.id.tvPinglun)
    TextView tvPinglun;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edComment)
    EditText edComment;
    @BindView(R.id.llSend)
    Button llSend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommentInnerAdapter adapter;
    private List<CommentInnerInfo> infos;
    private CommentExtendInfo info;
    private String id;

    /**
     * Pages are 1-based. Load more increments this number, and getDetail rolls it back after an
     * empty page or a failure.
     */
    private int pageNum = 1;//当前页1
    private int pageSize = 10;//每页显示条数
    /**
     * Only COMMENT_COMMUNITY_FLAG selects the community endpoints; any other value, including 0
     * and 2, uses the works endpoints.
     */
    public static int COMMENT_FLAG = 0;
    public static int COMMENT_COMMUNITY_FLAG = 1;
    public static int COMMENT_ZUOPIN_FLAG = 2;
    /**
     * Stays 0, which means the works endpoints, unless getBundleExtras sets it.
     */
    private int flag = 0;
    private String zanUrl;
    private String comUrl;
    private String detailUrl;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    protected void initLogic() {
        setTitle("评论详情");
        initAdapter();

        initUrl();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getDetail();
            }
        });
        // Load more is disabled, so the listener above does not fire until it is re-enabled, and
        // only page 1 is fetched.
        refreshLayout.setEnableLoadMore(false);
        refresh();
    }

    /**
     * Reads flag, which only getBundleExtras assigns, so that must have run before this call.
     */
    private void initUrl() {
        if (flag == COMMENT_COMMUNITY_FLAG) {
            comUrl = "https://www.service.example/anxinzhuang//app/community/commentReply";
            detailUrl = "https://www.service.example/anxinzhuang//app/community/commentDetail";
            zanUrl = "https://www.service.example/anxinzhuang//app/community/commentLike";
        } else {
            comUrl = "https://www.service.example/anxinzhuang//app/user/works/comment/reply";
            detailUrl = "https://www.service.example/anxinzhuang//app/user/works/comment/detail";
            zanUrl = "https://www.service.example/anxinzhuang//app/user/works/comment/like";
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
        finish();
    }

    private void initAdapter() {
        infos = new ArrayList<>();
        adapter = new CommentInnerAdapter(infos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(mContext, 5)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs a loaded info. Empty names and contents display as blank, createdTime is treated as
     * epoch milliseconds, and the reply count changes only when children are present.
     */
    private void initUI() {
        tvName.setText(empty(info.getUserName()) ? "" : info.getUserName());
        tvDate.setText(DateTimeUtil.formatFriendly(new Date(info.getCreatedTime())));
        tvTitle.setText(empty(info.getContent()) ? "" : info.getContent());
        if (info.getChildren() != null) tvPinglun.setText(info.getChildren().getTotal() + "");
        edComment.setHint("回复" + info.getUserName() + "：");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        flag = extras.getInt("flag");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.llPinglun, R.id.llSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPinglun:

                break;
            case R.id.llSend:
                addComment();
                break;
        }
    }

    /**
     * Does nothing until the detail has loaded. The reply is attached to the community or the
     * works item according to flag, and the text is sent as typed, even when empty.
     */
    private void addComment() {
        if (info == null) return;
        Map<String, Object> params = new HashMap<>();
        if (flag == COMMENT_COMMUNITY_FLAG) {
            params.put("communityId", info.getCommunityId());//根据上一级判断
        } else {
            params.put("worksId", info.getWorksId());//根据上一级判断
        }
        params.put("content", edComment.getText().toString());//评论内容
        params.put("supId", info.getId());//上级评论ID
        params.put("targetUserId", info.getUserId());//被评论者ID
        ApiClient.requestNetPostJson(mContext, comUrl, "回复中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // After a successful reply the input is cleared and refresh reloads from page 1,
                // so the new reply appears.
                edComment.setText("");
                refresh();
            }

            @Override
            public void onFailure(String errMsg) {
                toast(errMsg);
            }
        });
    }

    private void refresh() {
        pageNum = 1;
        // The list is cleared before fetching, because getDetail appends; without this, pages
        // would repeat.
        infos.clear();
        adapter.notifyDataSetChanged();
        getDetail();
    }

    /**
     * Each response overwrites info. For example, if page 2 comes back empty, pageNum drops back
     * to 1, so the next load more asks for page 2 again; a failure rolls back the same way. Both
     * refresh and load more are finished, since either may have started the call.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        ApiClient.requestNetGet(mContext, detailUrl, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                info = FastJsonUtil.getObject(json, CommentExtendInfo.class);
                initUI();
                if (info.getChildren() == null) {
                    //获取为空
                    if (pageNum > 1) pageNum--;
                } else {
                    if (info.getChildren().getList().size() > 0) {
                        //获取不为空
                        infos.addAll(info.getChildren().getList());
                    } else {
                        if (pageNum > 1) pageNum--;
                    }
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String errMsg) {
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                if (pageNum > 1) pageNum--;
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Event 34 is posted on every pause, not only when the screen closes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new EventCenter<>(34));
    }
}
