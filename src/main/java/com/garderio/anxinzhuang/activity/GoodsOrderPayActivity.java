/*
 * Checkout screen for one goods order. It shows the amount to pay and keeps exactly one of three
 * payment checkboxes ticked. On settle, WeChat is handed straight to AliWxPayUtil; otherwise
 * payOrder is posted with payType. The response message either sends the user back to MainActivity
 * or starts Alipay or UnionPay with the returned appPayRequest. An event with code 2 is treated as
 * a completed payment and closes the screen.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.GoodsOrderInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.AliWxPayUtil;
import com.garderio.anxinzhuang.wxapi.WXPay;
import com.unionpay.UPPayAssistEx;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOrderPayActivity extends BaseActivity {
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.cbZfb)
    CheckBox cbZfb;
    @BindView(R.id.cbWx)
    CheckBox cbWx;
    @BindView(R.id.cbwy)
    CheckBox cbwy;
    /**
     * Filled from extras; initLogic reads it immediately, so the "orderInfo" extra must be
     * supplied.
     */
    private GoodsOrderInfo orderInfo;

    int payType = 1; //支付方式 1支付宝 2微信 4银联
    private WXPay wxPay;
    private String payOrderInfo;
    private String orderCode;
    private int id;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_order_pay);
    }

    @Override
    protected void initLogic() {
        setTitle("收银台");
        tvMoney.setText("¥" + orderInfo.getPayAmount());
        initCheckBox();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 2 signals payment success, which closes the checkout.
        if (eventCenter.getEventCode() == 2) {
            toast("支付成功");
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            orderInfo = (GoodsOrderInfo) extras.get("orderInfo");
        }
    }

    private void initCheckBox() {
        cbZfb.setChecked(true);
        // Each box forces itself on and the others off, so tapping an already ticked box cannot
        // untick it and one method always stays selected.
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cbwy.setChecked(false);
            }
        });
        cbZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
                cbwy.setChecked(false);
            }
        });
        cbwy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbwy.setChecked(true);
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
            }
        });

    }

    /**
     * The row clicks mirror the checkbox listeners, so tapping anywhere on a row selects that
     * method.
     */
    @OnClick({ R.id.tvSettle, R.id.llZfb, R.id.llWx, R.id.llWy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettle:
                appGoodsOrderPayOrder();
                break;
            case R.id.llZfb:
                cbWx.setChecked(false);
                cbwy.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.llWx:
                cbWx.setChecked(true);
                cbwy.setChecked(false);
                cbZfb.setChecked(false);
                break;
            case R.id.llWy:
                cbWx.setChecked(false);
                cbwy.setChecked(true);
                cbZfb.setChecked(false);
                break;
            default:
                break;
        }
    }


//    支付接口 传订单id
    private void appGoodsOrderPayOrder(){
        // The WeChat path returns before any request here. Integer.parseInt throws
        // NumberFormatException if the order id is not numeric.
        if (cbWx.isChecked()){
            AliWxPayUtil.WxPay(mContext,orderInfo.getOrderCode(),Integer.parseInt(orderInfo.getId()));
            return;
        }
        // With WeChat handled above, this normally sets 1 for Alipay or 4 for UnionPay.
        if (cbZfb.isChecked()) {
            payType = 1;
        } else if (cbWx.isChecked()) {
            payType = 2;
        } else if (cbwy.isChecked()) {
            payType = 4;
        }
        Map<String, Object> map = new HashMap<>();

        map.put("orderCode",orderInfo.getOrderCode());
        // This request sends getOrderId, whereas the WeChat path uses getId.
        map.put("id",orderInfo.getOrderId());
        map.put("payType", payType);
        ApiClient.requestNetPostJson(mContext, "https://www.shop.example/anxinzhuang//app/goods/order/payOrder", "支付中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The server's message text decides the branch: 购买成功 means no external payment is
                // needed, so MainActivity is reopened with the stack above it cleared and toMy
                // set.
                if (msg.equals("购买成功")){
                    toast(msg);
                    Intent intent = new Intent(GoodsOrderPayActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清空返回栈到底层
                    intent.putExtra("toMy", true);
                    startActivity(intent);
                }else {
                    payOrderInfo = data;
                    // payType 1 launches Alipay; any other value goes to UnionPay using the
                    // appPayRequest field.
                    if (payType==1){
                        pay();
                    }else {
                        payWy(FastJsonUtil.getString(data,"appPayRequest"));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void payWy(String info) {
        String tn = "";
        try {
            // If parsing fails, tn stays empty and startPay is still called with it.
            JSONObject object = new JSONObject(info);
            tn = object.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(GoodsOrderPayActivity.this, null, null, tn, "00");
        XLog.e(tn);
    }

    private void pay() {
        // Reads appPayRequest from the stored response, the same field payWy receives as a
        // parameter.
        String payinfo = FastJsonUtil.getString(payOrderInfo, "appPayRequest");
        AliWxPayUtil.aliPay(mContext, payinfo);

    }
}
