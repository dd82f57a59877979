/*
 * Lists notices in a pull-to-refresh RecyclerView and opens a detail screen when an item is
 * tapped. infoList is one list shared by the adapter, the refresh handler and the request
 * callback. Refresh clears it, appNoticeList appends the server's items, and each path then
 * notifies the adapter. Load-more is turned off, so a pull replaces the whole list.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.MsgAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.MsgInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系统消息列表
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MsgAdapter adapter;
    /**
     * This list is passed to MsgAdapter and then changed in place before notifyDataSetChanged, so
     * the code relies on the adapter reading this same instance.
     */
    private List<MsgInfo> infoList;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("系统消息");
        infoList = new ArrayList<>();
        initAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                infoList.clear();
                adapter.notifyDataSetChanged();
                appNoticeList();
            }
        });

        refreshLayout.setEnableLoadMore(false);
        // The first load runs once here; later loads come only from pull-to-refresh.
        appNoticeList();
    }

    private void initAdapter() {
        adapter = new MsgAdapter(infoList);
        // BaseQuickAdapter shows this view while infoList is empty, for example before the first
        // response arrives or when the server returns no notices.
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes infoList directly, which lines up with the rows only because
                // the adapter shows this same list; the "" + turns the id into a string, so 42
                // becomes "42".
                bundle.putString("id", "" +  infoList.get(position).getId());
                startActivity(MessageDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //系统消息列表
    private void appNoticeList() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://www.api-host.example/anxinzhuang//app/notice/list", "清除中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<MsgInfo> list = FastJsonUtil.getList(data, MsgInfo.class);
                // An empty result adds nothing, so the adapter falls back to its empty view.
                if(list.size() > 0)infoList.addAll(list);
                // Both finish calls run on success and on failure, so the refresh indicator stops
                // either way.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                // Failure keeps whatever infoList already holds, which after a pull is the cleared
                // list.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
