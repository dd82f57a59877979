/*
 * Binds one product card: cover image with rounded top corners, title, advertising line and
 * display price. Each text falls back to an empty string when its value is empty, so no stale text
 * is left in a reused card.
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsAdapter(List<GoodsInfo> data) {
        super(R.layout.adapter_shop_rm_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        // The CornerType.TOP argument rounds only the top edge with radius 5, so the image joins
        // the text area below it flat.
        GlideUtils.loadCustRoundCircleImage(ImageAddressUrlUtils.getAddress(item.getFrontImg()), ivImg, -1, 5, RoundedCornersTransformation.CornerType.TOP);

        helper.setText(R.id.tv_title, StringUtil.isEmpty(item.getTitle()) ? "" : item.getTitle());

        helper.setText(R.id.tv_cont, StringUtil.isEmpty(item.getAdvertisement()) ? "" : item.getAdvertisement());

        // The price is the preformatted showPrice string, shown as it is with no numeric
        // formatting.
        helper.setText(R.id.tv_price, !StringUtil.isEmpty(item.getShowPrice()) ? item.getShowPrice() : "");
    }
}
