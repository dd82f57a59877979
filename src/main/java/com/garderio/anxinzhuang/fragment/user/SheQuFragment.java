/*
 * Lists SheQuInfo entries page by page for the user id taken from the bundle. initLogic creates
 * the shared Bundle and infoList, builds UserSheQuAdapter around the list and wires
 * pull-to-refresh and load-more to getList. getList appends each non-empty page, and its callbacks
 * undo the page advance when nothing new arrives. Tapping a row opens SheQuDetailActivity with the
 * row's id. Event code 8 reloads from page 1.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.SheQuDetailActivity;
import com.garderio.anxinzhuang.adapter.UserSheQuAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.SheQuInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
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

public class SheQuFragment extends BaseFragment {

    /**
     * One Bundle is reused for every row click, and each click overwrites its "id" entry.
     */
    private Bundle bundle;
    private UserSheQuAdapter adapter;
    /**
     * userId starts empty and is replaced by bundle.getString, which is null when the key is
     * missing. It is sent as serviceUserId.
     */
    private String userId = "";
    private int pageNum = 1, pageSize = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private List<SheQuInfo> infoList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_user_shequ;
    }

    @Override
    protected void initLogic() {
        // The Bundle and infoList are created before initAdapter. The click listener uses the
        // Bundle, and the adapter is constructed with infoList.
        bundle = new Bundle();
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh empties the rows and resets pageNum to 1, so the new first page is not
                // appended after stale rows.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and stepped back if it fails or is empty.
                pageNum++;
                getList();
            }
        });
        getList();
    }

    private void initAdapter() {
        adapter = new UserSheQuAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // The id is turned into a String by concatenation, and the click position i
                // indexes infoList directly.
                bundle.putString("id", infoList.get(i).getId() + "");
                startActivity(SheQuDetailActivity.class, bundle);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources()
                .getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests page pageNum of pageSize (10) rows for serviceUserId. For example, after two
     * load-mores pageNum is 3 and rows 21–30 are requested.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceUserId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/community/list", "加载中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<SheQuInfo> list = FastJsonUtil.getList(data, SheQuInfo.class);
                        // An empty page steps pageNum back so the next pull asks for it again.
                        if (list.size() > 0) {
                            infoList.addAll(list);
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                        // Both finish calls run because the same callback answers both the refresh
                        // and the load-more gestures.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadmore();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request also steps the page number back.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Rows already shown are kept after a failure. Only the loading indicators
                        // stop and the adapter is refreshed.
                        smartRefresh.finishLoadmore();
                        smartRefresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 8 clears infoList and requests page 1 again. The adapter is notified when the
        // reply arrives.
        if (eventCenter.getEventCode() == 8) {
            infoList.clear();
            pageNum = 1;
            getList();
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A null bundle leaves userId as the empty string it started with.
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }
}
