/*
 * Lists contracts for the house and service user passed in the extras, and handles a tap in one of
 * two modes chosen by type. When type is 0, tapping a contract whose state is 1 posts an EventBus
 * event with code 12 carrying the contract id and house id, then closes the screen; rows in other
 * states do nothing. Any other type asks the server for the contract's address and opens it in
 * WebViewActivity. The adapter is built inside the success callback, so the list has no adapter
 * until the first response arrives.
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
import com.garderio.anxinzhuang.adapter.AdapterQsList;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.easeui.design.QyModel;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectHeTongActivity extends BaseActivity {

    String serviceUserId;
    String houseId;
    /**
     * Set from the extras; getInt gives 0 when the key is missing, which selects the event-posting
     * mode.
     */
    int type = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_he_tong);
    }

    @Override
    protected void initLogic() {
        setTitle("选取合同");
        getList();
    }

    public void getList() {
        HashMap<String, Object> params = new HashMap<>();
        // A page size of 9999 on page 1 fetches the whole list in one request, so no paging is
        // done.
        params.put("pageSize", 9999);
        params.put("pageNum", 1);
        params.put("houseId", houseId);
        params.put("serviceUserId", serviceUserId);

        ApiClient.requestNetGet(mContext, "https://www.service-host.example/anxinzhuang//app/project/queryContractList", "", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<QyModel> list = FastJsonUtil.getList(json, QyModel.class);
                // A null parse result leaves the RecyclerView without an adapter, so not even the
                // empty view appears.
                if (list != null) {

                    AdapterQsList  adapter=new AdapterQsList(list);
                    adapter.setEmptyView(new EmptyView(mContext));
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (type == 0) {
                                // Only contracts in state 1 can be picked; taps on other rows have
                                // no effect.
                                if (list.get(position).getCompanyContractState()==1){
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("companyContractId", list.get(position).getId());
                                    params.put("houseId", houseId);
                                    // Subscribers receive the contract id and houseId as a map
                                    // under event code 12; finish then returns to the previous
                                    // screen.
                                    EventBus.getDefault().post(new EventCenter<>(12, params));
                                    finish();
                                }

                            } else {
                                getHtUrl(list.get(position).getId());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void getHtUrl(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://www.service-host.example/anxinzhuang//app/project/queryContractAddress", "", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // The contract address arrives in msg, not json, and is passed to the web page as
                // its url.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", msg)
                        .putExtra("title", "合同信息详情")
                );
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both ids go straight into the list request; a missing key yields null for each.
        serviceUserId = extras.getString("serviceUserId");
        houseId = extras.getString("houseId");
        type = extras.getInt("type");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
