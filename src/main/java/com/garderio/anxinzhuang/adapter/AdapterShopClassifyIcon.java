/*
 * Shows shop category icons with captions.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsTypeInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterShopClassifyIcon extends BaseQuickAdapter<GoodsTypeInfo, BaseViewHolder> {

    public AdapterShopClassifyIcon(List<GoodsTypeInfo> list) {
        super(R.layout.adapter_shop_top_icon, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The icon path is resolved through ImageAddressUrlUtils.getAddress and loaded with 45 as
        // the extra argument.
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getIcon()), ivIcon,45);
        // When StringUtil.isEmpty reports the name empty, an empty string is shown in place of it.
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getName())?"":item.getName());
    }
}
