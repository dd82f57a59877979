/*
 * Binds each message into an adapter_msg row, showing its formatted creation time and its title as
 * the content text.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.MsgInfo;
import com.zds.base.util.DateTimeUtil;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgInfo, BaseViewHolder> {

    public MsgAdapter(List<MsgInfo> data) {
        super(R.layout.adapter_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfo item) {
        // The creation time is passed to DateTimeUtil unconverted.
        helper.setText(R.id.tvTime, DateTimeUtil.formatDateTime(item.getCreatedTime()));
        helper.setText(R.id.tvContent, item.getTitle());
    }
}
