/*
 * Shows a paged, pull-to-refresh list of DiscountInfo records for a state value that comes in the
 * fragment's arguments. initLogic builds the list and adapter, wires the refresh and load-more
 * gestures, then fetches the first page. Every fetch goes through getList, which sends the current
 * state, pageNum and pageSize and appends the parsed results to infoList. pageNum is the shared
 * cursor: refresh resets it to 1, load-more raises it before the request, and a failed or empty
 * response lowers it again so the next attempt asks for the same page.
 */
package com.garderio.anxinzhuang.fragment.discount;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.DiscountListAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.DiscountInfo;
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

public class DiscountFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    private DiscountListAdapter adapter;
    private Bundle bundle;
    /**
     * Query value sent with every request; it stays empty unless the arguments supply one.
     */
    private String state = "";
    /**
     * pageNum is the 1-based page last requested; pageSize is sent as-is and is never compared
     * with the length of a response.
     */
    private int pageNum = 1, pageSize = 10;
    private List<DiscountInfo> infoList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_discount;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            // Bundle.getString yields null when the key is absent, so a bundle without "state"
            // replaces the empty default with null.
            state = extras.getString("state");
        }
    }

    @Override
    protected void initLogic() {
        bundle = new Bundle();
        // Must exist before initAdapter, which passes this list to the adapter.
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the view at once, so the
                // reloaded first page is not appended after the old rows.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                // Turns paging back on after an empty page switched it off in getList.
                smartRefresh.setEnableLoadMore(true);
                getList();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after page 1 this sends pageNum 2; if that page fails or comes back
                // empty, getList drops the counter back to 1.
                pageNum ++;
                getList();
            }
        });

        getList();

    }

    private void initAdapter(){
        adapter = new DiscountListAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // A transparent divider of DensityUtils.dip2px(mContext, 10) leaves a gap between rows
        // instead of a visible line.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getList(){
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("state", state);
        jsonMap.put("pageNum", pageNum);
        jsonMap.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://www.app-api.example/anxinzhuang//app/goods/discount/volume/myList", "加载中...", jsonMap, new ResultListener() {
            @Override
            public void onFailure(String msg) {
                // The guard keeps the counter at 1 or above, so a failed first load or refresh
                // leaves it at 1.
                if(pageNum > 1){
                    pageNum --;
                }
                // One callback serves the first load, refresh and load-more, so both indicators
                // are stopped.
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String res, String msg) {
                List<DiscountInfo> infos = FastJsonUtil.getList(res, DiscountInfo.class);
                // Non-empty pages are appended after the rows already shown.
                if(infos.size() > 0){
                    infoList.addAll(infos);
                }else {
                    if(pageNum > 1){
                        pageNum --;
                    }
                    // An empty page ends paging until the next refresh turns it back on.
                    smartRefresh.setEnableLoadMore(false);
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
