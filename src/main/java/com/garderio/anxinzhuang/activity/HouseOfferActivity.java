/*
 * Collects a contract choice and a price for one house and broadcasts them as an offer.
 * getBundleExtras stores the house id. Tapping the contract row starts MyContractActivity for a
 * result, and onActivityResult keeps the returned ContractInfo and shows its name. Submit checks
 * that both a contract and a price are present, then posts the values over EventBus with code 12
 * and closes the screen, so the actual handling is left to whichever subscriber listens for that
 * code.
 */
package com.garderio.anxinzhuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ContractInfo;
import com.zds.base.entity.EventCenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HouseOfferActivity extends BaseActivity {

    /**
     * Request code that ties the MyContractActivity result back to this screen in
     * onActivityResult.
     */
    private static final int REQUEST_CONTRACT_CODE = 11;
    @BindView(R.id.tvContract)
    TextView tvContract;
    @BindView(R.id.llContract)
    LinearLayout llContract;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.edPrice)
    EditText edPrice;
    private ContractInfo contractInfo;
    private String houseId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_offer);
    }

    @Override
    protected void initLogic() {
        setTitle("报价单");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        houseId = extras.getString("houseId");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the user confirmed and the request code matches, so a
        // cancelled pick keeps any earlier contract.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTRACT_CODE) {
            if (data != null) {
                contractInfo = (ContractInfo) data.getSerializableExtra("info");
                tvContract.setText("" + contractInfo.getName());
            }

        }
    }


    @OnClick({R.id.llContract,R.id.btSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llContract://选择合同

                Intent intent = new Intent(mContext, MyContractActivity.class);
                intent.putExtra("toUser", "1111111");
                startActivityForResult(intent, REQUEST_CONTRACT_CODE);

                break;
            case R.id.btSubmit:

                // A missing contract is reported first, so with neither value set the user sees
                // only the contract prompt.
                if (contractInfo==null){
                    toast("请选择合同");
                    return;
                }

                if (empty(edPrice)){
                    toast("请输入费用");
                    return;
                }
                // The price goes in as the raw text of the field and is not parsed, so for input
                // "1500" the map holds the string "1500".
                Map<String, Object> data = new HashMap<>();
                data.put("contractTypeId", contractInfo.getId());
                data.put("houseId", houseId);
                data.put("totalMoney", edPrice.getText().toString());
                // Receivers get the map under event code 12 with keys contractTypeId, houseId and
                // totalMoney. Nothing is returned to the caller through setResult.
                EventBus.getDefault().post(new EventCenter(12, data));


                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

}
