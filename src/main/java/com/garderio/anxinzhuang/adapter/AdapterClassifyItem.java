/*
 * Binds one child category per grid cell, loading its thumbnail and showing its name, for use as
 * the inner grid that AdapterClassifyItemList builds for each category.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ClassifyInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterClassifyItem extends BaseQuickAdapter<ClassifyInfo.ChildBean, BaseViewHolder> {
    public AdapterClassifyItem(List<ClassifyInfo.ChildBean> list) {
        super(R.layout.adapter_classify_goods, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo.ChildBean item) {
        //设置icon
        GlideUtils.loadImageViewLodingCir(item.getThumb(), (ImageView) helper.getView(R.id.img_pic),4);
        helper.setText(R.id.tv_name,item.getName());
    }
}
