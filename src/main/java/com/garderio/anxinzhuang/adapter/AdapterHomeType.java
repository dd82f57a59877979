/*
 * Shows a grid of home-page type tiles, each drawn by setting its image view's background to the
 * drawable resource id that the item carries.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.HomeTypeInfo;

import java.util.List;

public class AdapterHomeType extends BaseQuickAdapter<HomeTypeInfo, BaseViewHolder> {
    public AdapterHomeType(List<HomeTypeInfo> list) {
        super(R.layout.adapter_home_type, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeTypeInfo item) {
        helper.setBackgroundRes(R.id.img_pic,item.getRes());
    }
}
