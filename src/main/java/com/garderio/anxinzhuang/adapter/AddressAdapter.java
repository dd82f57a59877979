/*
 * Binds each address entry to a row. The area is province, city and district joined with spaces;
 * the detail address, receiver name and phone are each blank when empty; a default marker is shown
 * or hidden.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.AddressInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public AddressAdapter(List<AddressInfo> data) {
        super(R.layout.adapter_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        // The default marker shows only when getDefaultAddress is non-empty and not "0"; both an
        // empty value and "0" hide it.
        if(!StringUtil.isEmpty(item.getDefaultAddress())){
            if(item.getDefaultAddress().equals("0")) helper.setGone(R.id.tvDefault, false);
            else helper.setGone(R.id.tvDefault, true);
        }else helper.setGone(R.id.tvDefault, false);

        helper.setText(R.id.tvArea, item.getProvinceName()+" "+item.getCityName()+" "+item.getDistrictName());
        helper.setText(R.id.tvAddress, StringUtil.isEmpty(item.getDetailAddress())?"":item.getDetailAddress());
        helper.setText(R.id.tvName, StringUtil.isEmpty(item.getReceiverName())?"":item.getReceiverName());
        helper.setText(R.id.tvPhone, StringUtil.isEmpty(item.getReceiverPhone())?"":item.getReceiverPhone());
    }
}
