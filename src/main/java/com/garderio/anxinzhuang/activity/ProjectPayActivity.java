/*
 * Cashier screen for paying a project. getBundleExtras reads the project id, the costs, the
 * deposit ratio, discount data and a state flag. initLogic makes the three pay-method checkboxes
 * mutually exclusive and has initView compute the amounts shown. Settling either hands the project
 * to the WeChat helper, or posts the order to the pay endpoint and, on success, starts Alipay or
 * UnionPay with the response's appPayRequest field. An event with code 2 shows a success toast and
 * closes the screen, and onDestroy always posts an event with code 26.
 */
package com.garderio.anxinzhuang.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ChooseInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.AliWxPayUtil;
import com.garderio.anxinzhuang.wxapi.WXPay;
import com.unionpay.UPPayAssistEx;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectPayActivity extends BaseActivity {
    @BindView(R.id.cbZfb)
    CheckBox cbZfb;
    @BindView(R.id.cbWx)
    CheckBox cbWx;
    @BindView(R.id.llPayType)
    LinearLayout llPayType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.cbwy)
    CheckBox cbwy;
    @BindView(R.id.dismoney)
    TextView dismoney;
    @BindView(R.id.endmoney)
    TextView endmoney;
    @BindView(R.id.jine_sum)
    TextView jineSum;
    @BindView(R.id.jine_deng)
    LinearLayout jineDeng;
    @BindView(R.id.first_money)
    TextView firstMoney;
    @BindView(R.id.first)
    TextView first;
    private WXPay wxPay;
    private String projectId; //项目Id
    private String payOrderInfo;
    private Double redu;
    private String reduceAmount; //优惠金额
    private Double twomoney;
    private Double SumMoney;
    private String totalCost; //项目总价
    private Double ratio; //比例
    private String amountProportion; //定金比例
    private Double discountMoney;
    private Double discountRate;
    private Double total;
    private ChooseInfo info;
    private String disCountId;
    private String state; //二次定金的标志
    private String amount; //第一次定金
    private String discount; //折扣

    /**
     * Code sent to the server as payType: 1 when the Alipay box is checked, 4 when the UnionPay
     * box is; it starts at 1.
     */
    int payType = 1;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_pay);
    }

    @Override
    protected void initLogic() {
        setTitle("收银台");
        initCheckBox();
        initView();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // An event with code 2 is handled as a completed payment: a toast, then the screen closes.
        if (eventCenter.getEventCode() == 2) {
            toast("支付成功");
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            projectId = extras.getString("projectId");
            totalCost = extras.getString("totalCost");
            // Null selects the first-payment branches in initView; any value selects the
            // second-deposit branches.
            state = extras.getString("state");

            amountProportion = extras.getString("amountProportion");
            amount = extras.getString("amount");
            // Read with get rather than a typed getter, so the cast throws if the extra under
            // "infos" is not a ChooseInfo.
            info = (ChooseInfo) extras.get("infos");
            reduceAmount = extras.getString("reduceAmount");
            disCountId = extras.getString("id");
            discount = extras.getString("discount");
        }
    }

    private void initCheckBox() {
        // Alipay starts as the selected method. Each listener below checks its own box and
        // unchecks the other two, so exactly one box remains checked.
        cbZfb.setChecked(true);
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

    @OnClick({R.id.tvSettle, R.id.llZfb, R.id.llWx, R.id.llWy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettle:
                // finish runs straight after the request is started and does not wait for its
                // callbacks.
                appProjectPay();
                finish();
                break;
            // Tapping a whole row selects the same way tapping its checkbox does.
            case R.id.llZfb:
                cbWx.setChecked(false);
                cbwy.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.llWx:
                //微信
                cbWx.setChecked(true);
                cbwy.setChecked(false);
                cbZfb.setChecked(false);
                break;
            case R.id.llWy:
                cbWx.setChecked(false);
                cbwy.setChecked(true);
                cbZfb.setChecked(false);
                break;
        }
    }

    private void appProjectPay() {
        if (cbWx.isChecked()) {
            // The WeChat path receives only the context and projectId, so disCountId and
            // reduceAmount are not sent on it.
            AliWxPayUtil.WxPay(mContext, projectId);
        } else {
            if (cbZfb.isChecked()) {
                payType = 1;
            } else if (cbWx.isChecked()) {
                payType = 2;
            } else if (cbwy.isChecked()) {
                payType = 4;
            }
            // disCountId and reduceAmount go into the request as read from the extras and may be
            // null if those extras were absent.
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", projectId);
            params.put("payType", payType);
            params.put("discountVolumeID", disCountId);
            params.put("reduceAmount", reduceAmount);
            // Both flows read appPayRequest from data.
            ApiClient.requestNetPostJson(mContext, "https://api.example/anxinzhuang//app/project/pay", "支付中...", params, new ResultListener() {
                @Override
                public void onSuccess(String data, String msg) {
                    // Stored so that pay() can read appPayRequest from it.
                    payOrderInfo = data;
                    // payType 1 starts Alipay; any other value on this path (4) starts UnionPay.
                    if (payType == 1) {
                        pay();
                    } else {
                        //银联
                        payWy(FastJsonUtil.getString(data, "appPayRequest"));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    toast(errorMsg);
                }
            });
        }
    }


    /**
     * 银联
     */
    private void payWy(String payRequest) {
        // If payRequest cannot be parsed or has no "tn" key, tn stays empty and startPay still runs
        // with it.
        String tn = "";

        try {
            JSONObject jsonObject = new JSONObject(payRequest);
            // getString throws JSONException when "tn" is absent, which leaves tn at "".
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UPPayAssistEx.startPay(this, null, null, tn, "00");
        XLog.e(tn);
    }

    /**
     * 支付宝支付
     */
    private void pay() {
        // Depends on onSuccess having stored payOrderInfo first.
        String payInfo = FastJsonUtil.getString(payOrderInfo, "appPayRequest");
        AliWxPayUtil.aliPay(mContext, payInfo);
    }

    private void initView() {

        // Plain case: no discount, and reduceAmount is empty, null or "0". amount and totalCost
        // must be present and numeric here, because equals and parseDouble throw otherwise.
        if (discount == null && (StringUtil.isEmpty(reduceAmount) || reduceAmount == null || reduceAmount.equals("0"))) {
            // An amount of "0" shows the full totalCost; any other amount shows only that deposit
            // as the final figure.
            if (amount.equals("0")) {
                total = Double.parseDouble(totalCost);
                tvMoney.setText("¥" + StringUtil.getFormatValue2(total));
                jineDeng.setVisibility(View.GONE);
                dismoney.setVisibility(View.GONE);
            } else {
                twomoney = Double.parseDouble(amount);
                endmoney.setText("¥" + StringUtil.getFormatValue2(amount));
                tvMoney.setVisibility(View.GONE);
                firstMoney.setVisibility(View.GONE);
                jineSum.setVisibility(View.GONE);
                dismoney.setVisibility(View.GONE);
            }
        } else {
            // Fixed-reduction case. With state null this is the first deposit; otherwise it is the
            // second one.
            if (reduceAmount != null && !reduceAmount.equals("0")) {
                if (state == null) {
                    total = Double.parseDouble(totalCost);
                    tvMoney.setText("¥" + StringUtil.getFormatValue2(total));
                    redu = Double.parseDouble(reduceAmount);
                    dismoney.setText("优惠金额￥" + StringUtil.getFormatValue2(redu) + "元");
                    ratio = Double.parseDouble(amountProportion);
                    // Equal to (total - redu) * ratio. For total 10000, ratio 0.3 and redu 500,
                    // the struck-out first deposit is 3000 and the final figure is 2850.
                    SumMoney = total * ratio - redu * ratio;
                    endmoney.setText("￥" + StringUtil.getFormatValue2(SumMoney));
                    firstMoney.setText("￥" + StringUtil.getFormatValue2(total * ratio));
                    firstMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    redu = Double.parseDouble(reduceAmount);
                    ratio = Double.parseDouble(amountProportion);
                    twomoney = Double.parseDouble(amount);
                    // The reduction is taken off the deposit already given in amount, scaled by
                    // the ratio: amount 3000, redu 500 and ratio 0.3 give 2850.
                    SumMoney = twomoney - redu * ratio;
                    endmoney.setText("￥" + StringUtil.getFormatValue2(SumMoney));
                    firstMoney.setText("￥" + StringUtil.getFormatValue2(amount));
                    firstMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    jineDeng.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.GONE);
                    jineSum.setVisibility(View.GONE);
                    dismoney.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                }

            } else {
                // Reaching here means reduceAmount is null or "0", so the first condition held
                // only because discount is non-null. A discount of "0" leaves every view
                // unchanged.
                if (!discount.equals("0")) {
                    if (state == null) {
                        total = Double.parseDouble(totalCost);
                        tvMoney.setText("¥" + StringUtil.getFormatValue2(total));
                        discountRate = Double.parseDouble(discount);
                        // discount is read as a rate of the total that is kept: total 10000 and
                        // rate 0.9 give a discountMoney of 1000. With ratio 0.3 the final figure
                        // is 3000 - 300 = 2700.
                        discountMoney = total - total * discountRate;
                        dismoney.setText("优惠金额￥" + StringUtil.getFormatValue2(discountMoney) + "元");
                        ratio = Double.parseDouble(amountProportion);
                        SumMoney = total * ratio - discountMoney * ratio;
                        endmoney.setText("￥" + StringUtil.getFormatValue2(SumMoney));
                        firstMoney.setText("￥" + StringUtil.getFormatValue2(total * ratio));
                        firstMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        // This branch uses reduceAmount rather than discount; when reduceAmount is
                        // "0", redu is 0 and the final figure equals amount.
                        redu = Double.parseDouble(reduceAmount);
                        ratio = Double.parseDouble(amountProportion);
                        twomoney = Double.parseDouble(amount);
                        SumMoney = twomoney - redu * ratio;
                        endmoney.setText("￥" + StringUtil.getFormatValue2(SumMoney));
                        firstMoney.setText("￥" + StringUtil.getFormatValue2(amount));
                        firstMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvMoney.setVisibility(View.GONE);
                        jineSum.setVisibility(View.GONE);
                        dismoney.setVisibility(View.GONE);
                        first.setVisibility(View.GONE);
                        jineDeng.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted however the screen closes, including right after settling.
        EventBus.getDefault().post(new EventCenter<>(26));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // ProjectPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
