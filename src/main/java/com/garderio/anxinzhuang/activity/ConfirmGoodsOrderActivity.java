/*
 * Shows the order confirmation screen for a list of cart goods. It groups the goods by business
 * and lets the user choose an address, one platform coupon or per-business coupons, and a payment
 * method. It then creates the order and pays for it. getBundleExtras fills businessGoodsList, dto
 * and the freight, base and total amounts, which initLogic, the adapter and the coupon code then
 * read and rewrite. Address and coupon choices arrive as EventCenter events that run
 * refreshAddress or refreshDiscount. Settling calls generateOrder, then payOrder, then hands the
 * server's pay request to Alipay, WeChat or UnionPay.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.ConfirmGoodsExtendAdapter;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.AddressInfo;
import com.garderio.anxinzhuang.entity.BusinessGoodsOrderDto;
import com.garderio.anxinzhuang.entity.ConfirmOrderInfo;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.AliWxPayUtil;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.wxapi.WXPay;
import com.unionpay.UPPayAssistEx;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in plain fields that several callbacks mutate in turn, so a change to one
 * amount usually has to be followed by resetDiscount so that the displayed price matches.
 */
public class ConfirmGoodsOrderActivity extends BaseActivity {

    @BindView(R.id.llHasAddress)
    LinearLayout llHasAddress;
    @BindView(R.id.tvAddressNull)
    TextView tvAddressNull;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.cbWx)
    CheckBox cbWx;
    @BindView(R.id.cbZfb)
    CheckBox cbZfb;
    @BindView(R.id.cbwy)
    CheckBox cbwy;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.tvDiscountMoney)
    TextView tvDiscountMoney;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.llWy)
    LinearLayout llWy;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    private String discountId;


    /**
     * orderDiscountMoney is the platform coupon's saving, subtracted only at display time in
     * refreshMoney. businessDiscountMoney is the saving of the business coupon most recently
     * applied.
     */
    private float orderDiscountMoney, businessDiscountMoney;
    /**
     * Sum of every business's totalPrice (goods plus freight), later recomputed by resetDiscount
     * as base plus freight minus the per-business discount prices.
     */
    private float totalMoney;
    /**
     * Goods amount without freight, fixed once in initBusinessGoodsList; it is compared with the
     * platform coupon's minimum amount.
     */
    private float baseMoney;
    private float freightMoney;
    private DiscountInfo orderDiscountInfo, businessDiscountInfo;
    private List<GoodsOrderDto> orderDtos = new ArrayList<>();
    /**
     * One row per business, built from orderDtos; each row carries its own freight, total, goods
     * list and any chosen coupon id and discount price.
     */
    private List<BusinessGoodsOrderDto> businessGoodsList;
    private ConfirmGoodsExtendAdapter adapter;
    private AddressInfo addressInfo;
    private WXPay wxPay;
    private String orderCode;
    private int id;
    /**
     * Left holding the last element of orderDtos after initBusinessGoodsList, so initLogic and
     * initAdapter need getBundleExtras to have run first.
     */
    private GoodsOrderDto dto;
    private int check = 0;// 0 代表 机构优惠卷   1 代表 商家优惠卷
    /**
     * Index into businessGoodsList of the row whose coupon button was tapped, read when the
     * business coupon comes back.
     */
    private int selPos;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_goods_order);
    }


    @Override
    protected void initLogic() {
        setTitle("确认订单");
        // Rounds up to cents, e.g. 12.341 becomes ceil(1234.1) = 1235, which is 12.35.
        totalMoney = (float) (Math.ceil(totalMoney * 100.0f)) / 100.0f;
        tvMoney.setText("¥" + totalMoney);
        ivEdit.setVisibility(View.GONE);
        initCheckBox();
        initAdapter();
        appUserAddressDefault();
        // The platform coupon row is hidden when the item held in dto has isDiscount "1" or its
        // flag set.
        if (dto.getIsDiscount() != null && dto.getIsDiscount().equals("1")) {
            llDiscount.setVisibility(View.GONE);
        }
        if (dto.isFlag()) {
            llDiscount.setVisibility(View.GONE);
        }
    }

    private void initCheckBox() {
        // Alipay starts selected, so payType keeps its default of 1 unless the user picks another
        // method.
        cbZfb.setChecked(true);
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener forces its own box checked and clears the other two, making the
                // three boxes act as one radio group; tapping a checked box cannot leave none
                // selected.
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cbwy.setChecked(false);
            }
        });
        cbZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
                cbwy.setChecked(false);
            }
        });
        cbwy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbwy.setChecked(true);
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
            }
        });
    }

    private int decimalDigits = 2;

    /**
     * 初始化Adapter并设置事件
     */
    private void initAdapter() {
        // The adapter shares the same businessGoodsList instance, so the coupon fields written
        // into rows appear after notifyDataSetChanged.
        adapter = new ConfirmGoodsExtendAdapter(businessGoodsList, dto.getIsDiscount());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llDiscount) {
                    // Marks the next coupon event as a business coupon for row position.
                    check = 1;
                    selPos = position;
                    BusinessGoodsOrderDto dto1 = businessGoodsList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putSerializable("list", (Serializable) orderDtos);
                    bundle.putString("businessId", dto1.getBusinessId());
                    // The business coupon threshold amount excludes freight, e.g. a row total of
                    // 55 with freight 5 sends 50.
                    bundle.putFloat("useAmount", Float.valueOf(dto1.getTotalPrice()) - Float.valueOf(dto1.getFreightMoney()));
                    startActivity(DiscountListActivity.class, bundle);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.transparent), DensityUtils.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 6：选择地址  7：选择优惠卷  2：支付结果
        if (eventCenter.getEventCode() == 6) {
            addressInfo = (AddressInfo) eventCenter.getData();
            refreshAddress();
        } else if (eventCenter.getEventCode() == 7) {
            // A null coupon clears only the platform coupon; per-business discount prices stay in
            // the rows and are still subtracted by resetDiscount.
            if (eventCenter.getData() == null) {
                orderDiscountMoney = 0;
                discountId = "";
                resetDiscount();
            } else {
                // check was set by whichever coupon button opened the list, which decides whether
                // the result is stored as the platform or the business coupon.
                if (check == 0) {
                    orderDiscountInfo = (DiscountInfo) eventCenter.getData();
                    refreshDiscount();
                } else {
                    businessDiscountInfo = (DiscountInfo) eventCenter.getData();
                    refreshDiscount();
                }
            }
        } else if (eventCenter.getEventCode() == 2) {
            toast("支付成功");
            finish();
        }
    }

    private void resetDiscount() {
        float businessDiscountSum = 0;
        // Rows with an empty discount price add nothing to the sum.
        for (int i = 0; i < businessGoodsList.size(); i++) {
            if (!StringUtil.isEmpty(businessGoodsList.get(i).getDiscountPrice())) {
                businessDiscountSum += Float.parseFloat(businessGoodsList.get(i).getDiscountPrice());
            }

        }
        adapter.notifyDataSetChanged();
        // Example: base 90, freight 10, row discounts 5 and 2.5 give ceil(9250) / 100 = 92.5.
        // refreshMoney then subtracts the platform saving only for display.
        totalMoney = (float) (Math.ceil((baseMoney + freightMoney - businessDiscountSum) * 100.0f)) / 100.0f;
        refreshMoney();
    }

    private void clerGoodsSelectDiscount() {
        for (int i = 0; i < businessGoodsList.size(); i++) {
            // Clears each row's coupon id and price, so confirmOrder sends no group coupons and
            // resetDiscount subtracts nothing for them.
            businessGoodsList.get(i).setDiscountVolumeId("");
            businessGoodsList.get(i).setDiscountPrice("");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新优惠金额，如果使用优惠卷，总金额需要重新计算
     */
    // 0 代表 机构优惠卷   1 代表 商家优惠卷
    private void refreshDiscount() {
        if (check == 0) {
            // Below the minimum, nothing is stored, but the resetDiscount at the end of the method
            // still runs.
            if (baseMoney >= Float.valueOf(orderDiscountInfo.getMinAmount())) {
                switch (orderDiscountInfo.getDiscountType()) {
                    // Type "1" applies a fixed reduction and first drops every business coupon.
                    // Type "3" applies the same kind of reduction while keeping them.
                    case "1":
                        businessDiscountMoney = 0;
                        discountId = "";
                        clerGoodsSelectDiscount();
                        resetDiscount();
                        // 减免金额
                        orderDiscountMoney = Float.valueOf(orderDiscountInfo.getReduceAmount());
                        break;
                    case "3":
                        // 满减金额
                        orderDiscountMoney = Float.valueOf(orderDiscountInfo.getReduceAmount());
                        break;
                    // A percentage off the current totalMoney, which may already include business
                    // coupon savings, e.g. 100 × (1 − 0.85) = 15.
                    case "7":
                        // 折扣金额
                        orderDiscountMoney = totalMoney * (1 - Float.valueOf(orderDiscountInfo.getDiscount()));
                        break;
                    case "2":
                        // 折扣金额，同时清除商家优惠卷
                        businessDiscountMoney = 0;
                        discountId = "";
                        // clerGoodsSelectDiscount runs before resetDiscount here, so the
                        // totalMoney used below is computed without the per-business discount
                        // prices.
                        clerGoodsSelectDiscount();
                        resetDiscount();
                        // After the reset, totalMoney is goods plus freight, so the percentage
                        // applies to that whole amount.
                        orderDiscountMoney = (totalMoney * (1 - Float.valueOf(orderDiscountInfo.getDiscount())));
                        break;
                }

                // Rounds the saving down to cents, e.g. 4.9995 becomes floor(499.95) = 499, which
                // is 4.99.
                orderDiscountMoney = (float) (Math.floor(orderDiscountMoney * 100.0f)) / 100.0f;
                // A non-empty discountId is what refreshMoney uses to show the saving instead of
                // the prompt, and it is sent as discountVolumeId.
                discountId = orderDiscountInfo.getId();
                tvDiscountMoney.setText("- ¥" + (orderDiscountMoney) + "元");
                adapter.notifyDataSetChanged();
            }
        } else {
            BusinessGoodsOrderDto businessGoodsOrderDto = businessGoodsList.get(selPos);
            // getTotalPrice() already contains this business's freight, as built in
            // initBusinessGoodsList, so it is compared with the coupon minimum as it is.
            if (Float.valueOf(businessGoodsOrderDto.getTotalPrice()) >= Float.valueOf(businessDiscountInfo.getMinAmount())) {
                // Every business coupon type clears the platform coupon first, so the two kinds
                // are not stored together after this branch.
                switch (businessDiscountInfo.getDiscountType()) {
                    case "1":
                        orderDiscountMoney = 0;
                        discountId = "";
                        resetDiscount();
                        businessDiscountMoney = Float.valueOf(businessDiscountInfo.getReduceAmount());
                        break;
                    case "4":
                        // 满减金额
                        orderDiscountMoney = 0;
                        discountId = "";
                        resetDiscount();
                        businessDiscountMoney = Float.valueOf(businessDiscountInfo.getReduceAmount());
                        break;
                    case "2":
                        // 折扣金额
                        orderDiscountMoney = 0;
                        discountId = "";
                        resetDiscount();
                        float oldBusinessDiscountMoney = Float.valueOf(businessGoodsOrderDto.getTotalPrice());
                        // With a goods id, the saving is taken from the single matching item's
                        // total plus freight; the coupon's goods id is compared with its commas
                        // removed.
                        if (businessDiscountInfo.getGoodsId() != null && !businessDiscountInfo.getGoodsId().equals("")) {
                            for (int j = 0; j < businessGoodsOrderDto.getGoodsOrderDtos().size(); j++) {
                                oldBusinessDiscountMoney = Float.valueOf(businessGoodsOrderDto.getGoodsOrderDtos().get(j).getTotalPrice()) + Float.valueOf(businessGoodsOrderDto.getGoodsOrderDtos().get(j).getFreightMoney());
                                if (businessGoodsOrderDto.getGoodsOrderDtos().get(j).getGoodsId().equals(businessDiscountInfo.getGoodsId().replace(",", ""))) {
                                    businessDiscountMoney = oldBusinessDiscountMoney * (1 - Float.valueOf(businessDiscountInfo.getDiscount()));
                                }
                            }
                        } else {
                            // Without a goods id the whole row is discounted, e.g. total 50 and
                            // discount 0.9 give 50 − 45 = 5.
                            businessDiscountMoney = oldBusinessDiscountMoney - Float.valueOf(businessGoodsOrderDto.getTotalPrice()) * Float.valueOf(businessDiscountInfo.getDiscount());
                        }
                        break;
                }
                // Rounds the business saving down to cents, just as the platform saving is.
                businessDiscountMoney = (float) (Math.floor(businessDiscountMoney * 100.0f)) / 100.0f;
                totalMoney = (Math.round((baseMoney + freightMoney - businessDiscountMoney) * 100) / 100.0f);
                // Storing the coupon id and price in the row is what makes resetDiscount subtract
                // it and confirmOrder send the row as a group coupon.
                businessGoodsList.get(selPos).setDiscountVolumeId(businessDiscountInfo.getId());
                businessGoodsList.get(selPos).setDiscountPrice(businessDiscountMoney + "");
            }
        }
        // Both branches end here, so the list is redrawn and the total and the price label are
        // recomputed from the stored discounts.
        adapter.notifyDataSetChanged();
        resetDiscount();
    }

    private void refreshMoney() {
        // empty is true for null as well as "", so before any coupon is chosen the prompt text is
        // shown.
        if (empty(discountId)) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscountMoney.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.GONE);
            tvDiscountMoney.setVisibility(View.VISIBLE);
            tvDiscountMoney.setText("- ¥" + (orderDiscountMoney) + "元");
        }
        // The shown amount is totalMoney minus the platform saving, formatted to two decimals,
        // e.g. 92.5 − 15 gives "77.50".
        tvMoney.setText(String.format("%.2f", (totalMoney - orderDiscountMoney)));
    }

    private void refreshAddress() {
        // The default badge shows unless defaultAddress is empty or "0".
        tvDefault.setVisibility(empty(addressInfo.getDefaultAddress()) || addressInfo.getDefaultAddress().equals("0") ? View.GONE : View.VISIBLE);
        tvArea.setText(addressInfo.getProvinceName() + " " + addressInfo.getCityName() + " " + addressInfo.getDistrictName());
        tvAddress.setText(StringUtil.isEmpty(addressInfo.getDetailAddress()) ? "" : addressInfo.getDetailAddress());
        tvName.setText(StringUtil.isEmpty(addressInfo.getReceiverName()) ? "" : addressInfo.getReceiverName());
        tvPhone.setText(StringUtil.isEmpty(addressInfo.getReceiverPhone()) ? "" : addressInfo.getReceiverPhone());
        llHasAddress.setVisibility(View.VISIBLE);
        tvAddressNull.setVisibility(View.GONE);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The list extra must be present, because initBusinessGoodsList iterates it without a null
        // check.
        orderDtos = (List<GoodsOrderDto>) extras.getSerializable("list");
        businessGoodsList = new ArrayList<>();
        initBusinessGoodsList();
    }

    @OnClick({R.id.llDiscount, R.id.tvSettle, R.id.tvAddressNull, R.id.llAddress, R.id.llZfb, R.id.llWx, R.id.llWy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDiscount:// 0 代表 机构优惠卷   1 代表 商家优惠卷
                // Marks the next coupon event as a platform coupon.
                check = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                // The platform coupon threshold amount is the current total without the combined
                // freight.
                bundle.putFloat("useAmount", totalMoney - freightMoney);
                startActivity(DiscountListActivity.class, bundle);
                break;
            case R.id.llWx:
                cbWx.setChecked(true);
                cbwy.setChecked(false);
                cbZfb.setChecked(false);
                break;
            case R.id.llZfb:
                cbWx.setChecked(false);
                cbwy.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.llWy:
                cbWx.setChecked(false);
                cbwy.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.llAddress:
            case R.id.tvAddressNull:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("select", true);
                startActivity(AddressListActivity.class, bundle1);
                break;
            case R.id.tvSettle:
                // Without a default or chosen address the order is not created.
                if (addressInfo == null) {
                    toast("请选择地址");
                    return;
                }
                confirmOrder();
                break;
        }
    }

    private void appUserAddressDefault() {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty body. On failure nothing changes, so the empty-address prompt stays and
        // settling asks for an address.
        ApiClient.requestNetPostJson(mContext, "https://www.mall-server.example/anxinzhuang//app/user/address/defaultAddress", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                AddressInfo info = FastJsonUtil.getObject(data, AddressInfo.class);
                // Only a parsed address replaces the current one.
                if (info != null) {
                    addressInfo = info;
                    refreshAddress();
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

    /**
     * 根据商品数据生成集合返回商家、商品的关系
     */
    private void initBusinessGoodsList() {
        // Keyed by business id, so items from the same business share one row. Rows come out in
        // HashMap iteration order, not in the order of orderDtos.
        Map<String, BusinessGoodsOrderDto> businessGoodsMap = new HashMap<>();
        for (int i = 0; i < orderDtos.size(); i++) {
            dto = orderDtos.get(i);
            BusinessGoodsOrderDto businessGoodsOrder = businessGoodsMap.get(dto.getBusinessId());
            if (null == businessGoodsOrder) {
                businessGoodsOrder = new BusinessGoodsOrderDto();
                businessGoodsOrder.setId(dto.getId());
                businessGoodsOrder.setName(empty(dto.getBusinessName()) ? "" : dto.getBusinessName());
                // A new row takes the first item's id and name, and its freight and price rounded
                // to two digits.
                businessGoodsOrder.setFreightMoney(FloatUtils.formatObj((Float.valueOf(dto.getFreightMoney())), decimalDigits) + "");
                // Row total is quantity × unit price + freight, e.g. 2 × 10 + 5 = 25.
                businessGoodsOrder.setTotalPrice(FloatUtils.formatObj((Float.valueOf(dto.getGoodsNum()) * Float.valueOf(dto.getUnitPrice()) + Float.valueOf(dto.getFreightMoney())), decimalDigits) + "");
                businessGoodsOrder.setTotalNum(dto.getGoodsNum() + "");
                businessGoodsOrder.setBusinessId(dto.getBusinessId() + "");
                List<GoodsOrderDto> goodsOrderDtos = new ArrayList<>();
                goodsOrderDtos.add(dto);
                businessGoodsOrder.setGoodsOrderDtos(goodsOrderDtos);
            } else {
                // A later item from the same business adds its own freight and its quantity × unit
                // price + freight, e.g. 25 + 1 × 30 + 0 = 55 with freight staying 5.
                businessGoodsOrder.setFreightMoney(FloatUtils.formatObj((Float.valueOf(businessGoodsOrder.getFreightMoney()) + Float.valueOf(dto.getFreightMoney())), decimalDigits) + "");
                businessGoodsOrder.setTotalPrice(FloatUtils.formatObj((Float.valueOf(businessGoodsOrder.getTotalPrice()) + Float.valueOf(dto.getGoodsNum()) * Float.valueOf(dto.getUnitPrice()) + Float.valueOf(dto.getFreightMoney())), decimalDigits) + "");
                businessGoodsOrder.setTotalNum(Integer.parseInt(dto.getGoodsNum()) + Integer.parseInt(businessGoodsOrder.getTotalNum()) + "");
                businessGoodsOrder.getGoodsOrderDtos().add(dto);
            }
            businessGoodsMap.put(dto.getBusinessId(), businessGoodsOrder);
        }
        Set<String> keySet = businessGoodsMap.keySet();
        for (String key : keySet) {
            BusinessGoodsOrderDto businessGoodsOrderDto = businessGoodsMap.get(key);
            businessGoodsList.add(businessGoodsOrderDto);
            // Freight and total accumulate across rows and are then rounded, and baseMoney is
            // their difference.
            freightMoney += Float.valueOf(businessGoodsOrderDto.getFreightMoney());
            totalMoney += Float.valueOf(businessGoodsOrderDto.getTotalPrice());
        }
        // 总运费
        freightMoney = FloatUtils.formatObj(freightMoney, decimalDigits);
        // 总共价格
        totalMoney = FloatUtils.formatObj(totalMoney, decimalDigits);
        // 不含运费的商品金额
        baseMoney = FloatUtils.formatObj((totalMoney - freightMoney), decimalDigits);
    }


    private void confirmOrder() {
        Map<String, Object> params = new HashMap<>();
        // Platform coupon id; null if no coupon was ever chosen, "" after one was cleared.
        params.put("discountVolumeId", discountId);
        params.put("userAddressId", addressInfo.getId());
        List<GoodsOrderDto> goodsList = new ArrayList<>();
        List<BusinessGoodsOrderDto> listData = new ArrayList<>();
        for (int i = 0; i < businessGoodsList.size(); i++) {
            for (int j = 0; j < businessGoodsList.get(i).getGoodsOrderDtos().size(); j++) {
                goodsList.add(businessGoodsList.get(i).getGoodsOrderDtos().get(j));
            }
            // Every item goes into the cart list, but only rows carrying a business coupon are
            // sent as groups, and the key is omitted when there are none.
            if (!StringUtil.isEmpty(businessGoodsList.get(i).getDiscountVolumeId())) {
                listData.add(businessGoodsList.get(i));
            }
        }
        params.put("appGoodsCartList", goodsList);
        if (listData.size() > 0) {
            params.put("appGoodsOrderGroupDtoList", listData);
        }
        ApiClient.requestNetPostJson(mContext, "https://www.mall-server.example/anxinzhuang//app/goods/order/generateOrder", "订单生成中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                ConfirmOrderInfo orderInfo = FastJsonUtil.getObject(data, ConfirmOrderInfo.class);
                // The server's order id is parsed to int, so a non-numeric id throws here before
                // payment starts.
                id = Integer.parseInt(orderInfo.getId());
                orderCode = orderInfo.getOrderCode();
                appGoodsOrderPayOrder();
            }

            @Override
            public void onFailure(String errMsg) {
                toast(errMsg);
            }
        });
    }

    private String payOrderInfo;
    int payType = 1;

    private void appGoodsOrderPayOrder() {
        // WeChat pays through AliWxPayUtil with the order code and id and skips the payOrder
        // request.
        if (cbWx.isChecked()) {
            AliWxPayUtil.WxPay(mContext, orderCode, id);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("id", id);
        // Maps the selected box to payType: 1 for Alipay, 4 for UnionPay.
        if (cbZfb.isChecked()) {
            payType = 1;
        } else if (cbWx.isChecked()) {
            payType = 2;
        } else if (cbwy.isChecked()) {
            payType = 4;
        }
        params.put("payType", payType);
        ApiClient.requestNetPostJson(mContext, "https://www.mall-server.example/anxinzhuang//app/goods/order/payOrder", "订单生成中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // This message means the order is settled with no external payment, so the app
                // returns to MainActivity with toMy set and the activities above it cleared.
                if (msg.equals("购买成功")) {
                    toast(msg);
                    Intent intent = new Intent(ConfirmGoodsOrderActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("toMy", true);
                    startActivity(intent);
                } else {
                    payOrderInfo = data;
                    // For payType 1 the stored response goes to Alipay; any other type sends
                    // appPayRequest to UnionPay.
                    if (payType == 1) {
                        pay();
                    } else {
                        payWy(FastJsonUtil.getString(data, "appPayRequest"));
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                toast(errMsg);
            }
        });
    }


    private void payWy(String result) {
        String tn = "";
        try {
            JSONObject obj = new JSONObject(result);
            // If appPayRequest is not valid JSON or lacks tn, tn stays "" and startPay is still
            // called.
            tn = obj.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(this, null, null, tn, "00");
        XLog.e(tn);
    }


    private void pay() {
        String payOrderObj = FastJsonUtil.getString(payOrderInfo, "appPayRequest");
        AliWxPayUtil.aliPay(mContext, payOrderObj);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored; otherwise the pay_result extra is read.
        if (data == null) {
            return;
        }
        // Only success, fail and cancel, in any case, produce a toast; other values show nothing.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            toast("支付成功");
        } else if (str.equalsIgnoreCase("fail")) {
            toast("支付失败");
        } else if (str.equalsIgnoreCase("cancel")) {
            toast("支付取消");
        }
    }

}
