/*
 * Draws order-menu entries with an icon, a title and an unread-count badge that appears only when
 * the count string parses to a positive number.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.MeauInfo;

import java.util.List;

public class AdapterOrderList extends BaseQuickAdapter<MeauInfo, BaseViewHolder> {


    public AdapterOrderList(List<MeauInfo> list) {
        super(R.layout.adapter_order_meau, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeauInfo item) {
        helper.setImageResource(R.id.img_item,item.getRes());
        helper.setText(R.id.tv_name,item.getTitle());
        // A count string that fails to parse leaves msgCount at 0, so the badge stays hidden.
        int msgCount= 0;
        try {
            msgCount = Integer.valueOf(item.getMsgCount());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The badge is hidden first so a recycled holder never keeps an earlier row's badge. A
        // count of "3" then shows it with the raw string "3".
        helper.setGone(R.id.tv_number,false);
        if(msgCount > 0){
            helper.setGone(R.id.tv_number,true);
            helper.setText(R.id.tv_number,item.getMsgCount());
        }
    }
}
