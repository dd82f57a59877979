/*
 * Shows a vertical list of GoodsTrackInfo records fetched page by page from a GET request.
 * Pull-to-refresh clears the list and reloads page 1, and load-more raises pageNum before asking
 * for the next page. Both paths share getList, which appends any records it gets. An empty page or
 * a failed request lowers pageNum again, but never below 1. Load-more is never switched off here,
 * so the user can keep retrying past the last page.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.GoodsTrackExtendAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsTrackInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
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

public class GoodsTrackActivity extends BaseActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GoodsTrackExtendAdapter adapter;
    private List<GoodsTrackInfo> infoList;
    /**
     * One-based number of the page last requested; rolled back by getList's callbacks when that
     * page yields nothing.
     */
    private int pageNum=1;
    private int pageSize=10;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_track);
    }

    @Override
    protected void initLogic() {
        setTitle("足迹");
        // The list must exist before initAdapter, because the adapter is built over this same
        // instance.
        infoList = new ArrayList<>();
        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, so the reload appends page 1 to an empty
                // list.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum=1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onSuccess and onFailure undo it when the
                // page is empty or the request fails.
                pageNum += 1;
                getList();
            }
        });

        getList();
    }

    private void initAdapter() {
        adapter = new GoodsTrackExtendAdapter(infoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A transparent 10dp divider only adds spacing between rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10.0f)));
        //设置适配器
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize",pageSize );
        ApiClient.requestNetGet(mContext, "https://www.shop-api.example/anxinzhuang//app/user/footprint/recordList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<GoodsTrackInfo> list = FastJsonUtil.getList(result, GoodsTrackInfo.class);
                // Example: if page 3 comes back empty, pageNum drops to 2, so the next load-more
                // asks for page 3 again rather than skipping to 4.
                if (list.size() > 0) {
                    infoList.addAll(list);
                } else {
                    if (pageNum > 1){
                        pageNum -= 1;
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Both indicators are stopped, because the same callback serves refresh and
                // load-more.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                // At page 1 the number is left alone, so a failed refresh cannot drive it to 0.
                if (pageNum > 1){
                    pageNum -= 1;
                }
            }
        });
    }
}
