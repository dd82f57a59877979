/*
 * Screen for starting a contract: it collects a chosen contract, the party-A name, phone and total
 * amount, checks them, and posts them with the house id to the server, then opens the URL it gets
 * back in a web view. getBundleExtras reads the house id and quoted amount, which initLogic uses
 * to prefill the amount, so it expects the extras to have been read first. Tapping ht opens
 * MyContractActivity for a result, and onActivityResult stores the picked ContractInfo and its id.
 * The submit button checks the inputs and then calls submit, which also sends the mode and
 * house-nature codes that the selection dialogs write into fields. A static helper shows a date
 * picker that writes the picked date into a TextView.
 */
package com.garderio.anxinzhuang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.ContractInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FaqiHeTongActivity extends BaseActivity {

    /**
     * Set only from the contract picker's result; submit is refused while it is still null.
     */
    private ContractInfo contractInfo;
    @BindView(R.id.tvContract)
    TextView tvContract;
    @BindView(R.id.ht)
    LinearLayout ht;

    @BindView(R.id.jfxm)
    EditText jfxm;
    @BindView(R.id.jfsjh)
    EditText jfsjh;
    @BindView(R.id.zje)
    EditText zje;


    /**
     * Passed to startActivityForResult for the contract picker and matched again in
     * onActivityResult.
     */
    private final static int REQUEST_CONTRACT_CODE = 11;
    String houseId;
    String contractTypeId;
    /**
     * These start as empty strings, so the request carries "" rather than null when no mode was
     * picked.
     */
    String contractMode = "";
    String blueprintMode = "";
    String houseNature;
    /**
     * Quoted amount from the launching intent, used only to prefill the total amount field.
     */
    private String QuotationMoney;




    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_offerfqht);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        setTitle("发起合同");
        initClick();
        // Prefills the total, which the user can still edit before submitting.
        zje.setText(QuotationMoney);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives null here, which then reaches the request map or the amount field
        // unchanged.
        houseId = extras.getString("houseId");
        QuotationMoney = extras.getString("quotationMoney");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the contract picker is handled, so a cancelled pick keeps any
        // earlier choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CONTRACT_CODE) {
                if (data != null) {
                    // The picker returns a Serializable ContractInfo under "info"; its id becomes
                    // the contractTypeId sent on submit.
                    contractInfo = (ContractInfo) data.getSerializableExtra("info");
                    contractTypeId = contractInfo.getId();
                    tvContract.setText(""+contractInfo.getName());
                    contractInfo.getFileType();

                }
                tvContract.setTextColor(Color.BLACK);
            }
        }
    }

    private void initClick() {



    }

    /**
     * Built on first show and reused afterwards, so later opens keep the same list and listener.
     */
    SelectDialog selectDialog;//房屋属性
    private void showHouseNatureDialog() {
        if (selectDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("住宅");
            list.add("商业");
            selectDialog = new SelectDialog(mContext, list);
            selectDialog.setTitle("请选择房屋属性");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {

                    selectDialog.dismiss();

                    // The zero-based position becomes a one-based code string: the first item
                    // gives "1" and the second gives "2".
                    houseNature = (position+1)+"";


                }
            });
        }
        selectDialog.show();
    }

    SelectDialog selectcbfsDialog;//工程承包方式
    private void showCbfsDialog() {
        if (selectcbfsDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("乙方包工包料（乙方提供装饰装修材料明细表）");
            list.add("乙方包工包部分料（乙方提供包料部分装饰装修材料明细表），剩余由甲方提供装修装饰材料明细表");
            list.add("乙方包工，甲方包全部材料（甲方提供装饰装修材料明细表）");
            selectcbfsDialog = new SelectDialog(mContext, list);
            selectcbfsDialog.setTitle("请选择工程承包方式");
            selectcbfsDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {

                    // Each of the three positions maps to a circled numeral code; any other
                    // position leaves contractMode unchanged.
                    switch (position){

                        case 0:
                            contractMode = "①";
                            break;
                        case 1:
                            contractMode = "②";
                            break;
                        case 2:
                            contractMode = "③";
                            break;

                    }

                    selectcbfsDialog.dismiss();
                }
            });
        }
        selectcbfsDialog.show();
    }

    SelectDialog selecttzfsDialog;//图纸方式
    private void showTzfsDialog() {
        if (selecttzfsDialog == null) {
            List<String> list = new ArrayList<>();
            list.add("甲方委托安心装服务设计人员设计施工图纸，图纸一式三份，甲方、乙方、设计服务人员各执一份（如本项目含有安心装免费施工监理，则图纸一式四份）");
            list.add("甲方自行设计并提供施工图纸，图纸一式两份、乙方各执一份（如本项目含有安心装免费施工监理，则图纸一式三份）");
            selecttzfsDialog = new SelectDialog(mContext, list);
            selecttzfsDialog.setTitle("请选择图纸方式");
            selecttzfsDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {

                    // Same mapping as the construction-mode dialog, with two options, so only
                    // positions 0 and 1 set blueprintMode.
                    switch (position){

                        case 0:
                            blueprintMode = "①";
                            break;
                        case 1:
                            blueprintMode = "②";
                            break;

                    }

                    selecttzfsDialog.dismiss();
                }
            });
        }
        selecttzfsDialog.show();
    }


    /**
     * The generated binding attaches a debouncing listener to both views that forwards here.
     */
    @OnClick({R.id.ht, R.id.btSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                // The checks stop at the first failing field, so the user sees a single toast, and
                // nothing is sent until all four pass.
                if (contractInfo == null) {
                    toast("请选择合同");
                    return;
                }

                if (empty(jfxm)) {
                    toast("请输入甲方姓名");
                    return;
                }
                if (empty(jfsjh)) {
                    toast("请输入甲方手机号");
                    return;
                }

                if (empty(zje)) {
                    toast("请输入总金额");
                    return;
                }


                // The loading indicator shown here is dismissed in the success and failure callbacks.
                showLoading(getResources().getString(R.string.loading));
                submit();
                break;

            case R.id.ht:
                Intent intent = new Intent(mContext, MyContractActivity.class);
                intent.putExtra("toUser", "1111111");
                // The picked contract comes back through onActivityResult under
                // REQUEST_CONTRACT_CODE.
                startActivityForResult(intent, REQUEST_CONTRACT_CODE);
                break;
        }
    }

    private void submit() {
        // The three text fields are read at submit time; the other values come from intent extras,
        // the contract picker and the selection dialogs.
        HashMap<String, Object> map = new HashMap<>();

        map.put("userName", getText(jfxm));
        map.put("userPhone", getText(jfsjh));
        map.put("houseId", houseId);
        map.put("totalMoney", getText(zje));
        map.put("contractTypeId", contractTypeId);
        map.put("contractMode", contractMode);
        map.put("blueprintMode", blueprintMode);
        map.put("houseNature", houseNature);



        // ApiClient gets the map and a progress text; on success the second callback argument is
        // treated as a URL and opened in WebViewActivity.
        ApiClient.requestNetPostJson(mContext,
                "https://www.example-host.example/anxinzhuang//app/project/createCompanyContract", "发起中...", map, new ResultListener() {
            @Override
            public void onSuccess(String msg, String url) {
                // Both the success and the failure callback dismiss the indicator that onClick
                // showed before calling submit.
                dismissLoading();
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", url)
                        .putExtra("title", "发起合同"));
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    /**
     * Opens a picker that starts at the current time and writes the chosen day into textView as
     * year-month-day text.
     */
    public static void selectDateByStartYear(Context context, TextView textView) {
        // A new formatter is made on each call and captured by the listener, so it is not shared
        // between pickers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The six flags turn on the year, month and day columns and hide hour, minute and second.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String text = formatter.format(date);
                textView.setText(text);
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).setDividerColor(0x1F191F25).isCyclic(false)
                .setSubmitColor(0xFFF79D1F).setCancelColor(0xFFA3A5A8)
                .setTitleText("选择日期").setTitleColor(0xFF191F25)
                .setLineSpacingMultiplier(2.5f);
        builder.build().show();
    }


}
