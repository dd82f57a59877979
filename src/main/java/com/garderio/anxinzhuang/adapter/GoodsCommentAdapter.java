/*
 * Shows the text content of each goods comment in a single TextView, with no other fields bound.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsCommentInfo;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentInfo, BaseViewHolder> {

    public GoodsCommentAdapter(List<GoodsCommentInfo> data) {
        super(R.layout.adapter_goods_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentInfo item) {
        helper.setText(R.id.tvTitle, item.getContent());
    }
}
