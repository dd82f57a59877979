/*
 * Builds a customer-service screen from two list requests. Guide categories fill a four-column
 * grid, and the selected entry opens a horizontal strip of its children. Question categories fill
 * a tab bar, and the selected tab fills a vertical list. initLogic calls initIcon, which also runs
 * again when event code 14 arrives. Each response handler stores its list in a field and then
 * rebuilds the matching views, so guideInfos and problemInfos must be set before initAdapter or
 * initTab read them. Clicks on the phone, chat and search controls all go through onViewClicked.
 */
package com.garderio.anxinzhuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.Feedback;
import com.garderio.anxinzhuang.activity.GuideDetailActivity;
import com.garderio.anxinzhuang.activity.ProblemDetails;
import com.garderio.anxinzhuang.activity.SearchDetails;
import com.garderio.anxinzhuang.adapter.FunctionAdapter;
import com.garderio.anxinzhuang.adapter.ProblemAdapter;
import com.garderio.anxinzhuang.adapter.UnfoldAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.GuideInfo;
import com.garderio.anxinzhuang.entity.ProblemInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.RegularCheckUtil;
import com.garderio.anxinzhuang.view.EmptyView;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.service_number)
    TextView serviceNumber;
    @BindView(R.id.service_function)
    RecyclerView serviceFunction;
    @BindView(R.id.service_unfold)
    RecyclerView serviceUnfold;
    @BindView(R.id.service_line)
    LinearLayout serviceLine;
    @BindView(R.id.service_Search)
    TextView serviceSearch;
    @BindView(R.id.service_tab)
    XTabLayout serviceTab;
    @BindView(R.id.service_recycle)
    RecyclerView serviceRecycle;
    @BindView(R.id.service_phone)
    ImageView servicePhone;
    @BindView(R.id.service_kefu)
    ImageView serviceKefu;
    @BindView(R.id.main_view)
    View mainView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private FunctionAdapter functionAdapter;
    private ProblemAdapter problemAdapter;
    private UnfoldAdapter unfoldAdapter;
    /**
     * Null until a guide response with entries arrives; initAdapter and its click handler index
     * into it, so they run only after initIcon has filled it.
     */
    private List<GuideInfo> guideInfos;
    /**
     * Null until a question response with entries arrives; initTab, setTabView and every tab
     * listener read it by tab position.
     */
    private List<ProblemInfo> problemInfos;
    /**
     * Shared by setTabView and the tab listeners, so at any moment it points at the custom view of
     * whichever tab was handled last, not at a fixed tab.
     */
    private ViewHolder holder;
    /**
     * Overwritten from the dictionary lookup on each phone click before dialing.
     */
    private String phone = "";

    private UserInfo userInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initLogic() {
        initBarBai();
        // Read only here; a reload through onEventComing calls initIcon directly and does not read
        // the user again.
        userInfo = MyApplication.getInstance().getUserInfo();
        initIcon();
    }

    /**
     * Removes both the old listeners and the old tabs before adding one tab per category, so a
     * reload does not stack tabs or selection listeners from an earlier load. setTabView then
     * gives each new tab its custom layout.
     */
    private void initTab() {
        serviceTab.clearOnTabSelectedListeners();
        serviceTab.removeAllTabs();
        for (int i = 0; i < problemInfos.size(); i++) {
            serviceTab.addTab(serviceTab.newTab().setText(problemInfos.get(i).getName()));
        }
        setTabView();
    }

    /**
     * Two independent GET requests whose callbacks may arrive in either order. Each callback
     * touches only its own list and views. Each list is replaced only when its request returns
     * entries. An empty result or a failure leaves the screen as it was.
     */
    private void initIcon() {
        // New lists on every call, so a reload never appends to the lists an earlier response
        // installed.
        List<GuideInfo> newGuideInfos = new ArrayList<>();
        List<ProblemInfo> newProblemInfos = new ArrayList<>();
        Map<String, Object> mapType = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://service.example/api//app/customer/guideType/list", "加载中...", mapType, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<GuideInfo> guides = FastJsonUtil.getList(json, GuideInfo.class);
                if (guides.size() > 0) {
                    newGuideInfos.addAll(guides);
                    guideInfos = newGuideInfos;
                    // Rebuilds the grid adapter and its click handler on each successful load,
                    // dropping any selection made before.
                    initAdapter();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        });
        Map<String, Object> mapProblem = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://service.example/api//app/customer/question/list", "加载中", mapProblem, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<ProblemInfo> problems = FastJsonUtil.getList(json, ProblemInfo.class);
                if (problems.size() > 0) {
                    newProblemInfos.addAll(problems);
                    problemInfos = newProblemInfos;
                    // Rebuilds every tab and shows the first category's list, whatever tab was
                    // selected before.
                    initTab();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        });

    }

    /**
     * Rebuilds the guide grid with four columns and wires its clicks. The strip background depends
     * only on whether the clicked name is "操作指南". The "意见反馈" entry opens Feedback and leaves the
     * selection and strip unchanged. Any other entry becomes the single selected entry, and its
     * children fill the horizontal strip.
     */
    private void initAdapter() {
        functionAdapter = new FunctionAdapter(guideInfos);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        serviceFunction.setLayoutManager(layoutManager);
        serviceFunction.setAdapter(functionAdapter);

        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // equals is called on the name, so an entry whose name is null throws here.
                if (guideInfos.get(position).getName().equals("操作指南")) {
                    serviceLine.setBackgroundResource(R.drawable.shape_baise2);
                } else {
                    serviceLine.setBackgroundResource(R.drawable.shape_baise);
                }
                if (guideInfos.get(position).getName().equals("意见反馈")) {
                    startActivity(Feedback.class);
                } else {
                    // Clears every flag first, so exactly one entry is marked after
                    // notifyDataSetChanged redraws the grid.
                    for (int i = 0; i < guideInfos.size(); i++) {
                        guideInfos.get(i).setSelect(false);
                    }
                    guideInfos.get(position).setSelect(true);
                    functionAdapter.notifyDataSetChanged();

                    serviceLine.setVisibility(View.VISIBLE);
                    // The nested click handler below indexes this copy, so positions match what
                    // the strip shows. A null children list would throw in the ArrayList
                    // constructor.
                    List<GuideInfo.ChildrenBean> guideBeans = new ArrayList<>(guideInfos.get(position).getChildren());
                    unfoldAdapter = new UnfoldAdapter(guideBeans);
                    // With fewer than five children the indicator track is hidden and no scroll
                    // listener is attached; five or more show the track and attach initDots. For
                    // example, 4 children leave the track hidden, while 5 show it.
                    if (guideBeans.size() < 5) {
                        rlBg.setVisibility(View.GONE);
                        // One row laid out horizontally puts all children on a single scrolling
                        // line.
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
                        serviceUnfold.setLayoutManager(layoutManager);
                        serviceUnfold.setAdapter(unfoldAdapter);
                    } else {
                        rlBg.setVisibility(View.VISIBLE);
                        unfoldAdapter = new UnfoldAdapter(guideBeans);
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
                        serviceUnfold.setLayoutManager(layoutManager);
                        serviceUnfold.setAdapter(unfoldAdapter);
                        initDots();
                    }

                    unfoldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Appending an empty string turns a null content into the text "null"
                            // instead of storing null.
                            bundle.putString("url", guideBeans.get(position).getContent() + "");
                            mContext.startActivity(new Intent(mContext, GuideDetailActivity.class).putExtras(bundle));
                        }
                    });
                }
            }
        });


    }


    /**
     * 原点儿的
     */
    private void initDots() {
        // Removing earlier listeners first keeps repeated guide clicks from stacking scroll
        // handlers on the same strip.
        serviceUnfold.clearOnScrollListeners();
        serviceUnfold.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int recyclerViewWidth = recyclerView.computeHorizontalScrollExtent(); // 可视部分宽度
                int scrollRange = recyclerView.computeHorizontalScrollRange(); // 整体宽度
                int recyclerViewOffsetXPos = recyclerView.computeHorizontalScrollOffset(); // 当前滚动条的偏移量（即最左端）
                // When the visible width equals the total width there is nothing to scroll, so the
                // indicator and its track are hidden. This also avoids dividing by zero in the
                // ratio below.
                if (recyclerViewWidth == scrollRange) {
                    mainView.setVisibility(View.GONE);
                    rlBg.setVisibility(View.GONE);
                } else {
                    rlBg.setVisibility(View.VISIBLE);
                    // The thumb is moved in proportion to the scroll position. For example, a
                    // track 100 wide and a thumb 40 wide give a travel of 60. With extent 300,
                    // range 900 and offset 300, the ratio is 300 / 600 = 0.5, so the thumb shifts
                    // 30. At offset 600 the ratio is 1 and the thumb reaches the right edge.
                    mainView.setVisibility(View.VISIBLE);
                    // 设置移动宽度（父布局宽度 - 子View宽度 ）
                    int offset = rlBg.getWidth() - mainView.getWidth();
                    // 滚动比例（当前偏移量 ÷（整体宽度 - 可视宽度））
                    float scrollRatio = recyclerViewOffsetXPos / ((float) (scrollRange - recyclerViewWidth));
                    // 移动宽度乘以滚动比例即为子view实际需要偏移的距离
                    mainView.setTranslationX(offset * scrollRatio);
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // A null event or any other code is ignored; code 14 reloads both lists.
        if (eventCenter != null && eventCenter.getEventCode() == 14) {
            initIcon();
        }
    }

    /**
     * Inflates tab_custom_view into each tab and labels it with its category name. Tab 0 is marked
     * selected and its children are shown at once without waiting for a click; the other tabs get
     * the white underline. Each pass through the loop also registers a selection listener.
     */
    private void setTabView() {
        holder = null;
        for (int i = 0; i < problemInfos.size(); i++) {
            // The tabs were added in initTab from the same problemInfos, so every index here has a
            // tab.
            XTabLayout.Tab tabAt = serviceTab.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_custom_view);
            holder = new ViewHolder(tabAt.getCustomView());
            holder.tvTabName.setText(problemInfos.get(i).getName());
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                List<ProblemInfo.ChildrenBean> problemBeans = new ArrayList<>(problemInfos.get(i).getChildren());
                problemAdapter = new ProblemAdapter(problemBeans);
                // The EmptyView is shown when a category has no children.
                problemAdapter.setEmptyView(new EmptyView(mContext));
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                serviceRecycle.setLayoutManager(layoutManager);
                serviceRecycle.setAdapter(problemAdapter);

                problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The cast requires ChildrenBean to be Serializable; the bean is passed
                        // under the key problemBeans.
                        bundle.putSerializable("problemBeans", (Serializable) problemBeans.get(position));
                        startActivity(ProblemDetails.class, bundle);
                    }
                });
            } else {
                holder.TabLine.setBackgroundResource(R.drawable.bg_tab_white);
            }
            serviceTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Wraps the tab's own custom view rather than reusing holder, which may point
                    // at another tab.
                    holder = new ViewHolder(tab.getCustomView());
                    holder.TabLine.setBackgroundResource(R.drawable.bg_tab_6);
                    holder.tvTabName.setSelected(true);
                    // Each selection builds a new adapter from a copy of that category's children,
                    // and the click handler below captures this copy, not the field.
                    List<ProblemInfo.ChildrenBean> problemBeans = new ArrayList<>(problemInfos.get(tab.getPosition()).getChildren());
                    problemAdapter = new ProblemAdapter(problemBeans);
                    problemAdapter.setEmptyView(new EmptyView(mContext));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    serviceRecycle.setLayoutManager(layoutManager);
                    serviceRecycle.setAdapter(problemAdapter);

                    problemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("problemBeans", (Serializable) problemBeans.get(position));
                            startActivity(ProblemDetails.class, bundle);
                        }
                    });
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                    // Restores the white underline and the unselected text state on the tab that
                    // is losing selection.
                    holder = new ViewHolder(tab.getCustomView());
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
     * A phone click asks the server dictionary for the service_phone value each time and dials it
     * only in the success callback; a failed request does nothing. Search opens SearchDetails, and
     * the chat icon opens the helpdesk chat screen with the given title and the user's nickname
     * shown.
     */
    @OnClick({R.id.service_phone, R.id.service_kefu, R.id.service_Search, R.id.service_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_phone:
                Map<String, Object> params = new HashMap<>();
                params.put("keyName", "service_phone");
                ApiClient.requestNetPostJson(mContext, "https://service.example/api/system/group/dic/getDicByKeyName", "加载中...", params, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // The dialed number is whatever keyValue the latest response carried.
                        phone = FastJsonUtil.getString(json, "keyValue");
                        RegularCheckUtil.diallPhone(getActivity(), phone);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
                break;
            case R.id.service_Search:
                startActivity(SearchDetails.class);
                break;
            case R.id.service_kefu:
                startActivity(new IntentBuilder(mContext)
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setTitleName("平台客服")
                        .setShowUserNick(true)
                        .build());

                break;
            case R.id.service_map:
                break;
        }
    }

    /**
     * Wraps a tab's custom view. Each construction looks up tab_name and tab_line again, so a
     * holder keeps nothing beyond those two views.
     */
    class ViewHolder {
        TextView tvTabName;
        LinearLayout TabLine;

        public ViewHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.tab_name);
            TabLine = (LinearLayout) view.findViewById(R.id.tab_line);
        }
    }
}
