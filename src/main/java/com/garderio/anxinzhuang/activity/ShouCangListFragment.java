/*
 * Shows the user's collected goods in a two-column grid, with pull-to-refresh and load-more
 * paging, and opens a goods detail screen when an item is tapped. initLogic wires both gestures,
 * sends the first request and builds the adapter over the shared infos list. Both gestures end in
 * getList, which sends the current pageNum. Its callback replaces the list for page 1 or appends
 * to it for later pages, steps pageNum back when a later page is empty or fails, then stops both
 * indicators and redraws.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.list.Adapter_Collect_Goods;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCangListFragment extends BaseFragment {


    /**
     * ShouCangListFragment_ViewBinding fills these from R.layout.fragment_shou_cang, and binding
     * fails if either id is missing there.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * getList changes infos in place and then calls notifyDataSetChanged. Replacing it with a new
     * list would leave the adapter showing the old one.
     */
    private Adapter_Collect_Goods adapter;
    private List<GoodsInfo> infos;
    /**
     * A 1-based page index that every request sends. Load-more raises it before the call, and the
     * callbacks lower it again when that page yields nothing.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shou_cang;
    }



    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        infos = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so getList asks for the next one (for
                // example 1 to 2).
                pageNum++;
                getList();
            }
        });
        getList();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new Adapter_Collect_Goods(infos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes infos directly, which matches the adapter because the adapter
                // was built on this same list.
                bundle.putString("id", infos.get(position).getId());
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
    }

    private void refresh() {
        // The list is cleared when the first page arrives, so a failed refresh keeps it.
        pageNum = 1;
        refreshLayout.setEnableAutoLoadMore(true);
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The same collection endpoint is used by ShouCangListFragment1 with type 1; this screen
        // sends type 3.
        map.put("type", 3);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/collection/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                List<GoodsInfo> list = FastJsonUtil.getList(json, GoodsInfo.class);
                // Page 1 means a refresh or the first load, so the old rows are dropped before the
                // new ones are added.
                if (pageNum == 1) {
                    infos.clear();
                }
                if (list != null && list.size() > 0) {
                    infos.addAll(list);
                } else {
                    // An empty later page means the end was reached. If page 3 returns nothing,
                    // pageNum goes back to 2 and auto load-more stays off until refresh turns it
                    // on again.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.setEnableAutoLoadMore(false);

                    }

                }
                // One callback serves both gestures, so both indicators are told to finish.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // pageNum is rolled back here, so after a failed load-more the next one asks
                // for the same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
