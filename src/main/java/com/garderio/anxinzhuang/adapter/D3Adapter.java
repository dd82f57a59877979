/*
 * Shows one image per D3Info entry. The image address is resolved through ImageAddressUrlUtils and
 * loaded with corner argument 10.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.D3Info;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class D3Adapter extends BaseQuickAdapter<D3Info, BaseViewHolder> {

    public D3Adapter(List<D3Info> data) {
        super(R.layout.adapter_3d, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, D3Info item) {

        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getImg()), ivIcon, 10);


    }
}
