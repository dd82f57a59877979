/*
 * Shows a pull-to-refresh list of discount entries fetched for one project and cost, lets the user
 * mark at most one, and hands the result to ProjectPayActivity. getBundleExtras fills projectId,
 * totalCost and firstAmount, and initLogic then builds the adapter and the confirm button, wires
 * refresh, and loads the first page. The item-click and select listeners share posi, the index of
 * the marked entry or -1, and each keeps only that one DiscountInfo flagged as selected. Every
 * reload empties the list and resets posi, so a selection does not survive a refresh. Confirming
 * starts the payment screen with either the project totals and an amount, or the chosen entry's
 * fields, and then finishes this screen.
 */
package com.garderio.anxinzhuang.easeui.design.txt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.CountOrderCount;
import com.garderio.anxinzhuang.activity.ProjectPayActivity;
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

public class DiscountDesign extends BaseActivity {

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.dRecyclerView)
    RecyclerView dRecyclerView;
    @BindView(R.id.refreshdesin)
    SmartRefreshLayout refreshdesin;
    @BindView(R.id.desinConfirm)
    Button desinConfirm;
    private CountOrderCount adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always reads the current entries.
     */
    private List<DiscountInfo> Infos;
    private Bundle bundle;
    /**
     * Index into Infos of the selected entry, or -1 when nothing is selected; initData resets it
     * on every load.
     */
    private int posi = -1;
    private String projectId;
    private String totalCost;
    private List<GoodsOrderDto> orderDtos;
    /**
     * Comes from the "firstAmount" extra and is sent on as "amount" when confirming without a
     * selection; when it is null, "0" is sent instead.
     */
    private String firstAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_design);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("优惠券列表");
        // This field bundle is only used by the no-selection branch of the confirm button.
        bundle = new Bundle();
        initAdapter();
        initButton();

        refreshdesin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        refreshdesin.setEnableLoadMore(false);
        initData();
    }

    private void initAdapter() {
        Infos = new ArrayList<>();
        adapter = new CountOrderCount(Infos, orderDtos);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping toggles a single selection, for example with posi 2: tapping row 5
                // clears row 2, marks row 5 and sets posi to 5, and tapping row 5 again clears it
                // and sets posi back to -1.
                if (posi == -1) {
                    Infos.get(position).setSelect(true);
                    posi = position;
                } else {
                    if (position == posi) {
                        Infos.get(position).setSelect(false);
                        posi = -1;
                    } else {
                        Infos.get(posi).setSelect(false);
                        Infos.get(position).setSelect(true);
                        posi = position;
                    }
                }
                // A full refresh is used because up to two rows change state at once.
                adapter.notifyDataSetChanged();
            }
        });

        // Unlike the tap handler, this callback receives the wanted state: true moves the
        // selection to position, false clears whatever entry posi currently points at.
        adapter.setOnSelectListener(new CountOrderCount.OnSelectListener() {
            @Override
            public void selectListener(int position, boolean isSelect) {
                if (isSelect) {
                    if (posi != -1) {
                        Infos.get(posi).setSelect(false);
                        Infos.get(position).setSelect(true);
                        posi = position;
                    } else {
                        Infos.get(position).setSelect(true);
                        posi = position;
                    }
                } else {
                    Infos.get(posi).setSelect(false);
                    posi = -1;
                }
                // The callback has no adapter parameter, so the outer field is named explicitly.
                DiscountDesign.this.adapter.notifyDataSetChanged();
            }
        });

        dRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //设置分隔符,间距10dp
        dRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(
                R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        dRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initButton() {
        desinConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, the reused field bundle carries only the project id,
                // total cost and an amount.
                if (posi == -1) {
                    bundle.putSerializable("projectId", projectId);
                    bundle.putSerializable("totalCost", totalCost);
                    if (firstAmount != null) {
                        bundle.putSerializable("amount", firstAmount);
                    } else {
                        bundle.putSerializable("amount", "0");
                    }
                    DiscountDesign.this.startActivity(ProjectPayActivity.class, bundle);
                    finish();
                } else {
                    // A new local Bundle shadows the field, so only the chosen entry's discount,
                    // proportion, id and reduction plus project id and total cost are sent; no
                    // "amount" key is included.
                    Intent intent = new Intent(mContext, ProjectPayActivity.class);
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putString("discount", Infos.get(posi).getDiscount());
                        bundle.putSerializable("amountProportion", Infos.get(posi).getAmountProportion());
                        bundle.putSerializable("id", Infos.get(posi).getId());
                        bundle.putSerializable("reduceAmount", Infos.get(posi).getReduceAmount());
                        bundle.putSerializable("projectId", projectId);
                        bundle.putSerializable("totalCost", totalCost);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras all three fields stay null, and the request and the forwarded bundles
        // then carry nulls.
        if (extras != null) {
            projectId = extras.getString("projectId");
            totalCost = extras.getString("totalCost");
            firstAmount = extras.getString("firstAmount");
        }
    }

    private void initData() {
        // Clearing the list and posi before the request means an old index can never point into
        // the newly loaded rows.
        Infos.clear();
        posi = -1;
        Map<String, Object> params = new HashMap<>();
        // The server filters entries by this amount and project.
        params.put("useAmount", totalCost);
        params.put("projectId", projectId);
        ApiClient.requestNetGet(mContext,
                "https://api.example/anxinzhuang//app/goods/discount/volume/getDesignList",
                "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<DiscountInfo> discoulists = FastJsonUtil.getList(result, DiscountInfo.class);
                // An empty result leaves the list empty, so the adapter shows its EmptyView.
                if (discoulists.size() > 0) {
                    Infos.addAll(discoulists);
                }
                // Both outcomes end the refresh animation and redraw, so a failed request does not
                // leave the spinner running.
                refreshdesin.finishRefresh();
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(String msg) {
                refreshdesin.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
