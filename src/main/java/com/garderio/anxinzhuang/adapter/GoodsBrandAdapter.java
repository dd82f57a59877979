/*
 * Shows brand names as selectable chips. The highlight background follows item.isSelect(), so the
 * caller changes the selection by updating the items and refreshing the adapter.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsBrandInfo;

import java.util.List;

public class GoodsBrandAdapter extends BaseQuickAdapter<GoodsBrandInfo, BaseViewHolder> {

    public GoodsBrandAdapter(List<GoodsBrandInfo> data) {
        super(R.layout.adapter_hx_adapter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsBrandInfo item) {
        //设置条目内容
        helper.setText(R.id.tv_text,item.getName());
        //根据选择来改变选项背景颜色
        if (item.isSelect()){
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.bg_yzal_select);
        }else {
            // Resource id 0 clears the background, so a reused view does not keep the highlight of
            // a selected row.
            helper.getView(R.id.tv_text).setBackgroundResource(0);
        }

    }
}
