/*
 * Shows the user's shopping cart: it loads the cart list from the server into a list that the
 * adapter shares, lets the user tick rows (one at a time or all at once), change item counts,
 * delete ticked rows in edit mode, or send ticked rows on to order confirmation. Each count change
 * is posted to the server first, and the local row is updated only in the success callback,
 * followed by a total recalculation and a redraw. calculateMoney is the one place that derives the
 * displayed total and the select-all box state from the row flags, so every path that changes
 * selection or counts ends by calling it. Deleting reloads the whole list rather than removing
 * rows locally.
 */
package com.garderio.anxinzhuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.CartGoodsAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.CarEditNumDialog;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.entity.ShopCartInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

/**
 * function: 购物车
 */
public class ShopCarActivity extends BaseActivity {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvSettle)
    Button tvSettle;

    @BindView(R.id.tvDelete)
    Button tvDelete;

    /**
     * Edit-mode toggle: 0 is normal mode (settle and select-all shown), 1 is edit mode (delete
     * shown); resetOperate switches it.
     */
    private int flag;

    private CartGoodsAdapter adapter;

    /**
     * Created once in initAdapter and handed to the adapter, so it is cleared and refilled in
     * place, never replaced; swapping the instance would detach it from the adapter.
     */
    private List<ShopCartInfo> infoList;

    /**
     * Decimal places used when formatting a non-zero total in calculateMoney.
     */
    private int decimalDigits = 2;

    private List<GoodsInfo.AppGoodsSpecBean> specBeans;
    private String stock;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_car);
    }

    @Override
    protected void initLogic() {
        setTitle("购物车");
        toolbar_subtitle.setText("编辑");
        toolbar_subtitle.setTextColor(getResources().getColor(R.color.colorBlue));
        toolbar_subtitle.setVisibility(View.VISIBLE);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Load-more is switched off because the cart endpoint returns the whole list in one
        // response.
        smartRefresh.setEnableLoadMore(false);
        // Must run before getList and before the check-box listener fires, because both read
        // infoList and adapter.
        initAdapter();



        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic changes such as calculateMoney's setChecked,
                // so only a real tap rewrites every row's selection.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        for (int i = 0; i < infoList.size(); i++) {
                            infoList.get(i).setSelect(true);
                        }
                        calculateMoney();
                    } else {
                        for (int i = 0; i < infoList.size(); i++) {
                            infoList.get(i).setSelect(false);
                        }
                        // The total is set directly here because with nothing selected it is
                        // always zero.
                        tvMoney.setText("¥0.00");
                    }
                }

                // Runs for every check change, including programmatic ones, so the rows always
                // redraw to match the flags.
                adapter.notifyDataSetChanged();
            }
        });
        getList();


    }

    private void initAdapter() {
        infoList = new ArrayList<>();
        adapter = new CartGoodsAdapter(infoList);
        adapter.setEmptyView(new EmptyView(mContext));
        adapter.setClickListener(new CartGoodsAdapter.OperateClickListener() {
            @Override
            public void onOperateClickListener(int operateType, int position) {
                // Type 0 decreases and any other type increases, matching editCartGoods. A
                // decrease is refused when the count is already 1 or less.
                if (operateType == 0) {
                    if (Integer.parseInt(infoList.get(position).getGoodsNum()) <= 1) {
                        ToastUtil.toast("该宝贝不能减少了呦");
                        return;
                    }
                } else {
                    int num1 = Integer.parseInt(infoList.get(position).getGoodsNum());
                    if (infoList.get(position).getStock() != null) {
                        // Limits are checked against the current count before adding one, so with
                        // stock 5 a row at 5 is refused and a row at 4 may go to 5.
                        if (num1 >= Integer.parseInt(infoList.get(position).getStock())) {
                            ToastUtil.toast("超出库存数量");
                            return;
                        }
                    }
                    // A limit of null or "0" is treated as no purchase limit.
                    if (infoList.get(position).getLimitNumber() != null && !infoList.get(position).getLimitNumber().equals("0")) {
                        if (num1 >= Integer.parseInt(infoList.get(position).getLimitNumber())) {
                            ToastUtil.toast("超出限购数量");
                            return;
                        }
                    }

                }
                editCartGoods(operateType, position);

            }

            @Override
            public void onEditNumSave(int position) {
                CarEditNumDialog carEditNumDialog = new CarEditNumDialog(mContext);
                carEditNumDialog.setTitle("请输入商品数量");
                carEditNumDialog.setPrompt(infoList.get(position).getGoodsNum());
                carEditNumDialog.setClickListener(new CarEditNumDialog.OnDialogClickListener() {
                    @Override
                    public void OnConfirmClick(int which) {
                        String prompt = carEditNumDialog.getPrompt();
                        // An empty entry does nothing and leaves the dialog open.
                        if (!StringUtil.isEmpty(prompt)) {
                            int num = Integer.parseInt(prompt);
                            if (num < 1) {
                                toast("该宝贝不能再少了呦");
                                return;
                            }
                            if (infoList.get(position).getStock() != null) {
                                // The bounds are inclusive: with stock 5, typing 5 passes and
                                // typing 6 is refused.
                                if (num > Integer.parseInt(infoList.get(position).getStock())) {
                                    toast("超出库存数量");
                                    return;
                                }
                            }
                            if (infoList.get(position).getLimitNumber() != null && !infoList.get(position).getLimitNumber().equals("0")) {
                                if (num > Integer.parseInt(infoList.get(position).getLimitNumber())) {
                                    ToastUtil.toast("超出限购数量");
                                    return;
                                }
                            }
                            // setCartGoodsNum() sets the local count only on success.
                            setCartGoodsNum(position, num);
                            // The dialog closes once the request is sent, without waiting for the
                            // server's answer.
                            carEditNumDialog.dismiss();
                        }
                    }

                    @Override
                    public void OnCancelListener() {
                        carEditNumDialog.dismiss();
                    }

                });
                carEditNumDialog.show();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event code 4 triggers a redraw and recalculation of the total; other codes are
            // ignored.
            case 4:
                adapter.notifyDataSetChanged();
                calculateMoney();
                break;
            default:
                break;
        }
    }

    private void calculateMoney() {
        // selectAll starts true and only an unticked row clears it, so an empty list leaves the
        // select-all box checked.
        boolean selectAll = true;
        float total = 0f;
        for (ShopCartInfo info : infoList) {
            if (info.isSelect()) {
                // Price and count are stored as strings and parsed on each pass; for example, 12.5
                // × 3 adds 37.5.
                total += Float.valueOf(info.getUnitPrice()) * Float.valueOf(info.getGoodsNum());
            } else {
                selectAll = false;
            }
        }
        // A zero total is written literally as "¥0.00", so the formatter only handles non-zero
        // sums.
        if (total == 0) {
            tvMoney.setText("¥" + "0.00");
        } else {
            tvMoney.setText("¥" + FloatUtils.formatObj(total, decimalDigits));
        }
        cbCheck.setChecked(selectAll);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        stock = extras.getString("stock");
    }

    @OnClick({R.id.toolbar_subtitle, R.id.tvDelete, R.id.tvMoney, R.id.tvSettle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                resetOperate();
                break;
            case R.id.tvDelete:
                deleteGoods();
                break;
            case R.id.tvSettle:
                toConfirmGoods();
                break;
            case R.id.tvMoney:
                break;
        }
    }

    private void toConfirmGoods() {
        List<GoodsOrderDto> goodsOrderDtoList = new ArrayList<>();
        for (ShopCartInfo info : infoList) {
            if (info.isSelect()) {
                // Each ticked row is turned into an order entry by a JSON round trip, so only
                // fields whose names match GoodsOrderDto carry over; a null result is skipped.
                String jsonStr = FastJsonUtil.toJSONString(info);
                GoodsOrderDto dto = FastJsonUtil.getObject(jsonStr, GoodsOrderDto.class);
                if (dto != null) {
                    goodsOrderDtoList.add(dto);
                }
            }
        }
        if (goodsOrderDtoList.size() == 0) {
            toast("请选择您要结算的商品");
            return;
        }

        Bundle bundle = new Bundle();
        // The list is an ArrayList, which is Serializable, so the cast holds for the bundle.
        bundle.putSerializable("list", (Serializable) goodsOrderDtoList);
        startActivity(ConfirmGoodsOrderActivity.class, bundle);

    }

    private void resetOperate() {
        // Flips flag between 0 and 1 and sets the toolbar text and which buttons are visible for
        // the new mode.
        flag = flag == 0 ? 1 : 0;
        toolbar_subtitle.setText(flag == 0 ? "编辑" : "完成");
        tvSettle.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        cbCheck.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

    }


    private void getList() {
        // The list is emptied and redrawn before the request, so old rows vanish while loading and
        // the refill cannot duplicate entries.
        infoList.clear();
        adapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://shop.example/anxinzhuang//app/goods/cart/list", "加载中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String resultMsg) {
                List<ShopCartInfo> shopCartInfos = FastJsonUtil.getList(json, ShopCartInfo.class);
                if (shopCartInfos != null) {
                    infoList.addAll(shopCartInfos);
                }
                // Runs even when parsing yields null, so the total and select-all box reflect
                // whatever the list now holds.
                calculateMoney();
                adapter.notifyDataSetChanged();
                // Both callbacks call finishRefresh so the pull-to-refresh indicator stops whether
                // or not the load worked.
                smartRefresh.finishRefresh();
            }

            @Override
            public void onFailure(String resultMsg) {
                calculateMoney();
                smartRefresh.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void editCartGoods(int type, int position) {
        ShopCartInfo info = infoList.get(position);
        Map<String, Object> map = new HashMap<>();
        // The new count is the current count minus 1 for type 0, otherwise plus 1; the caller has
        // already checked the bounds.
        int num = Integer.parseInt(info.getGoodsNum());
        if (type == 0) {
            num = num - 1;
        } else {
            num = num + 1;
        }
        // The whole row is sent with only goodsNum changed, so the server gets the new absolute
        // count, not a delta.
        map.put("id", info.getId());
        map.put("goodsId", info.getGoodsId());
        map.put("goodsTitle", info.getGoodsTitle());
        map.put("goodsSpecId", info.getGoodsSpecId());
        map.put("goodsSpecName", info.getGoodsSpecName());
        map.put("goodsNum", num);
        map.put("goodsSpecImg", info.getGoodsSpecImg());
        // finalNum is a copy that never changes, because num is reassigned above and an anonymous
        // class can only capture effectively final locals.
        int finalNum = num;
        ApiClient.requestNetPostJson(mContext, "https://shop.example/anxinzhuang//app/goods/cart/edit", "操作中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String resultMsg) {
                // Freight is scaled per unit using the old count, so this must come before
                // setGoodsNum overwrites it; for example, freight 10 at count 2 going to 3 becomes
                // 10 / 2 × 3 = 15.0.
                infoList.get(position).setFreightMoney("" + Float.valueOf(info.getFreightMoney()) / Float.valueOf(info.getGoodsNum()) * finalNum);
                infoList.get(position).setGoodsNum("" + finalNum);
                infoList.get(position).setTotalPrice("" + Float.valueOf(info.getUnitPrice()) * finalNum);
                calculateMoney();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String resultMsg) {
            }
        });
    }

    /**
     * Sets an absolute count typed in the dialog, using the same edit request as editCartGoods. On
     * success it updates only the count and the total price; freight is left as it was.
     */
    private void setCartGoodsNum(int position, int num) {
        ShopCartInfo info = infoList.get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("id", info.getId());
        map.put("goodsId", info.getGoodsId());
        map.put("goodsTitle", info.getGoodsTitle());
        map.put("goodsSpecId", info.getGoodsSpecId());
        map.put("goodsSpecName", info.getGoodsSpecName());
        map.put("goodsNum", num);
        map.put("goodsSpecImg", info.getGoodsSpecImg());
        ApiClient.requestNetPostJson(mContext, "https://shop.example/anxinzhuang//app/goods/cart/edit", "操作中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String resultMsg) {
                infoList.get(position).setGoodsNum("" + num);
                infoList.get(position).setTotalPrice("" + Float.valueOf(info.getUnitPrice()) * num);
                calculateMoney();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String resultMsg) {
            }
        });
    }

    private void deleteGoods() {
        Map<String, Object> map = new HashMap<>();
        List<Object> idList = new ArrayList<>();
        // Only ticked rows are collected; their ids are sent together in one request under "ids".
        for (ShopCartInfo info : infoList) {
            if (info.isSelect()) {
                idList.add(info.getId());
            }
        }
        if (idList.size() == 0) {
            toast("请选择您要删除的商品");
            return;
        }
        map.put("ids", idList);
        ApiClient.requestNetPostJson(mContext, "https://shop.example/anxinzhuang//app/goods/cart/delete", "删除中...", map, new ResultListener() {
            @Override
            public void onSuccess(String json, String resultMsg) {
                // After a delete the list is fetched again rather than trimmed locally, so the
                // rows and totals come from the server.
                getList();
            }

            @Override
            public void onFailure(String resultMsg) {
            }
        });
    }


}
