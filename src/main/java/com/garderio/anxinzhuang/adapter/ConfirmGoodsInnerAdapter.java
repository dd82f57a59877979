/*
 * Binds one product line inside a shop group on the order confirmation screen: rounded product
 * image, title, unit price and quantity. Missing title or quantity values fall back to fixed text,
 * so a row never shows stale data.
 */
package com.garderio.anxinzhuang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsOrderDto;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class ConfirmGoodsInnerAdapter extends BaseQuickAdapter<GoodsOrderDto, BaseViewHolder> {

    public ConfirmGoodsInnerAdapter(List<GoodsOrderDto> data) {
        super(R.layout.adapter_confirm_goods_inner, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderDto item) {

        ImageView ivImg = helper.getView(R.id.ivImg);
        // The spec image address is resolved through ImageAddressUrlUtils and loaded with corner
        // argument 10.
        GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(item.getGoodsSpecImg()), ivImg, 10);
        //商品标题
        helper.setText(R.id.tvTitle, StringUtil.isEmpty(item.getGoodsTitle()) ? "" : item.getGoodsTitle());
        //商品价格
        helper.setText(R.id.tvPrice, FloatUtils.formatObjString(item.getUnitPrice(), 2));
        //商品数量
        helper.setText(R.id.tvNum, StringUtil.isEmpty(item.getGoodsNum()) ? "x0" : "x"+item.getGoodsNum());
    }
}
