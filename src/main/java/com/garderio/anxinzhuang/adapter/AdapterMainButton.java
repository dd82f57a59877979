/*
 * Renders the main menu buttons, loading each nav entry's icon and showing its navname underneath.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.MainDataInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterMainButton extends BaseQuickAdapter<MainDataInfo.NavsBean, BaseViewHolder> {
    public AdapterMainButton(List<MainDataInfo.NavsBean> list) {
        super(R.layout.adapter_meau, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, MainDataInfo.NavsBean item) {
        //设置icon
        GlideUtils.loadImageViewLoding( item.getIcon(), (ImageView) helper.getView(R.id.img_item));
        helper.setText(R.id.tv_meau_title,item.getNavname());
    }
}
