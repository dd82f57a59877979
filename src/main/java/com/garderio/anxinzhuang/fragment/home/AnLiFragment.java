/*
 * Shows work entries in a two-column staggered grid that starts from a list passed in the
 * arguments and grows by later pages from the list request with contentType 1. initLogic only
 * builds the adapter and the load-more hook, and pull-to-refresh is off. Pages are fetched by
 * initData when the user loads more or when event 14 arrives. initData and its callbacks share
 * pageNum and infos, the list passed to the adapter. Tapping an entry opens a screen chosen by its
 * works type.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnLiFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recyle)
    RecyclerView mRvRecyle;
    private YzalInfoAdapter yzalInfoAdapter;
    private List<AnLiInfo> infos;
    /**
     * Starts at 1 and is raised before each request, so the first fetch asks for page 2.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anli;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            // The serialized list under "info" supplies the rows shown before any page is fetched.
            infos = (List<AnLiInfo>) extras.getSerializable("info");
        }
    }

    @Override
    protected void initLogic() {

        // No fetch follows here; rows come only from the arguments until load-more or event 14
        // calls initData.
        initAdapter();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Only the load-more gesture stays active.
        refreshLayout.setEnableRefresh(false);
    }

    private void initData() {

        // advance to the next page before requesting it
        pageNum = pageNum + 1;
        Map<String, Object> params = new HashMap<>();
        // These are fixed filter values, the same as in FaXianFragment except for contentType.
        params.put("state", 1);
        params.put("contentType", 1);
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        ApiClient.requestNetGet(mContext, "https://www.app-api.example/anxinzhuang//app/user/works/quality/qualityList", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String res, String msg) {
                List<AnLiInfo> list = FastJsonUtil.getList(res, AnLiInfo.class);
                if(list != null && list.size() > 0){//有数据就刷新作品列表
                    infos.addAll(list);
                    // Example: a page of 7 items is appended and then paging stops, since a full
                    // page is the 10 requested.
                    if(list.size() < 10){
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // An empty page, unlike a null result, means there are no more pages, so load-more is turned off.
                if(list != null && list.size() == 0){
                    refreshLayout.setEnableLoadMore(false);
                }
                // A null result adds nothing and leaves load-more on.
                refreshLayout.finishLoadMore();
                yzalInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Steps back so the failed page is asked for again: a failed request for page 2
                // leaves pageNum at 1, and the next load-more requests page 2.
                pageNum = pageNum - 1;
                refreshLayout.finishLoadMore();
                yzalInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        yzalInfoAdapter = new YzalInfoAdapter(infos);
        yzalInfoAdapter.setEmptyView(new EmptyView(mContext));
        yzalInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                try {
                    // Types 2 and 3 need a non-null type; they send a second request with the
                    // works id and open WebView3DActivity with the route at once, without waiting
                    // for the reply.
                    if (infos.get(position).getWorks_type() != null && (infos.get(position).getWorks_type() == 2 || infos.get(position).getWorks_type() == 3)) {
                        Map<String, Object> json2Map = new HashMap<>();
                        json2Map.put("id", infos.get(position).getWorksId());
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
                        bundle.putString("url", "" + infos.get(position).getRoute());
                        startActivity(WebView3DActivity.class, bundle);
                    } else if (infos.get(position).getWorks_type() == 1) {
                        // Types 1, 4 and 5 build the same id, userId and works_type extras for
                        // ZuoPinAnLiActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + infos.get(position).getWorksId());
                        bundle.putString("userId", "" + infos.get(position).getUserId());
                        bundle.putString("works_type", "" + infos.get(position).getWorks_type());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (infos.get(position).getWorks_type() == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + infos.get(position).getWorksId());
                        bundle.putString("userId", "" + infos.get(position).getUserId());
                        bundle.putString("works_type", "" + infos.get(position).getWorks_type());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (infos.get(position).getWorks_type() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + infos.get(position).getWorksId());
                        bundle.putString("works_type", "" + infos.get(position).getWorks_type());
                        bundle.putString("userId", "" + infos.get(position).getUserId());
                        startActivity(ZuoPinAnLiActivity.class, bundle);
                    } else if (infos.get(position).getWorks_type() == 6) {
                        // Type 6 goes through toActivity rather than startActivity and sends no
                        // works_type; any other type does nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + infos.get(position).getUserId());
                        bundle.putString("id", "" + infos.get(position).getWorksId());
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
        mRvRecyle.setLayoutManager(staggeredGridLayoutManager);
        mRvRecyle.setAdapter(yzalInfoAdapter);
        // Rows animate in with R.anim.animate when the grid lays them out.
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.animate));
        mRvRecyle.setLayoutAnimation(layoutAnimationController);
        yzalInfoAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 14 fetches the next page and advances pageNum, just like a load-more.
        if(eventCenter != null && eventCenter.getEventCode() == 14){
            initData();
        }
    }
}
