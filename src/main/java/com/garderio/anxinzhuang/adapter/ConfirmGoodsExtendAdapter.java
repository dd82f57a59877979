/*
 * Binds one shop group on the order confirmation screen: shop name, freight, coupon discount, item
 * count and the amount to pay. It then fills a nested list of that shop's goods through
 * ConfirmGoodsInnerAdapter. The IsDiscount flag passed to the constructor applies to every row and
 * decides whether the coupon picker row can be seen.
 */
package com.garderio.anxinzhuang.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.adapter.decoration.DividerDecoration;
import com.garderio.anxinzhuang.entity.BusinessGoodsOrderDto;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmGoodsExtendAdapter extends BaseQuickAdapter<BusinessGoodsOrderDto, BaseViewHolder> {

    /**
     * When this is "1", the coupon selection row (llDiscount) is hidden in every group.
     */
    private String IsDiscount;

    public ConfirmGoodsExtendAdapter(List<BusinessGoodsOrderDto> data, String IsDiscount) {
        super(R.layout.adapter_confirm_goods_extend, data);
        this.IsDiscount = IsDiscount;

    }


    @Override
    protected void convert(BaseViewHolder helper, BusinessGoodsOrderDto item) {

        //店铺名称
        helper.setText(R.id.tvName, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

        // 根据是否选择优惠卷 来控制优惠金额条目的显示隐藏
        helper.setGone(R.id.tvDiscount, EmptyUtils.isEmpty(item.getDiscountVolumeId()) ? true : false);
        // These two calls always flip opposite ways, so exactly one of tvDiscount and
        // tvDiscountMoney is visible, depending on whether a coupon id is set.
        helper.setGone(R.id.tvDiscountMoney, EmptyUtils.isEmpty(item.getDiscountVolumeId()) ? false : true);

        //运费
        helper.setText(R.id.tvFreightMoney, "¥" + FloatUtils.formatObjString(item.getFreightMoney(), 2));

        //优惠券优惠金额
        if (!StringUtil.isEmpty(item.getDiscountPrice())) {
            // The discount text is set only when a price exists. Otherwise tvDiscountMoney keeps
            // whatever text the layout or an earlier bind left.
            helper.setText(R.id.tvDiscountMoney, "- ¥" + FloatUtils.formatObjString(item.getDiscountPrice(), 2) + "元");
        }

        //商品数量
        helper.setText(R.id.tvNum, "共" + item.getTotalNum() + "件");

        //商品实付金额
        float discountPrice = Float.valueOf(EmptyUtils.isEmpty(item.getDiscountPrice()) ? "0" : item.getDiscountPrice());
        // Float.valueOf throws on a null or non-numeric total. A missing discount is read as "0".
        float totalPrice = Float.valueOf(item.getTotalPrice());
        // Both floats go through String.valueOf into BigDecimal, so the subtraction does not add
        // binary float noise. For example, 100.5 minus 20.0 shows "80.5".
        helper.setText(R.id.tvMoney, new BigDecimal(String.valueOf(totalPrice)).subtract(new BigDecimal(String.valueOf(discountPrice))).toPlainString());

        helper.addOnClickListener(R.id.llDiscount);
        // The click listener is still registered above, but the row is hidden here when IsDiscount
        // is "1".
        if (IsDiscount != null && IsDiscount.equals("1")){
            helper.setGone(R.id.llDiscount,false);
        }

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);

        ConfirmGoodsInnerAdapter adapter = new ConfirmGoodsInnerAdapter(item.getGoodsOrderDtos());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only if none exists. Without this check, a reused nested
        // RecyclerView would stack one more divider on every bind.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerDecoration(mContext.getResources().getColor(R.color.common_bg), DensityUtils.dip2px(mContext, 1)));
        }
        mRecyclerView.setAdapter(adapter);
    }
}
