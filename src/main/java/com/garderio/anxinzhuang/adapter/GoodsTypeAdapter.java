/*
 * Lists goods categories by name and marks the selected one with a highlight background.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeInfo, BaseViewHolder> {
    public GoodsTypeAdapter(List<GoodsTypeInfo> data) {
        super(R.layout.adapter_hx_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeInfo info) {
        helper.setText(R.id.tv_text, info.getName());
        if (info.isSelect()) {
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_yzal_select);

        } else {
            // Resource 0 clears the background, so a recycled row that was selected loses the
            // highlight.
            helper.getView(R.id.tv_text).setBackgroundResource(0);
        }

    }
}
