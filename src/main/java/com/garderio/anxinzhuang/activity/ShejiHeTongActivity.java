/*
 * Collects the details needed to start a contract for a house and posts them to the server. The
 * house id comes from the launching intent's extras. The contract is picked in MyContractActivity,
 * and its result fills contractInfo and contractTypeId and relabels the picker row. The submit
 * button checks that a contract was chosen and that the three text fields are filled, then shows a
 * loading indicator and sends the request. On success the returned message opens as a URL in
 * WebViewActivity and this screen closes; on failure the message is shown as a toast.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.SelectDuoxuanAdapter;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.dialog.SelectDialog;
import com.garderio.anxinzhuang.entity.ContractInfo;
import com.garderio.anxinzhuang.entity.PopDxModel;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShejiHeTongActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the contract picker; onActivityResult only
     * accepts results tagged with it.
     */
    private static final int REQUEST_CONTRACT_CODE = 12;
    /**
     * Set from the "houseId" extra in getBundleExtras and sent unchanged in the submit request.
     */
    String houseId;
    @BindView(R.id.btSubmit)
    Button btSubmit;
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

    SelectDialog selectDialog;
    /**
     * Copied from the chosen contract's id in onActivityResult and sent as "contractTypeId".
     */
    String contractTypeId;
    /**
     * Holds the 1-based index of the chosen house nature as a string; picking the second option
     * gives "2".
     */
    String houseNature;
    /**
     * Comma-joined ids of the ticked design items, replaced only when the confirm button sees at
     * least one tick.
     */
    String designContent = "";
    /**
     * Kept in a field so PldismisPop can close the pop-up from either button.
     */
    PopupWindow plPopupWindow = null;
    /**
     * Null until a contract is picked; the submit button stops with a prompt while it is null.
     */
    private ContractInfo contractInfo;
    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_sheji_he_tong);
    }

    @Override
    protected void initLogic() {
        setTitle("发起合同");
        initClick();
    }

    private void showHouseNatureDialog() {
        // The dialog is built once and reused, so the options and listener are attached only on
        // the first call.
        if (selectDialog == null) {
            List<String> arr = new ArrayList<>();
            arr.add("住宅");
            arr.add("商业");
            selectDialog = new SelectDialog(mContext, arr);
            selectDialog.setTitle("请选择房屋属性");
            selectDialog.setOnSelItem(new SelectDialog.OnSelItem() {
                @Override
                public void OnSelItem(int position) {
                    selectDialog.dismiss();
                    // position is 0-based, so "住宅" maps to "1" and "商业" to "2".
                    houseNature = (position + 1) + "";
                }
            });
        }
        selectDialog.show();
    }

    private void showShejineirong() {
        View contentView = View.inflate(this, R.layout.dialog_select_lx, null);
        RecyclerView rvRecycle = contentView.findViewById(R.id.rv_recycle);
        TextView tvQuxiao = contentView.findViewById(R.id.tv_quxiao);
        TextView tvQueding = contentView.findViewById(R.id.tv_queding);
        // A fresh list with nothing ticked is built on every call, so earlier ticks are not
        // restored when the pop-up reopens.
        final List<PopDxModel> datas = new ArrayList<>();
        datas.add(new PopDxModel("地板、天花、墙面装饰设计","①",false));
        datas.add(new PopDxModel("照明、强弱电、给排水及空调设计","②",false));
        datas.add(new PopDxModel("现场制作家具设计","③",false));
        datas.add(new PopDxModel("软装设计","④",false));
        datas.add(new PopDxModel("其他","⑤",false));
        SelectDuoxuanAdapter popDxAdapter = new SelectDuoxuanAdapter(datas);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(popDxAdapter);
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectId returns an empty string when nothing is ticked, which keeps the
                // pop-up open and shows a prompt.
                if (StringUtil.isEmpty(getSelectId(datas))) {
                    toast("至少选择一项");
                    return;
                }
                designContent = getSelectId(datas);
                PldismisPop();
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PldismisPop();
            }
        });
        // The last argument makes the window focusable so it takes input ahead of the activity
        // beneath it.
        plPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        plPopupWindow.setTouchable(true);
        plPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        plPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭pop
     */
    public void PldismisPop() {
        // Guards the case where the pop-up was never created.
        if (plPopupWindow != null) {
            plPopupWindow.dismiss();
        }
    }

    /**
     * Joins the ids by formatting the list with toString and then stripping brackets and spaces;
     * ticking ② and ④ gives "[②, ④]", which becomes "②,④".
     */
    public String getSelectId(List<PopDxModel> data) {
        List list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                list.add(data.get(i).getId());
            }
        }
        return list.toString().replace("[", "").replace("]", "").replace(" " ,"");
    }

    /**
     * Same joining as getSelectId but over names; spaces inside a name are stripped as well.
     */
    public String getSelectName(List<PopDxModel> data) {
        List list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                list.add(data.get(i).getName());
            }
        }
        return list.toString().replace("[", "").replace("]", "").replace(" " ,"");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initClick() {

        ht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contract list for a result; the chosen contract comes back in
                // onActivityResult under the "info" extra.
                startActivityForResult(new Intent(mContext, MyContractActivity.class).putExtra("toUser", "1111111"), REQUEST_CONTRACT_CODE);
            }
        });

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first failure, so one tap shows at
                // most one toast.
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
                String loading = getResources().getString(R.string.loading);
                // The loading indicator shown here is dismissed in both callbacks of submit.
                showLoading(loading);
                submit();
            }
        });

    }

    private void submit() {
        // Field values are sent as typed, with no trimming or format checks; houseId goes out as
        // it came from the extras.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", getText(jfxm));
        map.put("userPhone", getText(jfsjh));
        map.put("houseId", houseId);
        map.put("totalMoney", getText(zje));
        map.put("contractTypeId",contractTypeId);
        contractInfo.getFileType();

        ApiClient.requestNetPostJson(mContext,
                "https://www.app-service.example/anxinzhuang//app/project/createCompanyContract", "发起中...", map, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                dismissLoading();
                // The msg argument, not data, is used as the page URL.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", msg).putExtra("title", "发起合同"));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                toast(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "houseId" extra leaves houseId null.
        houseId = extras.getString("houseId");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result for another request, leaves the current selection
        // untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTRACT_CODE) {
            if (data != null) {
                // The new contract replaces any earlier one, and its id and name feed the request
                // and the label.
                contractInfo = (ContractInfo) data.getSerializableExtra("info");
                contractTypeId = contractInfo.getId();
                tvContract.setText(contractInfo.getName() + "");
                initEditView(contractInfo.getFileType());
            }
            // The label turns black whenever the result is OK, even when data is null.
            tvContract.setTextColor(Color.BLACK);
        }
    }

    private void initEditView(int fileType) {
    }
}
