/*
 * Fills each row of adapter_contract1 from a ContractList item, showing the house address in
 * tvTitle1. Only tvTitle1 is set for each row, so any other view in the row shows just what the
 * layout defines.
 */
package com.garderio.anxinzhuang.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ContractList;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ContractAdapter1 extends BaseQuickAdapter<ContractList, BaseViewHolder> {

    public ContractAdapter1(List<ContractList> data) {
        // Each row inflates the layout id passed to the base class.
        super(R.layout.adapter_contract1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractList item) {

        if (item.getHouseAddress() != null) {
            // An empty address is written as "", and a null one clears tvTitle1.
            helper.setText(R.id.tvTitle1, StringUtil.isEmpty(item.getHouseAddress()) ? "" : item.getHouseAddress());
        } else {
            helper.setText(R.id.tvTitle1, "");
        }



    }
}
