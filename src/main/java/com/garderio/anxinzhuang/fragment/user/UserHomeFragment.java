/*
 * Shows a user's home page: an introduction, a city and a tag grid taken from a UserHomeInfo in
 * the arguments bundle, followed by a paged list of that user's works fetched from the server.
 * getBundleExtras fills userId, userHomeInfo and server first. initLogic then renders the profile,
 * wires load-more and requests page 1. Each response appends to infoList, and the first success
 * builds the adapter, whose click routing depends on server. pageNum is shared by the load-more
 * listener and the callbacks: it moves forward before a request and back when a page fails or
 * comes back empty.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.Video_Show_Activity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;
import com.garderio.anxinzhuang.adapter.AdapterTagList1;
import com.garderio.anxinzhuang.adapter.UserSheJiAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.AppUserWorksList;
import com.garderio.anxinzhuang.entity.UserHomeInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHomeFragment extends BaseFragment {

    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rv_xz_recycle)
    RecyclerView rv_xz_recycle;
    @BindView(R.id.ll_xzq)
    LinearLayout ll_xzq;
    private UserSheJiAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds every loaded page in order. The adapter wraps this same list, so items are
     * only ever appended.
     */
    private List<AppUserWorksList> infoList;
    /**
     * Starts at 1 and is incremented only by the load-more listener, so the first request from
     * initLogic always asks for page 1.
     */
    private int pageNum = 1;
    private String userId;
    /**
     * Must be non-null when initLogic runs, because initData dereferences it without a check.
     */
    private UserHomeInfo userHomeInfo;
    /**
     * Read with Bundle.getInt, so a missing key yields 0 and selects the service-user list branch;
     * only 12 selects the own-works endpoint and initAdapter.
     */
    private int   server;


    @Override
    protected int getLayoutId() {
        return R.layout.frg_user_home;
    }
    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
    @Override
    protected void initLogic() {
        // Created before any request so the callbacks can append to it and the adapter can wrap it
        // once it is built.
        infoList = new ArrayList<>();
        initData();
        // Pull-to-refresh is disabled, so the list never reloads from page 1 and grows only
        // through load-more.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; the callbacks undo this when the page fails or
                // comes back empty. For example, if page 3 is empty, pageNum goes back to 2, so
                // the next load-more asks for page 3 again.
                pageNum++;
                getUserServiceDetail();
            }
        });
        getUserServiceDetail();
    }
    private void initData() {
       // Falls back to a placeholder text when the introduction is empty.
       tvDes.setText(StringUtil.isEmpty(userHomeInfo.getIntroduce())?"暂无简介":userHomeInfo.getIntroduce());
       tvAddress.setText(StringUtil.isEmpty(userHomeInfo.getCityName())?"":userHomeInfo.getCityName());
       // The address row is hidden when there is no city name, matching the empty text set just
       // above.
       llService.setVisibility(StringUtil.isEmpty(userHomeInfo.getCityName())?View.GONE:View.VISIBLE);

        // The tag section is shown only for a non-null, non-empty tag list, laid out four tags per
        // row.
        if (userHomeInfo.getTagList() != null && userHomeInfo.getTagList().size() !=0 ){
            ll_xzq.setVisibility(View.VISIBLE);
            AdapterTagList1 tagAdapter = new AdapterTagList1(userHomeInfo.getTagList());
            rv_xz_recycle.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_xz_recycle.setAdapter(tagAdapter);
        }else {
            ll_xzq.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the adapter for the own-works list (server 12); unlike initAdapter1, every screen it
     * launches also receives redact=1.
     */
    private void initAdapter() {
        adapter = new UserSheJiAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on an item whose works type EmptyUtils reports as empty does nothing.
                if (infoList == null || EmptyUtils.isEmpty(infoList.get(position).getWorksType())) {
                    return;
                }
                // Routes by works type: 2 or 3 open the web 3D view with the route as url, 1 or 5
                // open ZuoPinAnLiActivity with tw=true, and 6 opens the video screen. Any other
                // type, for example 4, is ignored.
                if (infoList.get(position).getWorksType() == 2 || infoList.get(position).getWorksType() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("redact", 1);
                    bundle.putString("url", infoList.get(position).getRoute() + "");
                    bundle.putString("worksType", infoList.get(position).getWorksType() + "");
                    bundle.putString("name", infoList.get(position).getTitle());
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("coverImg", infoList.get(position).getCoverImg());
                    startActivity(WebView3DActivity.class, bundle);
                } else if (infoList.get(position).getWorksType() == 1 || infoList.get(position).getWorksType() == 5 ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("userId", userId + "");
                    bundle.putInt("redact", 1);
                    bundle.putString("works_type", infoList.get(position).getWorksType()+ "");
                    bundle.putBoolean("tw",true);
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (infoList.get(position).getWorksType() == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("userId", userId + "");
                    bundle.putInt("redact", 1);
                    startActivity(Video_Show_Activity.class, bundle);

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Add the divider only once
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10f)));
        }
        // The adapter is attached once, on the first response; later pages only notify it.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Same routing and list setup as initAdapter, used for the service-user list, except that the
     * bundles omit the redact flag.
     */
    private void initAdapter1() {
        adapter = new UserSheJiAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (infoList == null || EmptyUtils.isEmpty(infoList.get(position).getWorksType())) {
                    return;
                }
                if (infoList.get(position).getWorksType() == 2 || infoList.get(position).getWorksType() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", infoList.get(position).getRoute() + "");
                    bundle.putString("worksType", infoList.get(position).getWorksType() + "");
                    bundle.putString("name", infoList.get(position).getTitle());
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("coverImg", infoList.get(position).getCoverImg());
                    startActivity(WebView3DActivity.class, bundle);
                } else if (infoList.get(position).getWorksType() == 1 || infoList.get(position).getWorksType() == 5 ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("userId", userId + "");
                    bundle.putString("works_type", infoList.get(position).getWorksType()+ "");
                    bundle.putBoolean("tw",true);
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (infoList.get(position).getWorksType() == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", infoList.get(position).getId() + "");
                    bundle.putString("userId", userId + "");
                    startActivity(Video_Show_Activity.class, bundle);

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Add the divider only once
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10f)));
        }
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Reads the launch arguments. If a lookup or the cast throws, the trace is printed and the
     * fields not yet assigned keep their defaults (null, or 0 for server).
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            try {
                userId = bundle.getString("userId");
                userHomeInfo = (UserHomeInfo) bundle.getSerializable("userHomeInfo");
                server = bundle.getInt("server");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests page pageNum with ten items per page. The two branches differ only in the endpoint,
     * the key that carries userId (userId or serviceUserId) and which adapter builder runs on the
     * first success.
     */
    private void getUserServiceDetail() {
        // Server type 12 loads the user's own works, others the works listed for the service user
        if (server == 12) {
            Map<String, Object> bizMap = new HashMap<>();
            bizMap.put("pageNum", pageNum);
            bizMap.put("pageSize", 10);
            bizMap.put("userId", userId);
            ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/works/myWorks", "加载中...", bizMap, new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    // Parses the result as a JSON list of works; a non-empty page is appended to
                    // infoList, the same list the adapter displays.
                    List<AppUserWorksList> worksList = FastJsonUtil.getList(result, AppUserWorksList.class);
                    if (worksList.size() > 0) {
                        infoList.addAll(worksList);
                    } else {
                        // An empty page means there is no more data, so pageNum is rolled back,
                        // but never below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    // The first success builds and attaches the adapter even when the page is
                    // empty, which lets the EmptyView appear.
                    if (adapter == null) {
                        initAdapter();
                    }
                    // Both finish calls are made because this callback serves the initial load and
                    // load-more alike.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadmore();
                    // adapter stays null until the first successful response arrives.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String error) {

                    // Stops the indicator and rolls pageNum back so the next load-more asks for
                    // the same page. If the very first request fails, no adapter exists yet and
                    // nothing is attached to the list.
                    smartRefresh.finishLoadmore();
                    smartRefresh.finishRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (pageNum > 1) {
                        pageNum--;
                    }

                }
            });

        } else {
            Map<String, Object> bizMap = new HashMap<>();
            bizMap.put("pageNum", pageNum);
            bizMap.put("pageSize", 10);
            bizMap.put("serviceUserId", userId);
            ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/works/list", "加载中...", bizMap, new ResultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    List<AppUserWorksList> worksList = FastJsonUtil.getList(result, AppUserWorksList.class);
                    if (worksList.size() > 0) {
                        infoList.addAll(worksList);
                    } else {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    if (adapter == null) {
                        // The service-user branch builds its adapter through initAdapter1, so its
                        // item clicks carry no redact flag.
                        initAdapter1();
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadmore();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String error) {
                    smartRefresh.finishLoadmore();
                    smartRefresh.finishRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            });

        }
    }
}
