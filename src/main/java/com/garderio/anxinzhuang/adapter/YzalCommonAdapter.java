/*
 * Binds one filter option per cell from the label of an AnLiConditionInfo.DataBean. A selected
 * option gets the bg_yzal_select background; an unselected one has its background removed.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AnLiConditionInfo;

import java.util.List;

public class YzalCommonAdapter extends BaseQuickAdapter<AnLiConditionInfo.DataBean, BaseViewHolder> {

    public YzalCommonAdapter(List<AnLiConditionInfo.DataBean> mData) {
        super(R.layout.adapter_hx_adapter, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiConditionInfo.DataBean model) {
        helper.setText(R.id.tv_text, model.getDictLabel());
        // Both branches set the background so that a recycled cell never keeps the highlight of an
        // option that was selected earlier.
        if (model.isSelect()) {
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_yzal_select);
        } else {
            helper.getView(R.id.tv_text).setBackgroundResource(0);
        }
    }
}
