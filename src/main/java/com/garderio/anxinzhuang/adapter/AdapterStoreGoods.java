/*
 * Renders store goods cards with a top-rounded image, a title that may carry a red label badge, an
 * advert line and a price. It uses the same label-span technique as AdapterShopGoodsRm, but
 * without the image squaring or the sales count.
 */
package com.garderio.anxinzhuang.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.GoodsInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterStoreGoods extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public AdapterStoreGoods(List<GoodsInfo> list) {
        super(R.layout.adapter_goods_store, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        //设置icon
        ImageView ivImg = helper.getView(R.id.ivImg);
        // The front image path is resolved through ImageAddressUrlUtils.getAddress and loaded with
        // rounding applied to the top corners only.
        GlideUtils.loadCustRoundCircleImage(ImageAddressUrlUtils.getAddress(item.getFrontImg()), ivImg, -1, 5, RoundedCornersTransformation.CornerType.TOP);

        if (!StringUtil.isEmpty(item.getLabel())) {
            // Padding the label with one space on each side gives the coloured badge some margin.
            // The background and foreground spans both end at the padded label's length, so the
            // title after the two separating spaces keeps its normal colours.
            String label = " " + item.getLabel() + " ";
            TextView tv_title = helper.getView(R.id.tvTitle);
            String PLUS_TITLE = label + "  " + item.getTitle();
            SpannableStringBuilder style = new SpannableStringBuilder(PLUS_TITLE);
            style.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.colorTextRed)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(style);
        }else {
            helper.setText(R.id.tvTitle, item.getTitle());
        }
        // Empty advert or price text is replaced with "" so the view is cleared rather than left
        // with a recycled holder's old value.
        helper.setText(R.id.tvCont, StringUtil.isEmpty(item.getAdvertisement()) ? "" : item.getAdvertisement());
        helper.setText(R.id.tvPrice, "" + (StringUtil.isEmpty(item.getShowPrice()) ? "" : item.getShowPrice()));
    }
}
