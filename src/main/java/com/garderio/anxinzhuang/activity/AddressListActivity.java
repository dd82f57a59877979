/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list. A tapped entry is either
 * opened for editing or, when the screen was started with any extras, handed back to the caller.
 * initLogic sets up the toolbar action and builds the adapter over the shared addressInfos list,
 * then wires refresh and loads the data. getList empties that same list, fetches it through
 * ApiClient and refills it, so the adapter always renders whatever addressInfos holds. An incoming
 * event with code 5 triggers a reload, and in selection mode a tap posts an event with code 6
 * carrying the address before finishing.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.AddressAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AddressInfo;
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

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter wraps the very list instance in addressInfos, so getList must mutate it in
     * place; reassigning the field would leave the adapter showing a stale list.
     */
    private AddressAdapter adapter;
    private List<AddressInfo> addressInfos;

    /**
     * Becomes true whenever any extras bundle is present, whatever it contains, which switches
     * taps from editing to returning the address.
     */
    private boolean select;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initLogic() {
        setTitle("我的收货地址");
        // The toolbar subtitle doubles as an add-address button that opens the form with no id.
        toolbar_subtitle.setText("新增地址");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setTextColor(getResources().getColor(R.color.colorOrange));
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddAddressActivity.class);
            }
        });

        // Must run before getList, because getList clears addressInfos and notifies the adapter,
        // and both are still null until initAdapter assigns them.
        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Only pull-to-refresh is used, because the whole list comes back in one request with an
        // empty parameter map and there is no paging.
        refreshLayout.setEnableLoadMore(false);

        getList();
    }

    private void initAdapter() {
        addressInfos = new ArrayList<>();
        adapter = new AddressAdapter(addressInfos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode the chosen AddressInfo goes out on the EventBus under code 6
                // and the screen closes; otherwise the same form used for adding is opened with
                // the entry's id.
                if (select){
                    EventBus.getDefault().post(new EventCenter(6,addressInfos.get(position)));
                    finish();
                }else{
                    mContext.startActivity(new Intent(mContext,AddAddressActivity.class)
                            .putExtra("id",addressInfos.get(position).getId()));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent divider 10dp tall only adds vertical spacing between the address cards.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Any event with code 5 reloads the whole list; all other codes are ignored here.
        if (eventCenter.getEventCode()==5){
            getList();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            select=true;
        }
    }

    private void getList(){
        // The list is emptied and redrawn before the request starts, so stale entries disappear
        // while loading and the empty view shows if nothing comes back.
        addressInfos.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, Object> map =new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/address/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AddressInfo> list = FastJsonUtil.getList(data, AddressInfo.class);
                // A null or empty parse result leaves the list empty, so the empty view set in
                // initAdapter is displayed.
                if (list!=null&&list.size()>0){
                    addressInfos.addAll(list);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list stays empty because it was cleared before the request;
                // finishRefresh still stops the pull-to-refresh spinner.
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

}
