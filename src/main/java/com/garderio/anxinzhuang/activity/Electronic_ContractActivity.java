/*
 * Lists the user's contracts in pages of 10, with pull-to-refresh and load-more, and opens a
 * contract in WebViewActivity after asking the server for its address. pageNum is shared across
 * refresh, load-more and getList. Refresh resets it to 1 and clears the list, load-more increments
 * it, and getList steps it back when a later page is empty or fails, so the same page is requested
 * again next time. Tapping a row posts its contractId and uses the reply's message as the URL.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ContractList;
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
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Electronic_ContractActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index; the rollbacks in getList never take it below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<ContractList> infos;
    /**
     * Created in initAdapter; the refresh listener and getList's callbacks both notify it.
     */
    private ContractAdapter1 adapter1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_contract);
    }

    @Override
    protected void initLogic() {
        setTitle("我的合同");
        infos = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and the view notified before page 1 is fetched again, so stale
                // rows disappear at once.
                infos.clear();
                adapter1.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getList undoes this if nothing
                // comes back.
                pageNum++;
                getList();
            }
        });
        getList();
        initAdapter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initAdapter() {
        adapter1 = new ContractAdapter1(infos);
        adapter1.setEmptyView(new EmptyView(mContext));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Loading is shown before the id check, so the empty-id path has to dismiss it.
                String load = getResources().getString(R.string.loading);
                showLoading(load);
                if (StringUtil.isEmpty(infos.get(i).getContractId())) {
                    dismissLoading();
                    toast("合同信息获取失败");
                    return;
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("contractId", infos.get(i).getContractId());
                // On success the contract address arrives in msg, not in json.
                ApiClient.requestNetPostJson(mContext,
                        "https://www.homedeco.example/anxinzhuang//app/contract/queryContractAddress",
                        "", param, new ResultListener() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                dismissLoading();
                                // An empty address is treated as a failure.
                                if (StringUtil.isEmpty(msg)) {
                                    toast("合同信息获取失败");
                                    return;
                                }
                                startActivity(new Intent(mContext, WebViewActivity.class)
                                        .putExtra("url", msg).putExtra("title", "合同信息详情"));
                            }

                            @Override
                            public void onFailure(String msg) {
                                dismissLoading();
                                toast(msg);
                            }
                        });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    private void getList() {
        Map<String, Object> parma = new HashMap<>();
        parma.put("pageNum", pageNum);
        parma.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://www.homedeco.example/anxinzhuang//app/contract/myContract", "加载中...", parma, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<ContractList> temp = FastJsonUtil.getList(json, ContractList.class);
                // An empty page steps the page back, so if page 3 is empty, pageNum returns to 2
                // and the next load-more asks for page 3 again.
                if (temp.size() > 0) {
                    infos.addAll(temp);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both indicators are stopped because this method serves both refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failure on page 1 leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                adapter1.notifyDataSetChanged();
            }
        });
    }
}
