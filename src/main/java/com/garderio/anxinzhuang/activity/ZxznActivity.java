/*
 * Fetches the decoration-guide stages once, when the screen opens, and shows them in a vertical
 * list. The list is drawn by an expandable adapter that shares infos with this class. This class
 * sets no click listener of its own; the adapter receives only the list.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ZxznExtendAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ZxfgInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The decoration guide: one section per stage with its topics; a topic opens its article. */
public class ZxznActivity extends BaseActivity {
    /**
     * Shared with the adapter and only ever appended to, which is enough because the request runs
     * once per screen.
     */
    private final List<ZxfgInfo> infos = new ArrayList<>();
    private ZxznExtendAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zxzn);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        setTitle("装修指南");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        adapter = new ZxznExtendAdapter(infos);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Runs straight from initLogic with an empty parameter map; with no refresh, a failure
        // leaves the list empty until the screen is reopened.
        ApiClient.requestNetGet(mContext, AppConfig.appDecorationGuideTypeList, "加载中...", new HashMap<>(), new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ZxfgInfo> list = FastJsonUtil.getList(data, ZxfgInfo.class);
                // A null parse adds nothing, and the list stays empty.
                if (list != null) {
                    infos.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
