/*
 * Shows a pull-to-refresh list of DiscountInfo items fetched by a JSON POST whose only parameter
 * is a "state" string read from the fragment arguments. initLogic creates infoList, builds the
 * adapter over that same list, attaches the refresh and load-more listeners and makes the first
 * request. Each getList response appends into infoList and then calls notifyDataSetChanged, which
 * is how the adapter sees new rows. A refresh clears the list before fetching again so rows are
 * not doubled.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.CountOrderCount;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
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

public class ShouCangFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    private List<GoodsOrderDto> orderDtos;
    /**
     * The same list object the adapter was given, so it is only changed in place. It is assigned
     * only in initLogic.
     */
    private List<DiscountInfo> infoList;
    private CountOrderCount adapter;
    private Bundle bundle;
    /**
     * Sent as the request's "state" parameter. It stays empty unless arguments are delivered, and
     * becomes null if arguments exist but lack the "state" key.
     */
    private String state = "";
    /**
     * Reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_common_list;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void initLogic() {
        bundle = new Bundle();
        // Must exist before initAdapter, which hands this list to the adapter constructor.
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying first blanks the list at once, so the new response
                // replaces old rows instead of being appended after them.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        // With load-more turned off, getList runs only from the first call below and from
        // pull-to-refresh.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });
        getList();
    }

    private void initAdapter() {
        adapter = new CountOrderCount(infoList, orderDtos);
        // Shown while infoList is empty, for example before the first response arrives or after a
        // refresh that returns nothing.
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setCountRight(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Puts a transparent 10 dp gap between rows, converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new DividerDecoration(
                getResources().getColor(R.color.transparent),
                DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        ApiClient.requestNetPostJson(mContext, "https://www.shop-backend.example/anxinzhuang//app/goods/home", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                List<DiscountInfo> list = FastJsonUtil.getList(result, DiscountInfo.class);
                // An empty result adds nothing, so after a refresh the empty view stays visible.
                if (list.size() > 0) {
                    infoList.addAll(list);
                }
                // Both indicators are finished whichever gesture started the request, so the
                // active spinner always stops.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // On failure infoList keeps its contents, which after a refresh means an empty
                // list.
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If extras is null, state keeps its empty-string default.
        if (extras != null) {
            state = extras.getString("state");
        }
    }
}
