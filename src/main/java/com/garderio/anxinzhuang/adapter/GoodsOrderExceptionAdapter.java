/*
 * Binds each after-sale exception order into a row showing the business name, a state label, the
 * product's front image, the title, the item count and the paid price. The numeric state picks the
 * label in getState and decides whether the refund total and the cancel button are visible. The
 * detail and cancel buttons are reported through the adapter's child-click listener.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsOrderExceptionInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class GoodsOrderExceptionAdapter extends BaseQuickAdapter<GoodsOrderExceptionInfo, BaseViewHolder> {
    private OperateClickListener clickListener;

    public GoodsOrderExceptionAdapter(List<GoodsOrderExceptionInfo> data) {
        super(R.layout.adapter_exception_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderExceptionInfo info) {
        helper.setText(R.id.tvName, StringUtil.isEmpty(info.getBusinessName()) ? "" : info.getBusinessName());
        helper.setText(R.id.tvState, "" + getState(info.getState()));
        ImageView photo = helper.getView(R.id.ivPhoto);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(info.getFrontImg()), photo, 5);
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(info.getGoodsTitle()) ? "" : info.getGoodsTitle());
        helper.setText(R.id.tvNumAndPrice, "共" + info.getGoodsNum() + "件商品，总计¥" + info.getPayPrice());
        // The refund total is shown only for state 2 (已通过, approved), and the cancel button only
        // for state 1 (待审核, pending review). Both are set on every bind, so recycled rows don't
        // keep the old visibility.
        helper.setGone(R.id.llMoney, info.getState() == 2);
        helper.setText(R.id.tvMoney, "共计退款 ¥" + info.getPayPrice());
        helper.setGone(R.id.btCancel, info.getState() == 1);
        helper.addOnClickListener(R.id.btDetail);
        helper.addOnClickListener(R.id.btCancel);
    }

    public void setClickListener(OperateClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * States 1, 2 and 3 map to pending, approved and rejected labels, and every other value shows
     * 未知.
     */
    public String getState(int state) {
        String taskState = "";
        switch (state) {
            case 1:
                taskState = "待审核";
                break;
            case 2:
                taskState = "已通过";
                break;
            case 3:
                taskState = "驳回";
                break;
            default:
                taskState = "未知";
                break;
        }
        return taskState;
    }

    public interface OperateClickListener {
        void onOperateClickListener(int pos, int state);
    }
}
