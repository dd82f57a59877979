/*
 * Shows another user's paged list of works and a notice line at the top. initLogic creates
 * infoList, hands it to UserSheJiAdapter, wires pull-to-refresh and load-more to getList, and then
 * starts both getList and getDicByKeyName. pageNum is shared state: the gestures change it before
 * a request, and the response callbacks step it back when a page comes back empty or the request
 * fails. Tapping a row opens a web view, ZuoPinAnLiActivity or Video_Show_Activity, depending on
 * the row's works type. Event code 8 reloads the list from page 1.
 */
package com.garderio.anxinzhuang.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.Video_Show_Activity;
import com.garderio.anxinzhuang.activity.WebView3DActivity;
import com.garderio.anxinzhuang.activity.ZuoPinAnLiActivity;
import com.garderio.anxinzhuang.adapter.UserSheJiAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.AppUserWorksList;
import com.garderio.anxinzhuang.entity.DicInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 他人的社区
 */
public class CommonUserCommunityFragment extends BaseFragment {

    private UserSheJiAdapter adapter;
    /**
     * pageNum is the 1-based page sent to the server, and the callbacks keep it at 1 or more. Each
     * request asks for pageSize (10) rows.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * userId has no initializer. It stays null unless getBundleExtras finds a bundle, and it is
     * sent as the userId query value.
     */
    private String userId;

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.tvTop)
    TextView tvTop;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;

    /**
     * infoList is the list the adapter is built with. Every change to it is followed by
     * notifyDataSetChanged so the rows match.
     */
    private List<AppUserWorksList> infoList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_shequ_inner;
    }

    @Override
    protected void initLogic() {
        // infoList has to exist before initAdapter runs, because the adapter is constructed with
        // it. Otherwise the adapter would get null.
        infoList = new ArrayList<>();
        initAdapter();
        // A refresh empties the rows and resets pageNum to 1 before requesting. The reply for page
        // 1 then replaces the old list instead of being appended to it.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        // Load-more moves to the next page before the request goes out. For example, pageNum goes
        // from 1 to 2 and getList asks for page 2.
        smartRefresh.setOnLoadmoreListener((refreshLayout) -> {
            pageNum++;
            getList();
        });
        getList();
        getDicByKeyName();
    }

    private void initAdapter() {
        adapter = new UserSheJiAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Rows whose works type is empty are ignored, so the comparisons below are only
                // made when a type is present.
                if (infoList == null || EmptyUtils.isEmpty(infoList.get(i).getWorksType()))
                    return;
                // Types 2 and 3 open the web view with the row's route, and types 5 and 6 open
                // their own screens with the id and this fragment's userId. Any other type does
                // nothing.
                if (infoList.get(i).getWorksType() == 2 || infoList.get(i).getWorksType() == 3) {//3D
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "" + infoList.get(i).getRoute());
                    bundle.putInt("redact", 1);
                    startActivity(WebView3DActivity.class, bundle);
                } else if (infoList.get(i).getWorksType() == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + infoList.get(i).getId());
                    bundle.putString("userId", "" + userId);
                    bundle.putInt("redact", 1);
                    bundle.putString("works_type", "" + infoList.get(i).getWorksType());
                    bundle.putBoolean("tw", true);
                    startActivity(ZuoPinAnLiActivity.class, bundle);
                } else if (infoList.get(i).getWorksType() == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + infoList.get(i).getId());
                    bundle.putString("userId", "" + userId);
                    bundle.putInt("redact", 1);
                    startActivity(Video_Show_Activity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                view.getId();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inserts a transparent gap of 10 dp, converted to pixels by dip2px, between rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources()
                .getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests page pageNum for userId and appends the rows of a non-empty reply to infoList. An
     * empty reply on page 3 steps pageNum back to 2, so the next load-more asks for page 3 again.
     * An empty reply on page 1 leaves pageNum at 1.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/user/works/myWorks", "加载中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<AppUserWorksList> list = FastJsonUtil
                                .getList(data, AppUserWorksList.class);
                        if (list.size() > 0) {
                            infoList.addAll(list);
                        } else {
                            if (pageNum > 1)
                                pageNum--;
                        }
                        // Both finish calls run because the same callback serves refresh and
                        // load-more and cannot tell which gesture started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadmore();
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        smartRefresh.finishLoadmore();
                        smartRefresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        if (pageNum > 1)
                            pageNum--;
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 8 empties infoList and fetches page 1 again. The adapter is notified only
        // when that reply arrives.
        if (eventCenter.getEventCode() == 8) {
            infoList.clear();
            pageNum = 1;
            getList();
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // With a null bundle, userId keeps its current value, which is null when nothing has set
        // it.
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }

    /**
     * Posts keyName SQ_NOTICE as JSON and shows the returned keyValue in tvTop. A missing object,
     * an empty value or a failed request leaves tvTop's text unchanged.
     */
    private void getDicByKeyName() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyName", "SQ_NOTICE");
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang/system/group/dic/getDicByKeyName", "加载中...",
                map, new ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        DicInfo info = FastJsonUtil.getObject(data, DicInfo.class);
                        if (info != null && !StringUtil.isEmpty(info.getKeyValue())) {
                            tvTop.setText(info.getKeyValue());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
