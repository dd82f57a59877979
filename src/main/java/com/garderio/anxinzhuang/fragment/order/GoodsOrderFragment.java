/*
 * Shows a paged, pull-to-refresh list of goods orders filtered by a state string from the fragment
 * arguments, and turns taps on row buttons into server calls or screen launches. initLogic builds
 * the adapter over the shared infoList, wires refresh (clear and restart at page 1) and load-more
 * (advance pageNum), then fetches the first page. getList appends each page to infoList and steps
 * pageNum back when a page comes back empty or fails. Cancel, delete and confirm-receipt calls run
 * autoRefresh on success, which goes through the refresh listener and reloads from page 1.
 */
package com.garderio.anxinzhuang.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.GoodsOrderPayActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.adapter.GoodsOrderAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.dialog.PromptDialog;
import com.garderio.anxinzhuang.entity.GoodsOrderInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;

    /**
     * Created on the first delete request and reused afterwards; its click listener is replaced on
     * every show, so confirming deletes the row tapped most recently.
     */
    private PromptDialog promptDialog;
    /**
     * The adapter is built over this same list, so every add or clear here must be followed by
     * notifyDataSetChanged.
     */
    private List<GoodsOrderInfo> infoList;
    private GoodsOrderAdapter adapter;
    private Bundle bundle;
    /**
     * Sent as the "state" query parameter; Bundle.getString returns null when the key is absent,
     * so this can become null.
     */
    private String state = "";
    /**
     * pageNum is 1-based; each request asks for pageSize (10) orders.
     */
    private int pageNum = 1,pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_goods_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null){
            state = extras.getString("state");
        }
    }

    @Override
    protected void initLogic() {
        bundle = new Bundle();
        infoList = new ArrayList<>();
        // infoList must exist before this call because the adapter wraps that list.
        initAdapter();

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request matters because onSuccess only appends; without it
                // page 1 would be added after the old rows.
                infoList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getList();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; getList undoes it when the page is empty or the
                // call fails.
                pageNum++;
                getList();
            }
        });

        // First load runs directly, without the refresh animation.
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter(){
        adapter = new GoodsOrderAdapter(infoList);
        // Shown by the adapter while infoList is empty.
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "订单详情");
                // Opens the web order-detail page, passing the row's id and state as query
                // parameters.
                bundle.putString("url", "https://shop.example/h5/#/pages/order/orderDetail/orderDetail?id=" + infoList.get(position).getId() + "&orderState=" + infoList.get(position).getState());
                startActivity(WebViewActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btCancel:
                        cancelOrder(position);
                        break;
                    case R.id.btCuiDan:
                        appGoodsOrderUrgeGroup(position);
                        break;
                    case R.id.btDelete:
                        showDelDialog(position);
                        break;
                    // Receive and PingJia open the same detail page as a plain row tap.
                    case R.id.btReceive: {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "订单详情");
                        bundle.putString("url", "https://shop.example/h5/#/pages/order/orderDetail/orderDetail?id=" + infoList.get(position).getId() + "&orderState=" + infoList.get(position).getState());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                    }
                    case R.id.btPingJia: {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "订单详情");
                        bundle.putString("url", "https://shop.example/h5/#/pages/order/orderDetail/orderDetail?id=" + infoList.get(position).getId() + "&orderState=" + infoList.get(position).getState());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                    }
                    case R.id.btToPay: {
                        Bundle bundle = new Bundle();
                        // The cast throws ClassCastException unless GoodsOrderInfo implements
                        // Serializable.
                        bundle.putSerializable("orderInfo", (Serializable) infoList.get(position));
                        startActivity(GoodsOrderPayActivity.class, bundle);
                        break;
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false ));
        // Adds a transparent 10dp gap between rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }



    /**
     * The same callback serves the first load, refresh and load-more, so it both appends and
     * finishes both indicators.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        ApiClient.requestNetGet(mContext, "https://shop.example/api//app/goods/order/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // For each order, the goodsNum strings of its rows are summed and stored back as a
                // string; rows "2" and "3" give "5". Integer.parseInt throws NumberFormatException
                // on a non-numeric value.
                List<GoodsOrderInfo> list = FastJsonUtil.getList(data, GoodsOrderInfo.class);
                if (list != null && list.size() > 0) {
                    // Sum the goods count over each order's rows
                    for (int i = 0; i < list.size(); i++){
                        int goodsNum = 0;
                        for (int j = 0; j < list.get(i).getAppGoodsOrderRowList().size(); j++){
                            goodsNum = goodsNum + Integer.parseInt(list.get(i).getAppGoodsOrderRowList().get(j).getGoodsNum());
                        }
                        list.get(i).setGoodsNum(goodsNum + "");
                    }
                    infoList.addAll(list);
                } else {
                    // An empty page is treated as the end of the list: after a load-more to page 3
                    // returns nothing, pageNum drops back to 2, so the next load-more asks for 3
                    // again. Page 1 is never decremented.
                    if (pageNum > 1)
                        pageNum--;
                }
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started it.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadmore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Failure undoes the load-more increment the same way, so a retry requests the
                // same page.
                if (pageNum > 1)
                    pageNum--;
                smartRefresh.finishLoadmore();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showDelDialog(int pos){
        if (promptDialog == null){
            promptDialog = new PromptDialog(mContext);
            promptDialog.setPrompt("确定删除订单吗？");
        }
        promptDialog.setClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void OnCancelListener() {

            }

            @Override
            public void OnConfirmClick(int viewId) {
                // The dialog is dismissed before the request so it is not left open while deletion
                // runs.
                promptDialog.dismiss();
                appGoodsOrderDelete(pos);
            }
        });
        promptDialog.show();
    }
    //取消订单
    private void cancelOrder(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoList.get(position).getOrderId());
        map.put("refundTypeId", "");
        ApiClient.requestNetPostJson(mContext, "https://shop.example/api//app/goods/order/cancel", "取消中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                smartRefresh.autoRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Sends the row's id as groupId; success only shows a toast and the list is not reloaded.
     */
    private void appGoodsOrderUrgeGroup(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", infoList.get(position).getId());

        ApiClient.requestNetPostJson(mContext, "https://shop.example/api//app/goods/order/urgeForGroup", "催单中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("催单成功");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Sends the row's id under both the id and rowId keys; on success the list reloads.
     */
    private void appGoodsOrderUrgeConfirmReceipt(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoList.get(position).getId());
        map.put("rowId", infoList.get(position).getId());

        ApiClient.requestNetPostJson(mContext, "https://shop.example/api//app/goods/order/confirmReceipt", "收货中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                smartRefresh.autoRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Uses requestNetPost rather than the JSON variant used by the other actions; success shows a
     * toast, then reloads from page 1.
     */
    private void appGoodsOrderDelete(int position){
        Map<String, Object> map = new HashMap<>();
        map.put("id", infoList.get(position).getId());

        ApiClient.requestNetPost(mContext, "https://shop.example/api//app/goods/order/delete", "删除中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("删除成功");
                smartRefresh.autoRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 13 reloads the list only while this fragment is visible to the user, so
        // hidden tabs do not fetch.
        if (eventCenter.getEventCode() == 13){
            if (getUserVisibleHint()) {
                smartRefresh.autoRefresh();
            }
        }
    }
}
