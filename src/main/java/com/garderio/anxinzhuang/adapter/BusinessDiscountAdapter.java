/*
 * Binds coupon entries to list rows and lets the user claim a coupon with one tap. For each
 * DiscountInfo, convert fills the amount, label, minimum spend and expiry according to the coupon
 * type. It then sets the claim button's text and background from getAlreadyReceived and stretches
 * the content block to three quarters of the screen width. A tap on the claim button calls
 * receiveDiscount, which posts the coupon id through ApiClient and shows the server's message or
 * error as a toast.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDiscountAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {
    public BusinessDiscountAdapter(List<DiscountInfo> data) {
        super(R.layout.adapter_store_coupe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountInfo item) {
        // Rows without a type get no amount, date or claim handler, and the null listener in the
        // else branch clears any handler left on a recycled view.
        if (!EmptyUtils.isEmpty(item.getType())) {
            // Type "1" shows a fixed amount prefixed with ¥ and type "2" shows a discount rate;
            // any other type leaves the amount and label as the view last had them.
            if (item.getType().equals("1")) {
                helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getReduceAmount()) ? "¥" + item.getReduceAmount() : "0");
                helper.setText(R.id.tvDes, "现金抵用券");
            }
            if (item.getType().equals("2")) {
                helper.setText(R.id.tvDes, "现金折扣券");
                // The rate is stored as a fraction and scaled by ten, so "0.8" shows as "8.0折"; a
                // non-numeric value makes Float.valueOf throw.
                helper.setText(R.id.tvMoney, !EmptyUtils.isEmpty(item.getDiscount()) ? (Float.valueOf(item.getDiscount()) * 10) + "折" : "0");
            }
            helper.setText(R.id.tvCont, !EmptyUtils.isEmpty(item.getMinAmount()) ? "满" + item.getMinAmount() + "可用" : "");
            // The expiry is parsed as a long timestamp before it is formatted, so a non-numeric
            // value throws here.
            helper.setText(R.id.tvDate, "有效期至" + DateTimeUtil.formatDateTime(Long.valueOf(item.getExpireTime())));

            helper.setOnClickListener(R.id.btReceive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //领取优惠券
                    receiveDiscount(item);
                }
            });
        } else {
            helper.setOnClickListener(R.id.btReceive, null);
        }

        TextView btReceive = helper.getView(R.id.btReceive);
        // Both branches set text and background, so a recycled row never keeps another coupon's
        // claimed look.
        if (item.getAlreadyReceived()) {
            btReceive.setText("已领取");
            btReceive.setBackgroundResource(R.drawable.shape_discount_operate_ylq);
        } else {
            btReceive.setText("立即领取");
            btReceive.setBackgroundResource(R.drawable.shape_discount_operate);
        }


        LinearLayout llContent = helper.getView(R.id.llContent);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The width is three quarters of the screen width, for example 1080 px wide gives 810 px.
        layoutParams.width = (int) (DensityUtils.getWidthInPx(mContext) / 4f * 3);
        llContent.setLayoutParams(layoutParams);

    }

    /**
     * 优惠券领取
     */
    private void receiveDiscount(DiscountInfo item) {
        Map<String, Object> params = new HashMap<>();
        // The coupon's own id is sent under the key groupId.
        params.put("groupId", item.getId());
        ApiClient.requestNetPostJson(mContext, "https://shop.example/anxinzhuang//app/goods/discount/volume/getDiscountVolume", "领取中...", params, new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Success only shows the toast; the item's received flag and the button label are
                // not changed here.
                ToastUtil.toast(msg);

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toast(error);
            }

        });
    }
}
