/*
 * Shows a paged, pull-to-refresh list of projects filtered by the projectType taken from the
 * fragment arguments, and routes each item's buttons to payment, the evaluation page, the contract
 * page or cancellation. getList requests page pageNum and appends the result to infoList. Refresh
 * clears the list and restarts at page 1, load-more advances pageNum, and an empty or failed page
 * steps it back. Cancel and order generation reload from page 1 directly, while service confirm
 * and refund do it through autoRefresh. Event-bus codes trigger several of these actions, and the
 * field id carries the selected project from the item click to the cancel dialog's confirm.
 */
package com.garderio.anxinzhuang.fragment.choose;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.ProjectPayActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.adapter.ChooseExtendAdapter;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.ChooseInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.MyContentLinearLayoutManager;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseFragment extends BaseFragment {
    /**
     * Package-visible rather than private because ChooseFragment_ViewBinding assigns both fields
     * directly.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Built on first cancel request and reused; its confirm listener reads the field id at click
     * time, so reuse acts on the latest selected project.
     */
    private PromptDialog promptDialog;
    /**
     * The same list instance is handed to ChooseExtendAdapter, so changes here appear after
     * notifyDataSetChanged; click positions and the extend index point into it.
     */
    private List<ChooseInfo> infoList;
    private ChooseExtendAdapter adapter;
    /**
     * 1-based page last requested; for example, if page 3 fails it drops to 2, so the next
     * load-more asks for page 3 again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken from event 35's data map and passed on to getServeSure.
     */
    private Object serveId;
    private Object serveProjectId;
    private int projectType;
    private UserInfo userInfo;

    /**
     * Index into infoList, with inner indexing that item's row list; both come from event 9.
     */
    private int extend;
    private int inner;
    @Override
    protected int getLayoutId() {
        return R.layout.frg_common_list;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without arguments projectType stays 0 and is still sent as the list filter.
        if (bundle != null) {
            projectType = bundle.getInt("projectType");
        }
    }


    @Override
    protected void initLogic() {
        // Read once here; getServeSure takes the user type from it.
        userInfo = MyApplication.getInstance().getUserInfo();
        infoList = new ArrayList<>();
        // Must run before getList, which calls notifyDataSetChanged on the adapter first thing.
        initAdapter();

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request keeps page 1 from being appended after stale rows.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });
        // First load of page 1, with no refresh animation.
        getList();
    }

    private void initAdapter() {
        adapter = new ChooseExtendAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web evaluation page with the item's projectId appended to the query.
                if (view.getId() == R.id.btComment) {
                    Bundle bundle=new Bundle();
                    bundle.putString("url","https://www.app.example/h5/#/pages/order/projectEvaluation/projectEvaluation?projectId="+infoList.get(position).getProjectId());
                    startActivity(WebViewActivity.class,bundle);
                } else if (view.getId() == R.id.btToPay) {
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId",infoList.get(position).getProjectId());
                    bundle.putString("totalCost",infoList.get(position).getTotalMoney());
                    bundle.putString("reduceAmount",infoList.get(position).getReduceAmount());
                    bundle.putString("amount",infoList.get(position).getAppProjectRowDtoList().get(0).getAmount());
                    bundle.putString("amountProportion",infoList.get(position).getAppProjectRowDtoList().get(0).getAmountProportion());
                    bundle.putString("state",infoList.get(position).getAppProjectRowDtoList().get(0).getState()+"");
                    bundle.putSerializable("infos",(Serializable) infoList.get(position));
                    startActivity(ProjectPayActivity.class,bundle);// 去支付
                } else if (view.getId() == R.id.tvHeTong) {
                /*
                * 合同信息界面
                * */
                    String msg = getResources().getString(R.string.loading);
                    // Every exit of getHtUrl (empty id, success, failure) dismisses this loading
                    // indicator.
                    showLoading(msg);
                    getHtUrl(infoList.get(position).getCompanyContractId());
                } else if (view.getId() == R.id.btCancel) {
                /*
                * 取消订单
                * */
                    id=infoList.get(position).getProjectId();
                    showCancelDialog();
                }
            }

        });


        MyContentLinearLayoutManager linearLayoutManager = new MyContentLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private String id;

    /**
     * The parameter shadows the field id: it carries the contract id, and the project id kept for
     * cancellation is left alone.
     */
    private void getHtUrl(String id) {
        if (StringUtil.isEmpty(id)) {
            dismissLoading();
            toast("合同信息获取失败");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/project/queryContractAddress", "", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        dismissLoading();
                        // the contract address arrives in the message field
                        if (StringUtil.isEmpty(msg)) {
                            toast("合同信息获取失败");
                            return;
                        }
                        // Opens the web view on the returned address with a fixed title.
                        startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("url", msg).putExtra("title", "合同信息详情"));
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissLoading();
                        toast(msg);
                    }
                });
    }

    private void showCancelDialog() {
        // Built once; later calls only show it again.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(mContext);
            promptDialog.setPrompt("确定取消吗？");
            promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void OnConfirmClick(int data) {
                    promptDialog.dismiss();
                    // Dismissed first so the dialog does not stay over the request's loading
                    // indicator.
                    appProjectCancel();
                }

                @Override
                public void OnCancelListener() {

                }
            });
        }
        promptDialog.show();
    }

    private void appProjectCancel() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", id);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/project/cancelProject", "加载中...", params,
                new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        toast("取消成功");
                        // No notify is needed here because getList notifies the adapter before its
                        // request.
                        infoList.clear();
                        id = "";
                        pageNum = 1;
                        getList();
                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                    }
                });
    }

    private void getList() {
        // Redraws a list a caller has just cleared before the response arrives.
        adapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("projectType", projectType);
        ApiClient.requestNetGet(mContext, "https://www.app.example/anxinzhuang//app/project/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // Parses the response into ChooseInfo items.
                List<ChooseInfo> list = FastJsonUtil.getList(json, ChooseInfo.class);
                if (list.size() > 0) {
                    infoList.addAll(list);
                    // Counts the page just received: a page shorter than pageSize turns load-more
                    // off, while a full page turns it back on.
                    smartRefresh.setEnableLoadMore(list.size() >= pageSize);
                } else { //为零
                    // An empty page undoes the load-more increment, but never goes below page 1;
                    // the load-more switch is left as it was.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }

                // Both indicators are finished because either gesture may have started this
                // request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Handled like an empty page: the page number steps back so the same page is
                // retried.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes 9, 2, 25, 30 and 35 act only in the visible fragment; 26 acts whether or not it
        // is visible.
        if (eventCenter.getEventCode() == 9 && getUserVisibleHint()) {
            // Event 9's data is a map with integer "extend" and "inner" entries; the casts unbox
            // them and fail on other types.
            Map<String, Object> map = (Map<String, Object>) eventCenter.getData();
            extend = (int) map.get("extend");
            inner = (int) map.get("inner");
            appProjectGenerator();
        } else if (eventCenter.getEventCode() == 2 && getUserVisibleHint()) {
            // autoRefresh fires the refresh listener above, which clears the list and reloads page
            // 1.
            smartRefresh.autoRefresh();
        } else if (eventCenter.getEventCode() == 25 && getUserVisibleHint()) {
            // Event 25 carries a single row, so the pay screen is filled from the row's own
            // project id and money, and no "infos" entry is added.
            ChooseInfo.AppProjectRowDtoListBean appProjectRowDtoListBean = (ChooseInfo.AppProjectRowDtoListBean) eventCenter.getData();

            Intent intent = new Intent(getContext(), ProjectPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("state", appProjectRowDtoListBean.getState() + "");
            bundle.putSerializable("amount", appProjectRowDtoListBean.getAmount());
            bundle.putSerializable("amountProportion", appProjectRowDtoListBean.getAmountProportion());
            bundle.putSerializable("reduceAmount", appProjectRowDtoListBean.getReduceAmount());
            bundle.putSerializable("projectId", appProjectRowDtoListBean.getProjectId());
            bundle.putSerializable("totalCost",appProjectRowDtoListBean.getMoney());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (eventCenter.getEventCode() == 26) {
            smartRefresh.autoRefresh();
        } else if (eventCenter.getEventCode() == 30 && getUserVisibleHint()) {  //申请退款
            // Event 30's data is the project id as a String.
            getRefund((String) eventCenter.getData());

        } else if (eventCenter.getEventCode() == 35 && getUserVisibleHint()) {
            // A missing or wrongly typed data map is printed instead of thrown.
            try {
                Map<String, Object> param = (Map<String, Object>) eventCenter.getData();
                serveProjectId = param.get("projectId");
                serveId = param.get("id");
                getServeSure(serveProjectId, serveId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the project id, row id and user type; success shows the server message and refreshes
     * the list.
     */
    private void getServeSure(Object serveProjectId, Object serveId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", serveProjectId);
            map.put("id", serveId);
            map.put("userType", userInfo.getUserType());
            ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/project/row/serviceConfirm", "加载中...", map, new ResultListener() {
                @Override
                public void onSuccess(String json, String msg) {
                    ToastUtil.toast(msg);
                    smartRefresh.autoRefresh();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the project id for refund; success shows the server message, logs it and refreshes.
     */
    private void getRefund(String projectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/project/projectRefund", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                ToastUtil.toast(msg);
                Log.i("toast", msg + "");
                smartRefresh.autoRefresh();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    /**
     * Builds the request from infoList[extend].rows[inner]; for example, extend 1 and inner 0 send
     * the second project's id with the sort and amount of its first row.
     */
    private void appProjectGenerator() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", infoList.get(extend).getProjectId());
        map.put("sort", infoList.get(extend).getAppProjectRowDtoList().get(inner).getSort());
        map.put("amount", infoList.get(extend).getAppProjectRowDtoList().get(inner).getAmount());
        ApiClient.requestNetPostJson(mContext, "https://www.app.example/anxinzhuang//app/project/generatorAppOrder", "操作中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // Restarts at page 1; getList's opening notify clears the old rows from the
                // screen.
                infoList.clear();
                pageNum = 1;
                getList();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }
}
