/*
 * Binds AnLiConditionInfo.StyleBean entries as selectable style labels, showing the style name and
 * a highlight background when the bean's select flag is set.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AnLiConditionInfo;

import java.util.List;

public class YzalStyleAdapter extends BaseQuickAdapter<AnLiConditionInfo.StyleBean, BaseViewHolder> {
    public YzalStyleAdapter(List<AnLiConditionInfo.StyleBean> data) {
        super(R.layout.adapter_hx_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiConditionInfo.StyleBean item) {
        helper.setText(R.id.tv_text,item.getStyleName());
        if (item.isSelect()){
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_yzal_select);
        }else{
            // Resource 0 clears the background, so a recycled label that was selected loses its
            // highlight.
            helper.getView(R.id.tv_text).setBackgroundResource(0);
        }
    }
}
