/*
 * Binds TypeSelectInfo options by name into the shared filter cell, and highlights the cell with
 * bg_yzal_select while the option is selected.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.TypeSelectInfo;

import java.util.List;

public class YzalHxAdapter extends BaseQuickAdapter<TypeSelectInfo, BaseViewHolder> {

    public YzalHxAdapter(List<TypeSelectInfo> mData) {
        super(R.layout.adapter_hx_adapter, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeSelectInfo model) {
        helper.setText(R.id.tv_text, model.getName());
        // The background is reset to 0 when not selected, so a recycled cell does not stay
        // highlighted.
        if(model.isSelect()){
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_yzal_select);
        }else{
            helper.getView(R.id.tv_text).setBackgroundResource(0);
        }
    }
}
