/*
 * Searches community posts by a typed keyword and lists them, in the scope chosen by the gz extra.
 * initLogic wires the search button and the list, and infoList is shared by the adapter and the
 * row click handler. search() sends the trimmed key with gz as queryType, and the response
 * replaces infoList before the adapter redraws. A row tap reads the post id from the same list by
 * position, so infoList and the adapter's rows must stay in step.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.UserSheQuAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.SheQuInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区搜索: finds posts whose title or text holds the key, among all posts ("gz" 1, from the
 * square tab) or the posts of the users I follow ("gz" 2). A row opens the post.
 */
public class SqSearchActivity extends BaseActivity {
    private EditText etSearchKey;

    /**
     * Defaults to 1 when the extra is absent; 2 switches both the screen title and the server-side
     * scope.
     */
    private int gz = 1;
    private List<SheQuInfo> infoList;
    private UserSheQuAdapter adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sq_search);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any value other than 2 keeps the general title, but it is still sent as queryType
        // unchanged.
        gz = extras.getInt("gz", 1);
    }

    @Override
    protected void initLogic() {
        setTitle(gz == 2 ? "搜索我的关注" : "搜索社区");
        etSearchKey = findViewById(R.id.etSearchKey);
        // Searches start only from this click listener.
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        infoList = new ArrayList<>();
        // The adapter holds infoList itself, so the list is changed in place and never reassigned.
        adapter = new UserSheQuAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // putString needs text, so the id is converted by string concatenation; e.g. 42 is
                // sent as "42".
                bundle.putString("id", infoList.get(position).getId() + "");
                startActivity(SheQuDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    private void search() {
        // A blank box stops here with a prompt, so no request is sent without a key.
        if (empty(etSearchKey)) {
            toast("请输入您要搜索的关键字");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", gz);
        // Surrounding spaces are trimmed; e.g. "  kitchen " is sent as "kitchen".
        map.put("title", etSearchKey.getText().toString().trim());
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/community/list", "搜索中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Each search replaces the rows of the one before.
                infoList.clear();
                infoList.addAll(FastJsonUtil.getList(result, SheQuInfo.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // A failed search leaves the previous results on screen and only shows the
                // message.
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
