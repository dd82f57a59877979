/*
 * Shows work entries in a two-column staggered grid, filled page by page from the list request
 * with contentType 2; otherwise it is the same request that AnLiFragment sends. initLogic fetches
 * page 1, then initAdapter creates the empty list fInfos and the adapter that the response
 * callback fills. Load-more raises pageNum and calls initData again. Pull-to-refresh is off, and
 * event 14 restarts from page 1. Tapping an entry opens a screen chosen by its works type, with
 * the same routing as AnLiFragment.
 */
package com.garderio.anxinzhuang.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.Video_Show_Activity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;
import com.garderio.anxinzhuang.adapter.YzalInfoAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.AnLiInfo;
import com.garderio.anxinzhuang.http.ApiClient;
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

/**
 * @Description 发现
 */

public class FaXianFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recyle)
    RecyclerView rvRecyle;
    private YzalInfoAdapter yzalInfoAdapter;
    private List<AnLiInfo> fInfos;
    /**
     * This is the 1-based page sent by initData; load-more, failures and event 14 change it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fa_xian;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        // initData runs before initAdapter creates fInfos and the adapter, and its callback uses
        // both fields.
        initData();
        initAdapter();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances here rather than in initData. Event 14 resets it to
                // the first page.
                pageNum = pageNum + 1;
                initData();
            }
        });
        refreshLayout.setEnableRefresh(false);
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("state", 1);
        params.put("contentType", 2);
        params.put("pageSize", 10);
        // pageNum is sent as it stands; this method never changes it.
        params.put("pageNum", pageNum);
        ApiClient.requestNetGet(mContext, "https://www.app-api.example/anxinzhuang//app/user/works/quality/qualityList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String res, String msg) {
                List<AnLiInfo> list = FastJsonUtil.getList(res, AnLiInfo.class);
                // Non-empty pages are appended; an empty or null result changes neither the rows
                // nor the load-more state.
                if (list != null && list.size() > 0) {
                    fInfos.addAll(list);
                    // Example: page 3 returning 4 items appends them and stops paging.
                    if (list.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if (list.size() == 0) {
                        fInfos.clear();
                    }
                }

                refreshLayout.finishLoadMore();
                yzalInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // The guard keeps the counter at 1 or above. Example: load-more lifts it to 2, the
                // request fails, and it returns to 1, so the next load-more asks for page 2 again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                refreshLayout.finishLoadMore();
                yzalInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // Each call starts a new empty list, so calling it again drops every row shown.
        fInfos = new ArrayList<>();
        yzalInfoAdapter = new YzalInfoAdapter(fInfos);
        yzalInfoAdapter.setEmptyView(new EmptyView(mContext));
        yzalInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                try {
                   // Types 2 and 3 need a non-null type; they send a second request with the works
                   // id and open WebView3DActivity with the route at once, without waiting for the
                   // reply.
                   if (fInfos.get(position).getWorks_type() != null && (fInfos.get(position).getWorks_type() == 2 || fInfos.get(position).getWorks_type() == 3)) {
                        Map<String, Object> json2Map = new HashMap<>();
                        json2Map.put("id", fInfos.get(position).getWorksId());
                        // A success is ignored; only a failure message is shown, as a toast.
                        ApiClient.requestNetPostJson(mContext, "https://www.app-api.example/anxinzhuang//app/user/works/detail", "加载中...", json2Map, new ResultListener() {
                            @Override
                            public void onSuccess(String res, String msg) {
                            }

                            @Override
                            public void onFailure(String msg) {
                                toast(msg);
                            }
                        });

                        Bundle bundle = new Bundle();
                        // Concatenating with "" turns a null route into the text "null".
                        bundle.putString("url", "" + fInfos.get(position).getRoute());
                        startActivity(WebView3DActivity.class, bundle);
                    } else if (fInfos.get(position).getWorks_type() == 1) {
                        // Types 1, 4 and 5 build the same id, userId and works_type extras for
                        // ZuoPinAnLiActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + fInfos.get(position).getWorksId());
                        bundle.putString("userId", "" + fInfos.get(position).getUserId());
                        bundle.putString("works_type", "" + fInfos.get(position).getWorks_type());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (fInfos.get(position).getWorks_type() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + fInfos.get(position).getWorksId());
                        bundle.putString("userId", "" + fInfos.get(position).getUserId());
                        bundle.putString("works_type", "" + fInfos.get(position).getWorks_type());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (fInfos.get(position).getWorks_type() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + fInfos.get(position).getWorksId());
                        bundle.putString("userId", "" + fInfos.get(position).getUserId());
                        bundle.putString("works_type", "" + fInfos.get(position).getWorks_type());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (fInfos.get(position).getWorks_type() == 6) {
                        // Type 6 goes through toActivity and sends no works_type; any other type
                        // does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + fInfos.get(position).getUserId());
                        bundle.putString("id", "" + fInfos.get(position).getWorksId());
                        toActivity(Video_Show_Activity.class, bundle);
                    }
                } catch (Exception e) {
                    // Any exception in the routing, such as a bad index or a null type, is printed
                    // and swallowed.
                    e.printStackTrace();

                }
            }
        });
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecyle.setLayoutManager(staggeredGridLayoutManager);
        rvRecyle.setAdapter(yzalInfoAdapter);
        // Rows animate in with R.anim.animate when the grid lays them out.
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.animate));
        rvRecyle.setLayoutAnimation(layoutAnimationController);
        yzalInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event 14 asks for the first page again and then swaps in a new empty list and adapter.
        // The pending callback reads the fields when it runs.
        if(eventCenter != null && eventCenter.getEventCode() == 14){
            pageNum = 1;
            // Turns load-more back on after a short page of fewer than 10 items switched it off.
            refreshLayout.setEnableLoadMore(true);
            initData();
            initAdapter();
        }
    }
}
