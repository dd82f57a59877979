/*
 * Lists signing records as labelled lines for name, total price, creation time and a status text
 * mapped from a numeric contract state by getZt.
 */
package com.garderio.anxinzhuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.easeui.design.QyModel;
import com.zds.base.util.DateTimeUtil;

import java.util.List;

public class AdapterQsList extends BaseQuickAdapter<QyModel, BaseViewHolder> {

    public AdapterQsList(List<QyModel> list) {
        super(R.layout.adapter_home_top_icon_qs, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QyModel item) {
        helper.setText(R.id.tv_name,"名称："+item.getRealEstate());
        helper.setText(R.id.tv_price,"总价："+item.getTotalMoney());
        helper.setText(R.id.tv_time,"时间："+
                DateTimeUtil.formatDateTime(Long.valueOf(item.getCreateTime())));
        helper.setText(R.id.tv_zt,"状态："+getZt(item.getCompanyContractState()));
    }
    /**
     * Maps 0, 1 and 2 to unsigned, signed and project generated. Any other value returns an empty
     * string, leaving the status label blank after its prefix.
     */
    public String getZt(int ZT){
    String ztName ="";
    switch (ZT){
        case 0://	-未签
        ztName ="未签署";
        break;
        case 1://-已签
        ztName ="已签署";
        break;
        case 2://	已生成项目
        ztName ="已生成项目";
        break;
    }
    return ztName;

    }
}
