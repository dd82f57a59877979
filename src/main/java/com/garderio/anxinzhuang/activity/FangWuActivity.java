/*
 * Lists the user's houses and lets each one be opened as a web page or, when started with a
 * "toUser" extra, picked and returned to the caller. initLogic sets the title and an add action,
 * builds the adapter through initAdapter and enables pull-to-refresh. onResume then fetches the
 * list, so the data reloads every time the screen comes back to the foreground. The infos list is
 * shared by the adapter, the click handler and the network callbacks. pageNum is never raised and
 * load-more is switched off, so only page 1 is ever requested.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.FangwuAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.FangWuInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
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

public class FangWuActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter; changes show once notifyDataSetChanged is called.
     */
    private List<FangWuInfo> infos;
    private FangwuAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page index sent with each request; the refresh handler resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Non-empty only in picker mode; the item click handler branches on it.
     */
    private String toUser = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_fang_wu);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        toUser = extras.getString("toUser");
    }

    @Override
    protected void initLogic() {

        setTitle("我的房屋");

        // The toolbar subtitle acts as an add button that opens the house form in a web view.
        toolbar_subtitle.setText("添加");
        toolbar_subtitle.setTextColor(getResources().getColor(R.color.colorBlue));
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle b = new Bundle();
                b.putString("url", "https://www.api-host.example/h5/#/pages/zhuangxiuInfo/zhuangxiuInfo");
                startActivity(WebViewActivity.class, b);
            }
        });
        toolbar_subtitle.setVisibility(View.VISIBLE);

        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Clears at once so old rows disappear while the refresh request is in flight.
                infos.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {

        infos = new ArrayList<>();
        adapter = new FangwuAdapter(infos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // Picker mode: the tapped house goes back in the result intent under "info", and
                // the screen closes.
                if (!empty(toUser)) {
                    Intent i = getIntent();
                    b.putSerializable("info", infos.get(position));
                    i.putExtras(b);
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    // Browse mode: the tapped house's id becomes the houseId query parameter, e.g.
                    // id 42 ends the address with ?houseId=42.
                    b.putString("url", "https://www.api-host.example/h5/#/pages/zhuangxiuInfo/zhuangxiuInfo?houseId=" + infos.get(position).getHouseId());
                    startActivity(WebViewActivity.class, b);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after initLogic on first show and again on every return, e.g. after adding a house
        // in the web view, so the list picks up changes.
        getList();
    }

    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // Clearing before the request makes the response replace the list; without it each resume
        // would append a duplicate copy.
        infos.clear();
        adapter.notifyDataSetChanged();
        ApiClient.requestNetGet(mContext, "https://www.api-host.example/anxinzhuang//app/house/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                List<FangWuInfo> infoList = FastJsonUtil.getList(data, FangWuInfo.class);
                // An empty page with pageNum above 1 steps the index back to the last page that
                // had data, e.g. an empty page 3 leaves pageNum at 2.
                if (infoList.size() > 0) {
                    infos.addAll(infoList);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }

                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

                // Same step-back on failure, so the page index matches the rows already shown.
                if (pageNum > 1) {
                    pageNum--;
                }

                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Fetches full details for the house at the given position and returns them to the caller as
     * "info" with RESULT_OK. A null parse result shows an error toast instead and keeps the screen
     * open.
     */
    private void appHouseDetail(int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("houseId", infos.get(position).getHouseId());
        ApiClient.requestNetPostJson(mContext, "https://www.api-host.example/anxinzhuang//app/house/detail", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {

                FangWuInfo fangWuInfo = FastJsonUtil.getObject(data, FangWuInfo.class);
                if (fangWuInfo != null) {
                    Bundle b = new Bundle();
                    Intent i = getIntent();
                    b.putSerializable("info", fangWuInfo);
                    i.putExtras(b);
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    toast("信息获取失败");
                }
            }

            @Override
            public void onFailure(String msg) {

                // Shows the failure message passed to the callback.
                toast(msg);
            }
        });
    }
}
