/*
 * Lets the user type a keyword and tap the toolbar subtitle to fetch matching service entries into
 * a list; tapping an entry opens that user's center page. infoList is shared by the adapter and
 * the request callbacks. It is cleared before each request and refilled on success, and the
 * adapter is redrawn on both success and failure, so a failed search shows the empty view.
 * initList reads mRecyclerView, so it relies on the views being bound before initLogic runs.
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backed by infoList itself, so changes to that list appear after a notifyDataSetChanged call.
     */
    private SheJiExtendAdapter adapter;
    /**
     * The same list object is kept for the activity's lifetime and is only cleared and refilled,
     * which keeps the adapter pointing at current data.
     */
    private List<SheJiInfo> infoList = new ArrayList<>();


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initLogic() {
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("搜索");

        // The adapter must exist before any search, because getList's callbacks notify it.
        initList();
    }

    private void initList() {
        adapter = new SheJiExtendAdapter(infoList);
        // Shown while infoList is empty: before the first search and after a search that returns
        // nothing.
        adapter.setEmptyView(new EmptyView(mContext));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Indexes infoList, which is the adapter's own list, so the position matches the
                // tapped row.
                bundle.putString("userId", infoList.get(position).getUserId());
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtras(bundle));
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.toolbar_subtitle)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                // A blank field only shows a toast and sends no request.
                if (empty(etSearchKey)) {
                    toast("请输入您要搜索的关键字");
                } else {
                    getList();
                }
                break;
        }
    }

    private void getList() {
        // Cleared before the request, so results for an earlier keyword never mix with new ones.
        infoList.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("name", etSearchKey.getText().toString());
        ApiClient.requestNetGet(mContext, "https://www.service-host.example/anxinzhuang//app/user/serviceList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<SheJiInfo> list = FastJsonUtil.getList(json, SheJiInfo.class);
                if (list.size() > 0) {
                    infoList.addAll(list);
                }
                // Notified even on an empty result, so the cleared list and the empty view are
                // redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list stays cleared, so the screen falls back to the empty view.
                adapter.notifyDataSetChanged();
            }
        });
    }


    int offerTypeIds = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Replaces the default of 1; getInt returns 0 when the key is absent.
        offerTypeIds = extras.getInt("offerTypeIds");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
