/*
 * Shows a paged list of community posts, with a text line above the list as its header. initLogic
 * builds the adapter over infoList, hooks up pull-to-refresh and load-more, then starts the first
 * list request and a separate request for the header text. Each list request sends pageNum,
 * pageSize and a queryType taken from flag. Results are appended to infoList, which the adapter
 * shares, so a reload must clear that list and reset pageNum to 1 first. Event code 8 reloads the
 * list from page 1 in the same way.
 */
package com.garderio.anxinzhuang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.SheQuDetailActivity;
import com.garderio.anxinzhuang.adapter.UserSheQuAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.entity.DicInfo;
import com.garderio.anxinzhuang.entity.SheQuInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SheQuInnerFragment extends BaseFragment {

    /**
     * Current page, starting at 1. Load-more raises it before requesting, and a failed or empty
     * load lowers it again so the same page is asked for next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "flag" extra and sent as flag + 1, so the default 0 becomes queryType 1.
     */
    private int flag;

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Not bound by annotation: it lives in the inflated list header and is looked up in
     * initAdapter.
     */
    TextView tvTop;

    private UserSheQuAdapter adapter;
    /**
     * The adapter is built on this list object. It is assigned only in initLogic and is cleared
     * and appended in place, so the adapter keeps seeing its contents.
     */
    private List<SheQuInfo> infoList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_shequ_inner;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 8) {
            infoList.clear();
            pageNum = 1;
            getList();
        }
    }

    @Override
    protected void initLogic() {
        infoList = new ArrayList<>();
        initAdapter();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and notifies before the request so the old rows vanish at once.
                // Resetting pageNum to 1 makes the results start a fresh list.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });
        getList();

        getDicByKeyName();
    }

    private void initAdapter() {
        adapter = new UserSheQuAdapter(infoList);
        // The header is inflated with no parent and added to the adapter, which gives tvTop a
        // target for the notice text.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_view, null);
        tvTop = view.findViewById(R.id.tvTop);
        adapter.addHeaderView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();

                bundle.putString("id", infoList.get(position).getId() + "");
                startActivity(SheQuDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("queryType", flag + 1);
        ApiClient.requestNetGet(mContext, "https://api.example/anxinzhuang//app/community/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                List<SheQuInfo> list = FastJsonUtil.getList(result, SheQuInfo.class);
                // An empty page adds nothing, and stepping pageNum back keeps it in line with what
                // is loaded. For example, an empty page 3 leaves pageNum at 2, so the next
                // load-more asks for page 3 again.
                if (list.size() > 0) {
                    infoList.addAll(list);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both spinners are stopped because this callback cannot tell whether a refresh or
                // a load-more started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            flag = extras.getInt("flag");
        }
    }

    /**
     * Fetches the dictionary entry keyed SQ_NOTICE and puts its value in the header. A null entry,
     * an empty value or a failure leaves the header text as the layout set it.
     */
    private void getDicByKeyName() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyName", "SQ_NOTICE");
        ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang/system/group/dic/getDicByKeyName", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String message) {
                DicInfo info = FastJsonUtil.getObject(result, DicInfo.class);
                if (info != null) {
                    if (!StringUtil.isEmpty(info.getKeyValue())) {
                        tvTop.setText(info.getKeyValue());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

}
