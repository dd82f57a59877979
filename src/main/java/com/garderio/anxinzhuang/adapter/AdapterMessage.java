/*
 * Lists messages with title, detail and a formatted creation time.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.MessageInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterMessage extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public AdapterMessage(List<MessageInfo> list) {
        super(R.layout.adapter_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_msg_title,item.getTitle());
        helper.setText(R.id.tv_msg_content,item.getDetail());
        // createtime is taken as seconds: a value such as "1600000000" becomes 1600000000000
        // milliseconds after the multiply below. If the text is null or not a number, the caught
        // exception leaves s at 0, and zero milliseconds is formatted instead.
        long s = 0;
        try {
            s = Long.valueOf(item.getCreatetime());
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_time,StringUtil.formatDateMinute2(s*1000));
    }

}
