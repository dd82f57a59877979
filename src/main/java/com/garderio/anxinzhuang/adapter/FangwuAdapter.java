/*
 * Lists houses with the estate name on the left and the decoration time on the right. An empty
 * estate name shows as blank text.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.FangWuInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class FangwuAdapter extends BaseQuickAdapter<FangWuInfo, BaseViewHolder> {

    public FangwuAdapter(List<FangWuInfo> data) {
        super(R.layout.adapter_fangwu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FangWuInfo item) {
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getRealEstate()) ? "" : item.getRealEstate());
        // Concatenating with "" turns the time value into the String that setText needs.
        helper.setText(R.id.tvRight, "" +  item.getDecorationTime());
    }
}
