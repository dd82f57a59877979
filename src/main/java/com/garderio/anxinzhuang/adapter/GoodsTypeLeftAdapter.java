/*
 * Renders the left-hand column of goods categories, where each title is a rounded block whose look
 * follows the item's select flag.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeLeftAdapter extends BaseQuickAdapter<GoodsTypeInfo, BaseViewHolder> {

    private boolean showRight = true;

    public GoodsTypeLeftAdapter(List<GoodsTypeInfo> data) {
        super(R.layout.adapter_goods_type_left, data);
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeInfo info) {
        helper.setText(R.id.tvTitle, info.getName());
        // Both branches set both the background and the text color, so a recycled row never keeps
        // the previous item's look. Selected shows white text on the blue shape, and unselected
        // shows black text on the common shape.
        if (info.isSelect()) {
            helper.getView(R.id.tvTitle).setBackgroundResource(R.drawable.shape_blue_bg_5);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.tvTitle).setBackgroundResource(R.drawable.shape_com_bg_5);
            helper.setTextColor(R.id.tvTitle, mContext.getResources().getColor(R.color.text_black));
        }
    }
}
