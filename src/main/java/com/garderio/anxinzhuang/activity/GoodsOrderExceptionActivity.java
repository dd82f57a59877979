/*
 * Shows the refund and after-sales list. initLogic builds an adapter over infoList, wires
 * pull-to-refresh and starts the first fetch. getList appends the server's results to infoList.
 * Refresh and a successful cancel both clear the list before refetching, so rows never repeat.
 * Tapping a row or its detail button opens a web page for that entry's id, and the cancel button
 * posts a cancel request for it.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.GoodsOrderExceptionAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsOrderExceptionInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderExceptionActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private Bundle bundle;
    private GoodsOrderExceptionAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;


    private String state = "";
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Shared with the adapter and changed in place, so the adapter always sees current rows;
     * replacing the list would disconnect it.
     */
    private List<GoodsOrderExceptionInfo> infoList;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_order_exception);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("退款/售后");
        initAdapter();
        // Clearing before getList is required because getList only appends; without it each
        // refresh would duplicate every row.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                infoList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
        // Only pull-to-refresh is enabled; the whole list comes back from one request.
        smartRefresh.setEnableLoadMore(false);
        getList();
    }

    private void initAdapter() {
        infoList = new ArrayList<>();
        adapter = new GoodsOrderExceptionAdapter(infoList);
        // Displayed whenever infoList is empty, e.g. right after a clear or when a fetch returns
        // nothing.
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes infoList directly because the adapter wraps that same list.
                bundle.putString("url", "https://www.shop.example/h5/#/pages/order/tuikuanDetail/tuikuanDetail?id=" + infoList.get(position).getId());
                startActivity(WebViewActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views with any other id are ignored.
                switch (view.getId()){
                    case R.id.btDetail:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://www.shop.example/h5/#/pages/order/tuikuanDetail/tuikuanDetail?id=" + infoList.get(position).getId());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                    case R.id.btCancel:
                        cancel(position);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A transparent 10 dp divider acts purely as spacing between cards.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The parameter map stays empty, so no paging or state filter is sent.
        ApiClient.requestNetGet(mContext, "https://www.shop.example/anxinzhuang//app/goods/refund/apply/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<GoodsOrderExceptionInfo> list = FastJsonUtil.getList(data, GoodsOrderExceptionInfo.class);
                // An empty result leaves infoList untouched, which after a clear means the empty
                // view is shown.
                if (list.size() > 0) {
                    infoList.addAll(list);
                }
                // finishRefresh runs on both success and failure so the refresh spinner always
                // stops.
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void cancel(int position) {
        Map<String, Object> map = new HashMap<>();
        // The id is read from infoList at tap time for the row that was tapped.
        map.put("id", infoList.get(position).getId());
        ApiClient.requestNetPostJson(mContext, "https://www.shop.example/anxinzhuang//app/goods/order/applyRefundCancel", "取消中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // After a cancel the whole list is reloaded, not just the one row, so every row
                // shows the server's current state.
                infoList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list is left unchanged and only the message is shown.
                toast(msg);
            }
        });
    }

}
