/*
 * Shows the user's collected works in a two-column staggered grid, with pull-to-refresh and
 * load-more paging, and on tap opens a screen chosen by the item's works_type. initLogic wires the
 * gestures and sends the first request. getList fetches the current pageNum from the shared
 * collection endpoint, then either replaces or extends the ainfos list that the adapter holds,
 * finishes both indicators and redraws. pageNum is the state that both gestures and both callbacks
 * share.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.WorkAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCangListFragment1 extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built on ainfos in initAdapter. Every later change to the list reaches the screen only
     * through notifyDataSetChanged.
     */
    private WorkAdapter workAdapter;
    private List<AnLiInfo> ainfos;
    /**
     * 1-based page index. Load-more raises it before requesting, and the callbacks lower it when
     * that page is empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shou_cang;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        ainfos = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advancing first makes getList request the following page, for example page 2
                // after page 1.
                pageNum++;
                getList();
            }
        });
        getList();
        initAdapter();

    }

    private void initAdapter() {
        // The adapter and the click handler share ainfos, so position maps straight into it.
        workAdapter = new WorkAdapter(ainfos);
        workAdapter.setEmptyView(new EmptyView(mContext));
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // no type to dispatch on
                if (ainfos.get(position).getWorks_type() == null) {
                    return;
                }
                // Types 2 and 3 open WebView3DActivity with the item's route as "url". Appending
                // "" turns the value into a String for the Bundle.
                if (ainfos.get(position).getWorks_type() != null && (ainfos.get(position).getWorks_type() == 2||ainfos.get(position).getWorks_type() == 3)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ainfos.get(position).getRoute() + "");
                    startActivity(WebView3DActivity.class, bundle);
                } else if (ainfos.get(position).getWorks_type() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ainfos.get(position).getId() + "");
                    bundle.putString("userId", ainfos.get(position).getUserId() + "");
                    bundle.putString("works_type", ainfos.get(position).getWorks_type() + "");
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (ainfos.get(position).getWorks_type() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ainfos.get(position).getId() + "");
                    bundle.putString("userId", ainfos.get(position).getUserId() + "");
                    bundle.putString("works_type", ainfos.get(position).getWorks_type() + "");
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (ainfos.get(position).getWorks_type() == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ainfos.get(position).getId() + "");
                    bundle.putString("userId", ainfos.get(position).getUserId() + "");
                    bundle.putString("works_type", ainfos.get(position).getWorks_type() + "");
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (ainfos.get(position).getWorks_type() == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", ainfos.get(position).getUserId() + "");
                    bundle.putString("id", ainfos.get(position).getId() + "");
                    toActivity(Video_Show_Activity.class, bundle);
                }

            }
        });
        // The staggered grid packs cells of differing heights into two vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(workAdapter);
        // The children are animated with R.anim.animate as the RecyclerView lays them out.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.animate));
        mRecyclerView.setLayoutAnimation(controller);
    }

    private void refresh() {
        // The list is cleared when the first page arrives, so a failed refresh keeps it.
        pageNum = 1;
        refreshLayout.setEnableAutoLoadMore(true);
        getList();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // Same endpoint as ShouCangListFragment, but this screen sends type 1.
        map.put("type", 1);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/collection/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String desc) {
                List<AnLiInfo> list = FastJsonUtil.getList(json, AnLiInfo.class);
                // A first page replaces the current rows rather than adding to them.
                if (pageNum == 1) {
                    ainfos.clear();
                }
                if (list != null && list.size() > 0) {
                    ainfos.addAll(list);
                } else {
                    // An empty later page marks the end. If page 4 is empty, pageNum returns to 3
                    // and auto load-more stays off until refresh re-enables it.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.setEnableAutoLoadMore(false);

                    }

                }
                // The same callback ends both a refresh and a load-more, so both indicators are
                // finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                workAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // A failed load-more undoes the pageNum increment, so the same page is requested
                // again.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                workAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
