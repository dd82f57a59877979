/*
 * Shows goods in a two-column grid, loaded page by page from a GET request. The request is
 * filtered by goods type and the brand, type and business ids from the launching bundle, plus any
 * typed keyword. The first load, pull-to-refresh and the toolbar search button all request page 1
 * and replace the list; load-more requests the next page and appends. The adapter and the request
 * callbacks share infos, so every change is followed by notifyDataSetChanged. Load-more is
 * switched on by a first-page request and off when a page comes back short.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AdapterStoreGoods;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchListActivity extends BaseActivity {


    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the page last requested; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AdapterStoreGoods adapter;
    private List<GoodsInfo> infos;
    /**
     * getBundleExtras overwrites these defaults with the bundle's values, and Bundle.getString
     * gives null for a missing key.
     */
    private String goodsType = "1";
    private String brandId = "";
    private String typeId = "";
    private String businessId = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_search_list);
    }

    @Override
    protected void initLogic() {
        // The toolbar subtitle acts as the search button, handled in onClick.
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("搜索");

        initAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first empties the grid at once while the page-1 request is still
                // running.
                infos.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList(true);
            }
        });
        // Load-more stays off until getList(true) turns it on, so no next page is asked for before
        // the first one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false);
            }
        });


        getList(true);
    }

    private void initAdapter() {
        infos = new ArrayList<>();
        // The adapter wraps the same list instance, so changes to infos appear once the adapter is
        // notified.
        adapter = new AdapterStoreGoods(infos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // The position is used directly as an index into infos, the list the adapter
                // shows, and that item's id is passed to the detail screen.
                bundle1.putString("id", infos.get(position).getId());
                startActivity(GoodsDetailActivity.class, bundle1);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.toolbar_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                // Only the button requires a keyword; the first load and refresh run with an empty
                // name.
                if (empty(etSearchKey)) {
                    toast("请输入您要搜索的关键字");
                    return;
                }
                // A new search restarts at page 1 and replaces the current results.
                getList(true);
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsType = extras.getString("goodsType");
        brandId = extras.getString("brandId");
        typeId = extras.getString("typeId");
        businessId = extras.getString("businessId");

    }

    /**
     * isxl true means fetch page 1 and replace the list; false means fetch the following page and
     * append.
     */
    private void getList(final boolean isxl) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsType", goodsType);
        // Each optional filter is sent as an empty string when it is empty, so every key is always
        // present in the request.
        if (empty(etSearchKey)) {
            params.put("name", "");
        } else {
            params.put("name", etSearchKey.getText().toString());
        }
        if (empty(typeId)) {
            params.put("typeId", "");
        } else {
            params.put("typeId", typeId);
        }
        if (empty(brandId)) {
            params.put("brandId", "");
        } else {
            params.put("brandId", brandId);
        }
        if (empty(businessId)) {
            params.put("businessId", "");
        } else {
            params.put("businessId", businessId);
        }
        params.put("pageSize", pageSize);
        // Example: with pages 1 and 2 shown, pageNum is 2 and load-more sends 3; if that fails,
        // onFailure sets it back to 2, so the next try asks for page 3 again.
        if (isxl) {
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
        } else {
            pageNum += 1;
        }
        params.put("pageNum", pageNum);
        ApiClient.requestNetGet(mContext, "https://www.shop-api.example/anxinzhuang//app/goods/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<GoodsInfo> resultlist = FastJsonUtil.getList(result, GoodsInfo.class);
                if (isxl) {
                    infos.clear();
                    infos.addAll(resultlist);
                } else {
                    infos.addAll(resultlist);
                }
                // A short page marks the end. For example, with pageSize 10 a reply of 7 items
                // turns load-more off until the next page-1 request turns it back on.
                if (resultlist.size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                }
                endRefresh();
            }

            @Override
            public void onFailure(String msg) {
                // A first-page failure leaves pageNum at 1.
                if (!isxl) {
                    pageNum -= 1;
                }
                endRefresh();
            }
        });
    }


    /**
     * Stops both the refresh and load-more indicators whichever one was running, then redraws the
     * grid.
     */
    private void endRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        adapter.notifyDataSetChanged();
    }
}
