/*
 * Lists contracts by name. The preview and right-side buttons report taps through the adapter's
 * child-click listener, where the caller tells them apart by view id.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ContractInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractInfo, BaseViewHolder> {

    private boolean canSel;

    public void setCanSel(boolean canSel){
        this.canSel=canSel;
    }

    public ContractAdapter(List<ContractInfo> data) {
        super(R.layout.adapter_contract, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContractInfo item) {
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getName()) ? "" : item.getName());
        // Both ids go to the same child-click callback, so the listener must branch on
        // view.getId().
        helper.addOnClickListener(R.id.tv_preview);
        helper.addOnClickListener(R.id.tvRight);
    }
}
