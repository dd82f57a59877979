/*
 * Shows a paged list of ApplyList entries for the service user whose id arrives in the bundle.
 * initLogic creates infoList, builds ServiceCommentAdapter around it and wires pull-to-refresh to
 * getList, which appends each non-empty page. Load-more is switched off, so normally only page 1
 * is requested.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ServiceCommentAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.ApplyList;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingJiaFragment extends BaseFragment {

    private int pageNum = 1, pageSize = 10;
    /**
     * userId starts as an empty string but is replaced by bundle.getString, which gives null when
     * the key is absent. It is sent as serviceUserId.
     */
    private String userId = "";

    private ServiceCommentAdapter adapter;
    private List<ApplyList> infoList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_pingjia;
    }

    @Override
    protected void initLogic() {
        // infoList is created before initAdapter because the adapter is constructed with it.
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting pageNum to 1 makes the refreshed page replace
                // the old rows instead of being appended after them.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        // Load-more is disabled here, so the listener below only runs if it is enabled again
        // elsewhere.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, pageNum goes from 1 to 2
                // and page 2 is requested.
                pageNum++;
                getList();
            }
        });
        getList();
    }

    private void initAdapter() {
        adapter = new ServiceCommentAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources()
                .getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends serviceUserId, pageNum and pageSize. Non-empty replies are appended to infoList.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceUserId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/project/applyList", "加载中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ApplyList> list = FastJsonUtil.getList(data, ApplyList.class);
                        if (list.size() > 0) {
                            infoList.addAll(list);
                        } else {
                            // An empty reply on page 2 steps pageNum back to 1, so the next
                            // load-more asks for page 2 again. Page 1 is never stepped below 1.
                            if (pageNum > 1)
                                pageNum--;
                        }
                        // Both finish calls run because one callback serves both refresh and
                        // load-more.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadmore();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the existing rows stay and the page number is rolled back as
                        // for an empty reply.
                        smartRefresh.finishLoadmore();
                        smartRefresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        if (pageNum > 1)
                            pageNum--;
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
