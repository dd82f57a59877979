/*
 * Shows each goods specification as a text chip whose look follows the item's own isSelect flag,
 * so toggling a chip means changing that flag and refreshing the adapter.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsInfo;

import java.util.List;

public class AdapterGoodsSpec extends BaseQuickAdapter<GoodsInfo.AppGoodsSpecBean, BaseViewHolder> {


    public AdapterGoodsSpec(List<GoodsInfo.AppGoodsSpecBean> list) {
        super(R.layout.adapter_goods_spec, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo.AppGoodsSpecBean item) {
        helper.setText(R.id.tvText, item.getName());
        // Selected chips get the blue background and white text, others the plain background and
        // black text; setting both in each branch resets recycled holders.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tvText, R.drawable.shape_blue_bg_5);
            helper.setTextColor(R.id.tvText, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.shape_com_bg_5);
            helper.setTextColor(R.id.tvText, mContext.getResources().getColor(R.color.text_black));
        }
    }
}
