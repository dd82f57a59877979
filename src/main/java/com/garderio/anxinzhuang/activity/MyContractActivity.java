/*
 * Lists contracts in a paged RecyclerView with pull-to-refresh and load-more. getList fetches each
 * page with pageNum and pageSize and appends it to infos, the list the ContractAdapter draws, so a
 * refresh must clear infos and reset pageNum before fetching. When a "toUser" extra is present,
 * the screen works as a picker: tapping an item's tvRight returns that ContractInfo to the caller
 * with RESULT_OK. Without it, tvRight does nothing. Tapping the preview opens the contract's image
 * in ImagePagerActivity.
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
import com.garderio.anxinzhuang.adapter.ContractAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ContractInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.photo.ImagePagerActivity;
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

public class MyContractActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private ContractAdapter adapter;
    private List<ContractInfo> infos;
    /**
     * 1-based page number. Load-more raises it before fetching, and getList lowers it again when a
     * later page comes back empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Empty by default, which means browse-only mode; getBundleExtras replaces it with the
     * "toUser" extra.
     */
    private String toUser = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_contract);
    }

    @Override
    protected void initLogic() {
        setTitle("选择合同");

        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The emptied list is shown to the adapter before page 1 is fetched again, so old
                // rows don't stay on screen while the request runs.
                infos.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });

        getList();
    }

    private void initAdapter() {
        infos = new ArrayList<>();

        adapter = new ContractAdapter(infos);
        // Items are selectable only in picker mode, when toUser is non-empty; initAdapter runs
        // from initLogic, so getBundleExtras must already have read the extra.
        adapter.setCanSel(!empty(toUser));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvRight) {
                    Bundle bundle = new Bundle();
                    if (!empty(toUser)) {
                        // The launching intent is reused as the result and carries the chosen
                        // ContractInfo under "info".
                        Intent intent = getIntent();
                        bundle.putSerializable("info", infos.get(position));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else if (view.getId() == R.id.tv_preview) {
                    String photoUrl = infos.get(position).getImg();
                    if (empty(photoUrl)) {
                        return;
                    }
                    Intent bigImg = new Intent(mContext, ImagePagerActivity.class);
                    // 图片列表
                    String[] photoUrlArrays = {photoUrl};
                    bigImg.putExtra("image_urls", photoUrlArrays);
                    // 图片列表中第一张图
                    bigImg.putExtra("image_first", photoUrl);
                    bigImg.putExtra("image_index", 1);
                    bigImg.putExtra("image_type", 1);
                    mContext.startActivity(bigImg);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent divider 10dp tall, which only adds spacing between items.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10f)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        toUser = extras.getString("toUser");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Fetches one page and appends it. It never clears infos, so the caller decides whether this
     * is a refresh or a load-more.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        ApiClient.requestNetGet(mContext, "https://www.server.example/anxinzhuang//app/contract/type/list",
                "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ContractInfo> infoList = FastJsonUtil.getList(data, ContractInfo.class);
                // On an empty page pageNum is rolled back. If page 3 is empty, pageNum returns to
                // 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (infoList.size() > 0) {
                    infos.addAll(infoList);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both finish calls run whichever gesture started the request, so the indicator
                // stops in either case.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // The same rollback on failure lets a failed load-more retry the same page.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

}
