/*
 * Searches the case list by keyword and shows the hits in a two-column staggered grid, ten at a
 * time. A search fixes keyword, empties the list and asks for page 1; it starts from the button or
 * from the keyboard's search key. Load-more then asks for pageNum + 1 with the same keyword.
 * Refresh stays off throughout, and load-more stays off until a full page arrives. A tapped hit
 * routes by works type: 2 or 3 go to the panorama page, 6 to the video screen, and any other type
 * to the case detail.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.YzalInfoAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.AppConfig;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Searches the cases by keyword, ten a page, and opens a found work as the case list does. */
public class YzalSearchActivity extends BaseActivity {
    private EditText etSearch;
    private SmartRefreshLayout smartRefresh;
    private final List<AnLiInfo> infos = new ArrayList<>();
    private YzalInfoAdapter adapter;
    /**
     * The keyword of the last search; load-more reuses it even if the box has been edited since.
     */
    private String keyword = "";
    /**
     * The last page that arrived; only onSuccess changes it.
     */
    private int pageNum = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yzal_search);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        etSearch = findViewById(R.id.etSearch);
        smartRefresh = findViewById(R.id.smartRefresh);
        RecyclerView recyclerView = findViewById(R.id.rv_info_recycle);
        adapter = new YzalInfoAdapter(infos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener((a, view, position) -> open(infos.get(position)));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Pulling down does nothing here; a new search is the only way to start over.
        smartRefresh.setEnableRefresh(false);
        // Kept off until a full page arrives, so an empty screen cannot request page 2.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(pageNum + 1);
            }
        });
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other keyboard actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        if (empty(etSearch)) {
            toast("请输入搜索内容");
            return;
        }
        keyword = etSearch.getText().toString().trim();
        // Cleared before the request so old hits vanish at once and page 1 is not appended to
        // them.
        infos.clear();
        adapter.notifyDataSetChanged();
        getList(1);
    }

    private void getList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageSize", 10);
        params.put("pageNum", page);
        ApiClient.requestNetGet(mContext, AppConfig.appUserWorksQualityList, "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AnLiInfo> list = FastJsonUtil.getList(data, AnLiInfo.class);
                // Example: with pageNum 2, load-more requests 3; if that fails, pageNum stays 2
                // and the next try asks for 3 again.
                pageNum = page;
                if (list != null) {
                    // Pages are appended here; only search() empties the list.
                    infos.addAll(list);
                }
                // Load-more stays on only after exactly 10 results; a page of 4, or a null parse,
                // ends paging.
                smartRefresh.setEnableLoadMore(list != null && list.size() == 10);
                smartRefresh.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Stops the spinner without touching the list or pageNum.
                smartRefresh.finishLoadMore();
                toast(msg);
            }
        });
    }

    private void open(AnLiInfo info) {
        Integer type = info.getWorks_type();
        Bundle bundle = new Bundle();
        // The null check comes first because unboxing a null works type would throw.
        if (type != null && (type == 2 || type == 3)) {
            // A null route becomes the text "null", which WebView3DActivity rejects.
            bundle.putString("url", "" + info.getRoute());
            startActivity(WebView3DActivity.class, bundle);
            return;
        }
        bundle.putString("id", "" + info.getWorksId());
        bundle.putString("userId", "" + info.getUserId());
        // Sent as text, so a null type arrives as "null".
        bundle.putString("works_type", "" + type);
        // Type 6 opens the video screen; every other type, null included, opens the case detail.
        startActivity(type != null && type == 6 ? Video_Show_Activity.class : ZuoPinAnLiActivity.class, bundle);
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }
}
