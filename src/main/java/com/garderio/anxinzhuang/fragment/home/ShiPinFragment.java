/*
 * Shows a two-column staggered grid of works fetched ten at a time from the quality list endpoint,
 * appending each page to a list that the adapter renders. Load-more advances pageNum and calls
 * initData again. Pull-to-refresh is turned off, so the only way back to page 1 is event code 14,
 * which resets pageNum, re-enables load-more and rebuilds the list and adapter. Tapping an item
 * opens a screen chosen by its works_type.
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
import com.garderio.anxinzhuang.adapter.VideoAdapter;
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

public class ShiPinFragment extends BaseFragment {
    @BindView(R.id.recycle_video)
    RecyclerView recycleVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list of the adapter; initData's success callback appends to whichever list this
     * field holds when it runs.
     */
    private List<AnLiInfo> vInfos;

    private VideoAdapter videoAdapter;
    /**
     * One-based page index sent with each request.
     */
    private int pageNum = 1;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shi_pin;
    }

    @Override
    protected void initLogic() {
        initData();
        initAdapter();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is built. The failure callback
                // steps it back.
                pageNum++;
                initData();
            }
        });

        // With refresh disabled, the list only grows by load-more until event code 14 starts over.
        refreshLayout.setEnableRefresh(false);
    }

    private void initData() {
        // The GET query carries the fixed filters state 1 and contentType 3, a page size of 10 and
        // the current pageNum.
        Map<String, Object> map = new HashMap<>();
        map.put("state", 1);
        map.put("contentType", 3);
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);

        ApiClient.requestNetGet(mContext, "https://server.example/anxinzhuang//app/user/works/quality/qualityList", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {

                List<AnLiInfo> vInfoList = FastJsonUtil.getList(result, AnLiInfo.class);
                // A null or empty page adds nothing and leaves load-more enabled; the footer is
                // still stopped below.
                if (vInfoList != null && vInfoList.size() > 0) {
                    vInfos.addAll(vInfoList);
                    // A short page marks the end: with page size 10, a page of 7 items turns
                    // load-more off until event 14 re-enables it.
                    if (vInfoList.size()<10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    if(vInfoList.size()==0){
                        vInfos.clear();
                    }

                }
                // finishLoadMore runs whatever the page held, so the footer stops after every
                // successful reply.
                refreshLayout.finishLoadMore();
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                // Keeps pageNum at the last page that loaded, so the next load-more retries the
                // failed page; page 1 is not decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // Each call replaces the list and adapter, so earlier pages vanish from the grid when
        // event 14 rebuilds them.
        vInfos = new ArrayList<>();
        videoAdapter = new VideoAdapter(vInfos);
        // The empty view shows while vInfos has no items.
        videoAdapter.setEmptyView(new EmptyView(mContext));
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A null works_type skips the first test and then throws on unboxing at the == 1
                // comparison; the catch below prints the trace and nothing opens.
                try {
                    // Types 2 and 3 send the work id to the detail endpoint, whose reply is
                    // ignored except for a failure toast, and open the route URL in
                    // WebView3DActivity without waiting for that reply.
                    if (vInfos.get(position).getWorks_type() != null &&
                            (vInfos.get(position).getWorks_type() == 2 || vInfos.get(position).getWorks_type() == 3)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", vInfos.get(position).getWorksId());
                        ApiClient.requestNetPostJson(mContext, "https://server.example/anxinzhuang//app/user/works/detail", "加载中...", map, new ResultListener() {
                            @Override
                            public void onSuccess(String result, String msg) {
                            }

                            @Override
                            public void onFailure(String error) {
                                toast(error);
                            }
                        });
                        Bundle bundle = new Bundle();
                        // Appending an empty string turns a null route into the text null rather
                        // than a missing extra.
                        bundle.putString("url", vInfos.get(position).getRoute() + "");
                        startActivity(WebView3DActivity.class, bundle);
                    } else if (vInfos.get(position).getWorks_type() == 1) {
                        // Types 1, 4 and 5 all open ZuoPinAnLiActivity with the same three string
                        // extras: id, works_type and userId.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", vInfos.get(position).getWorksId() + "");
                        bundle.putString("works_type", vInfos.get(position).getWorks_type() + "");
                        bundle.putString("userId", vInfos.get(position).getUserId() + "");
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (vInfos.get(position).getWorks_type() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", vInfos.get(position).getWorksId() + "");
                        bundle.putString("userId", vInfos.get(position).getUserId() + "");
                        bundle.putString("works_type", vInfos.get(position).getWorks_type() + "");
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (vInfos.get(position).getWorks_type() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", vInfos.get(position).getWorksId() + "");
                        bundle.putString("userId", vInfos.get(position).getUserId() + "");
                        bundle.putString("works_type", vInfos.get(position).getWorks_type() + "");
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (vInfos.get(position).getWorks_type() == 6) {
                        // Type 6 goes through toActivity instead of startActivity and passes only
                        // userId and id; any other type does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", vInfos.get(position).getUserId() + "");
                        bundle.putString("id", vInfos.get(position).getWorksId() + "");
                        toActivity(Video_Show_Activity.class, bundle);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Two columns laid out vertically; item heights may differ between columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleVideo.setLayoutManager(staggeredGridLayoutManager);
        recycleVideo.setAdapter(videoAdapter);

        //创建LayoutAnimationController
        LayoutAnimationController controller = new
                LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.animate));
        //控制动画的使用
        recycleVideo.setLayoutAnimation(controller);

        videoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // pageNum is reset and load-more is re-enabled here. The reload therefore asks for
        // page 1.
        if (eventCenter != null && eventCenter.getEventCode() == 14) {
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
            initData();
            initAdapter();
        }
    }


}
