/*
 * Searches service providers by name and lists them, opening a user's profile on tap. A search
 * runs only when the toolbar subtitle is clicked with a non-empty key. getList then clears
 * infoList, requests the endpoint with the key and userType 1, and fills the same list the adapter
 * was built on. There is no paging: each search shows the contents of a single response.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.SheJiExtendAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.SheJiInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SjSearchActivity extends BaseActivity {
    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<SheJiInfo> infoList;
    private SheJiExtendAdapter adapter;
    /**
     * Overwritten in getBundleExtras. Bundle.getInt gives 0 when the key is absent, so the default
     * of 1 does not survive a missing extra.
     */
    int offerTypeIds=1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sj_search);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        offerTypeIds=extras.getInt("offerTypeIds");
    }

    @Override
    protected void initLogic() {
        // The toolbar subtitle serves as the search button, and its click reaches onClick through
        // SjSearchActivity_ViewBinding.
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("搜索");
        initList();

    }
    private void initList() {
        infoList = new ArrayList<>();
        // The adapter holds infoList itself, so getList's additions appear after
        // notifyDataSetChanged.
        adapter = new SheJiExtendAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The tapped row's userId goes to UserCenterActivity through a plain Intent
                // started on mContext.
                bundle.putString("userId",infoList.get(position).getUserId());
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtras(bundle));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.toolbar_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                // empty() is the base-class check on the field. An empty key shows a toast and
                // sends no request.
                if (empty(etSearchKey)) {
                    toast("请输入您要搜索的关键字");
                } else {
                    getList();
                }
                break;
        }
    }

    private void getList() {
        // The list is cleared before the request. onFailure only redraws, so a failed search ends
        // with an empty list.
        infoList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("userType", 1);
        // The entered text is sent unchanged as name, with userType set to 1.
        map.put("name", etSearchKey.getText().toString());
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/serviceList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                List<SheJiInfo> list = FastJsonUtil.getList(json, SheJiInfo.class);
                // A null or empty result adds nothing, so the adapter shows its EmptyView.
                if (list != null && list.size() > 0) {
                    infoList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                adapter.notifyDataSetChanged();
            }
        });
    }


}
