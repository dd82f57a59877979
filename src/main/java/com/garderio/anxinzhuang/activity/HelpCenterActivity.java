/*
 * Loads help-question categories from the server and builds one tab per category. Each tab has a
 * custom view with a name and an underline bar, and below the tabs a list shows the selected
 * category's questions. The first category's list is set up directly while the tabs are styled;
 * later changes come from the tab-selected callbacks. These callbacks restyle the tab and replace
 * the list adapter. Tapping a question opens ProblemDetails with that question, and the search bar
 * opens SearchDetails.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ProblemAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ProblemInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.service_Search)
    TextView serviceSearch;
    @BindView(R.id.service_tab)
    XTabLayout serviceTab;
    @BindView(R.id.service_recycle)
    RecyclerView serviceRecycle;
    private List<ProblemInfo> problemInfos;
    private ViewHolder holder;
    private ProblemAdapter problemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
    }


    @Override
    protected void initLogic() {
        setTitle("帮助中心");
        initData();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initData() {
        // Created before the request so the callback can append to it.
        problemInfos = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://www.mall.example/api//app/customer/question/list", "加载中", params, new ResultListener() {
            @Override
            public void onSuccess(String info, String msg) {
                List<ProblemInfo> list = FastJsonUtil.getList(info, ProblemInfo.class);
                // An empty response builds no tabs.
                if (list.size() > 0) {
                    problemInfos.addAll(list);
                    initTab();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        serviceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchDetails.class);
            }
        });
    }

    /**
     * Tabs must exist before setTabView, which fetches them by index with getTabAt.
     */
    private void initTab() {
        for(int i = 0; i < problemInfos.size(); i++) {
            serviceTab.addTab(serviceTab.newTab().setText(problemInfos.get(i).getName()));
        }
        setTabView();
    }

    private void setTabView() {
        holder = null;
        for(int i = 0; i < problemInfos.size(); i++) {
            XTabLayout.Tab tab = serviceTab.getTabAt(i);
            tab.setCustomView(R.layout.tab_custom_view);
            View view = tab.getCustomView();
            holder = new ViewHolder(view);
            holder.tvTabName.setText(problemInfos.get(i).getName());
            // The first category's list is shown without any selection event, because the
            // listeners are attached while the tabs are being styled.
            if(i==0){
                holder.tvTabName.setSelected(true);
                // The children are copied into a final list that the click listener below
                // captures, so each position maps to the question shown.
                final List<ProblemInfo.ChildrenBean> problemBeans = new ArrayList<>(problemInfos.get(i).getChildren());
                problemAdapter = new ProblemAdapter(problemBeans);
                problemAdapter.setEmptyView(new EmptyView(mContext));
                serviceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                serviceRecycle.setAdapter(problemAdapter);
                problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("problemBeans", problemBeans.get(position));
                        startActivity(ProblemDetails.class, bundle);
                    }
                });
            } else {
                // Tabs other than the first start with the white underline.
                holder.TabLine.setBackgroundResource(R.drawable.bg_tab_white);
            }
            serviceTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    holder = new ViewHolder(view);
                    // The selected tab gets the bg_tab_6 underline and selected text, matching the
                    // first tab's initial look.
                    holder.TabLine.setBackgroundResource(R.drawable.bg_tab_6);
                    holder.tvTabName.setSelected(true);
                     // A new adapter is built from the selected tab's category, using
                     // tab.getPosition() as the index into problemInfos.
                     List<ProblemInfo.ChildrenBean> problemBeans = new ArrayList<>(problemInfos.get(tab.getPosition()).getChildren());
                     problemAdapter = new ProblemAdapter(problemBeans);
                     problemAdapter.setEmptyView(new EmptyView(mContext));
                    serviceRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    serviceRecycle.setAdapter(problemAdapter);
                    problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("problemBeans", problemBeans.get(position));
                            startActivity(ProblemDetails.class, bundle);
                        }
                    });

                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    holder = new ViewHolder(view);
                    // The unselected tab goes back to the white underline and unselected text.
                    holder.TabLine.setBackgroundResource(R.drawable.bg_tab_white);
                    holder.tvTabName.setSelected(false);
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });

        }
    }

    /**
     * Looks up the name text and underline bar inside one tab's custom view; a new holder is made
     * for each tab event.
     */
    class ViewHolder {
        TextView tvTabName;
        LinearLayout TabLine;
        public ViewHolder(View view) {
            tvTabName = view.findViewById(R.id.tab_name);
            TabLine = view.findViewById(R.id.tab_line);
        }
    }
}
