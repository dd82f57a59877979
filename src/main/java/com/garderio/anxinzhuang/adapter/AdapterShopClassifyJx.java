/*
 * Renders featured goods cards with a resolved front image, a yuan-prefixed price and a title.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterShopClassifyJx extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public AdapterShopClassifyJx(List<GoodsInfo> list) {
        super(R.layout.adapter_shop_classify_jx, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        //设置icon
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getFrontImg()), ivIcon,10);
        // An empty price still shows the "¥" sign alone, because the prefix is added outside the
        // conditional.
        helper.setText(R.id.tvTitle,"¥"+ (StringUtil.isEmpty(item.getShowPrice())?"":item.getShowPrice()));
        // Concatenating with "" means a null title appears as the text null.
        helper.setText(R.id.jx_title, ""+item.getTitle());
    }
}
