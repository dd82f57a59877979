/*
 * Lists coupons usable for an order amount and lets the user pick at most one. Confirming posts
 * event code 7, with the chosen DiscountInfo or with no data, then closes the screen. getList
 * sends the amount and business id, then keeps coupons that have an empty goods id or whose goods
 * id list contains an order item's goods id. Selection lives in two places kept in step: the
 * select mark on each DiscountInfo, and pos, the index of the selected item or -1.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DiscountListActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Only the value 1 makes getBundleExtras read businessId and the order list.
     */
    private int flag = -1;//优惠券标识
    private float useAmount;

    private List<DiscountInfo> infos;
    private CountOrderCount adapter;
    /**
     * Scratch holder for one order item's goods id, used only inside getList's matching loop.
     */
    private String dtos;
    /**
     * Index into infos of the single selected coupon, or -1 when none is selected.
     */
    private int pos = -1;
    private String businessId;
    private List<GoodsOrderDto> orderDtos;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_list);
    }

    @Override
    protected void initLogic() {
        setTitle("优惠券列表");
        initAdapter();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, code 7 is posted without data.
                if (pos == -1) {
                    EventBus.getDefault().post(new EventCenter<>(7));
                } else {
                    EventBus.getDefault().post(new EventCenter<>(7, infos.get(pos)));
                }
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Load-more is off because the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        getList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initAdapter() {
        infos = new ArrayList<>();
        // The order items stay null unless flag was 1.
        adapter = new CountOrderCount(infos, orderDtos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles selection. With nothing selected, the tapped item becomes
                // selected. Tapping the selected item clears it. Tapping another item moves the
                // selection, so with pos 2 a tap on 5 clears item 2, marks item 5 and sets pos to
                // 5.
                if (pos == -1) {
                    infos.get(position).setSelect(true);
                    pos = position;
                } else {
                    if (position == pos) {
                        infos.get(position).setSelect(false);
                        pos = -1;
                    } else {
                        infos.get(pos).setSelect(false);
                        infos.get(position).setSelect(true);
                        pos = position;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter reports selection changes from inside a row as a position and a flag, and
        // they are applied with the same pos bookkeeping as taps.
        adapter.setOnSelectListener(new CountOrderCount.OnSelectListener() {
            @Override
            public void selectListener(int position, boolean isSelect) {
                if (isSelect) {
                    if (pos != -1) {
                        infos.get(pos).setSelect(false);
                        infos.get(position).setSelect(true);
                        pos = position;
                    } else {
                        infos.get(position).setSelect(true);
                        pos = position;
                    }
                } else {
                    infos.get(pos).setSelect(false);
                    pos = -1;
                }
                DiscountListActivity.this.adapter.notifyDataSetChanged();
            }


        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent 10dp divider spaces the coupon rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key reads as 0, and extras is dereferenced without a null check.
        flag = extras.getInt("flag");
        if (flag == 1) {
            businessId = extras.getString("businessId");
            orderDtos = (List<GoodsOrderDto>) extras.getSerializable("list");
        }
        useAmount = extras.getFloat("useAmount");
    }

    private void getList() {
        // Clearing first keeps a refresh from duplicating rows. pos is reset because the old
        // indexes no longer match the new list.
        infos.clear();
        pos = -1;
        Map<String, Object> parma = new HashMap<>();
        parma.put("useAmount", useAmount);
        // A null business id is sent as an empty string.
        parma.put("businessId", empty(businessId) ? "" : businessId);
        ApiClient.requestNetGet(mContext, "https://www.homedeco.example/anxinzhuang//app/goods/discount/volume/useList", "加载中...", parma, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List<DiscountInfo> temp = FastJsonUtil.getList(json, DiscountInfo.class);
                if (temp != null) {
                    if (temp.size() > 0) {
                        for (int i = 0; i < temp.size(); i++) {
                            // An empty goods id keeps the coupon for any goods. Otherwise the id
                            // is matched as a comma-wrapped list: ",12,34," matches an order goods
                            // id 34 through ",34,", but not 3, since ",3," is not in it.
                            if (temp.get(i).getGoodsId().equals("")) {
                                infos.add(temp.get(i));
                            } else {
                                // With no order items, only coupons with an empty goods id are
                                // kept.
                                for (int j = 0; orderDtos != null && j < orderDtos.size(); j++) {
                                    dtos = orderDtos.get(j).getGoodsId();
                                    if (temp.get(i).getGoodsId().contains("," + dtos + ",")) {
                                        infos.add(temp.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                // Failure still notifies the adapter and stops the refresh spinner, so the empty
                // view shows.
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }
}
